package com.telsaria.sherlock.mobile.client.model;

import com.telsaria.china.actions.Action;
import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.sherlock.mobile.client.actions.lost_property.AddLostPropertyAction;
import com.telsaria.sherlock.mobile.client.actions.lost_property.EditLostPropertyAction;
import com.telsaria.sherlock.mobile.client.actions.lost_property.LoadLostPropertiesAction;
import com.telsaria.sherlock.mobile.client.actions.lost_property.RemoveLostPropertyAction;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.dto.lost_property.LostPropertyDto;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.lost_property.LostPropertiesResponse;

import java.util.UUID;

/**
 * Runs the lost property tasks of a booking. Each task reports to the observers under its id; the
 * value of a successful result is the response named on the id.
 */
public class LostPropertyActiveModel extends ActiveModel {
    /** {@link LostPropertiesResponse}. */
    public static final int LOAD_LOST_PROPERTIES_TASK_ID = 82;
    /** {@link BaseResponse}. */
    public static final int ADD_LOST_PROPERTY_TASK_ID = 83;
    /** {@link BaseResponse}. */
    public static final int EDIT_LOST_PROPERTY_TASK_ID = 84;
    /** {@link BaseResponse}. */
    public static final int REMOVE_LOST_PROPERTY_TASK_ID = 85;

    public void loadLostProperties(UUID bookingId, CustomerType customerType) {
        run(new LoadLostPropertiesAction(bookingId, customerType), LOAD_LOST_PROPERTIES_TASK_ID);
    }

    public void addLostProperty(UUID bookingId, CustomerType customerType, String property) {
        run(new AddLostPropertyAction(bookingId, customerType, property), ADD_LOST_PROPERTY_TASK_ID);
    }

    public void editLostProperty(UUID bookingId, CustomerType customerType, UUID propertyId, String property) {
        run(new EditLostPropertyAction(bookingId, customerType, propertyId, property), EDIT_LOST_PROPERTY_TASK_ID);
    }

    public void removeLostProperty(UUID bookingId, CustomerType customerType, LostPropertyDto property) {
        run(new RemoveLostPropertyAction(bookingId, customerType, property.id), REMOVE_LOST_PROPERTY_TASK_ID);
    }

    private <R> void run(Action<RestActionResult<R>> action, int taskId) {
        // The thread name is unique to this model and task, so releasing this model closes only
        // its own connections.
        String threadName = getClass().getSimpleName() + "-" + System.identityHashCode(this) + "-" + taskId;
        execute(this, new ActiveModelTask<RestActionResult<R>>(action, threadName, taskId));
    }
}
