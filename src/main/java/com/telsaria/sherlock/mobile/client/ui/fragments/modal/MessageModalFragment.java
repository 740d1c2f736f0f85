/*
 * Shows one message with an optional tinted icon and title and a single OK button. The factories
 * store the icon, title, message and customer type on the new instance, and onViewCreated reads
 * them back to fill each view and to show or hide the icon and title. OK closes the message by
 * popping the parent fragment manager's back stack when it has an entry, or by calling closeModal
 * when it has none.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.modal;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.telsaria.china.log.Logger;
import com.telsaria.china.ui.OnOneClickAdapter;
import com.telsaria.china.utils.StringUtils;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.utils.UiHelper;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;

import org.brooth.androjeta.retain.Retain;
import org.brooth.androjeta.ui.FindView;

/**
 * A message with an optional icon and title and an OK button that closes it (returning to the
 * modal it was shown over, or closing the host when it is the only one).
 */
public class MessageModalFragment extends BaseModalFragment {

    @Retain
    protected int iconResId;
    @Retain
    protected String title;
    @Retain
    protected String message;

    @FindView
    protected ImageView titleIconImageView;
    @FindView
    protected TextView titleTextView;
    @FindView
    protected TextView messageTextView;
    @FindView
    protected CustomerTypeButton positiveButton;

    /**
     * iconResId 0 and a blank title show neither.
     */
    public static MessageModalFragment newInstance(int iconResId, String title, String message, CustomerType customerType) {
        MessageModalFragment fragment = new MessageModalFragment();
        // Stored as given; a blank or null title is not rejected here, since onViewCreated simply
        // hides the title view for it.
        fragment.iconResId = iconResId;
        fragment.title = title;
        fragment.message = message;
        fragment.customerType = customerType;
        return fragment;
    }

    public static MessageModalFragment newInstance(String message, CustomerType customerType) {
        // Passes icon 0 and a null title, so the modal shows the bare message with neither an icon
        // nor a title.
        return newInstance(0, null, message, customerType);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment__modal_message;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The check is greater than zero, so 0 and any negative value both hide the icon.
        if (iconResId > 0) {
            titleIconImageView.setImageResource(iconResId);
            // The icon takes the customer type's colour through the same UiHelper tint that the
            // other modals use.
            titleIconImageView.setColorFilter(UiHelper.getCustomerTypeImageColor(customerType));
            titleIconImageView.setVisibility(View.VISIBLE);
        } else {
            titleIconImageView.setVisibility(View.GONE);
        }

        // A title of only spaces, such as "  ", counts as blank and hides the title view.
        if (StringUtils.isNotBlank(title)) {
            titleTextView.setText(title);
            titleTextView.setVisibility(View.VISIBLE);
        } else {
            titleTextView.setVisibility(View.GONE);
        }

        // The message is always set, even when it is null.
        messageTextView.setText(message);

        positiveButton.setCustomerType(customerType);
        positiveButton.setText(R.string.messageModalFragment_positiveButton);
        positiveButton.setOnClickListener(new OnOneClickAdapter() {
            @Override
            public void onOneClick(View v) {
                Logger.INSTANCE.d("Message modal: OK click");
                // Popped directly, so a host that ignores the back key (e.g. the terms screens)
                // still gets back to the modal under the message.
                FragmentManager fm = getParentFragmentManager();
                // For example, a message shown over one modal sees a count of 1, and the pop
                // returns to that modal. With a count of 0 it is the only fragment, so closeModal
                // runs.
                if (fm.getBackStackEntryCount() > 0) {
                    fm.popBackStack();
                } else {
                    closeModal();
                }
            }
        });
    }
}
