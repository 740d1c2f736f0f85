/*
 * Starts the profile requests as background tasks. Each method builds one action, wraps it in an
 * ActiveModelTask whose thread name is the method's name and whose id the observers switch on, and
 * passes it with this model to the inherited execute. The methods that take a CustomerType hand it
 * to their action. changeProfilePassword, the two lookups and removeProfile take none.
 */
package com.telsaria.sherlock.mobile.client.model;

import com.telsaria.china.actions.rest.RestActionResult;
import com.telsaria.sherlock.mobile.client.actions.data.LoadPhoneContactBookAction;
import com.telsaria.sherlock.mobile.client.actions.profile.ChangeProfilePasswordAction;
import com.telsaria.sherlock.mobile.client.actions.profile.LoadPhoneCountryCodesAction;
import com.telsaria.sherlock.mobile.client.actions.profile.LoadProfileDetailsAction;
import com.telsaria.sherlock.mobile.client.actions.profile.LoadProfilePaymentTypeListAction;
import com.telsaria.sherlock.mobile.client.actions.profile.RemoveProfileRestAction;
import com.telsaria.sherlock.mobile.client.actions.profile.SaveProfileDetailsAction;
import com.telsaria.sherlock.mobile.client.dto.NotificationSettingsDto;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.LoadPhoneCountryCodesResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.LoadProfileDetailsResponse;
import com.telsaria.sherlock.mobile.client.rest.pojo.profile.LoadProfilePaymentTypeListResponse;

/**
 * Profile tasks. Task ids (the observers switch on them): 20 password change (BaseResponse), 21
 * phone country codes (LoadPhoneCountryCodesResponse), 22 phone contact book
 * (LoadAvailableContactsResponse), 23 profile details save (BaseResponse), 24 saved payment
 * methods (LoadProfilePaymentTypeListResponse), 25 profile details load (LoadProfileDetailsResponse),
 * 137 profile removal (BaseResponse).
 */
public class ProfileModel extends ActiveModel {

    /**
     * Only the new password is passed; this model asks for no current password.
     */
    public void changeProfilePassword(String newPassword) {
        execute(this, new ActiveModelTask<RestActionResult<BaseResponse>>(
                new ChangeProfilePasswordAction(newPassword), "changeProfilePassword", 20));
    }

    public void loadPhoneCountryCodes() {
        execute(this, new ActiveModelTask<RestActionResult<LoadPhoneCountryCodesResponse>>(
                new LoadPhoneCountryCodesAction(), "loadPhoneCountryCodes", 21));
    }

    /**
     * The task below is a raw ActiveModelTask, so no result type is stated and the compiler checks
     * none against the action. The unchecked warning this raises is suppressed on the whole
     * method.
     */
    @SuppressWarnings("unchecked")
    public void loadPhoneContactBook() {
        execute(this, new ActiveModelTask(new LoadPhoneContactBookAction(), "loadPhoneContactBook", 22));
    }

    /**
     * The name, email and notification settings go into one action, so one save covers all three.
     */
    public void saveProfileDetails(CustomerType customerType, String name, String email, NotificationSettingsDto notifications) {
        execute(this, new ActiveModelTask<RestActionResult<BaseResponse>>(
                new SaveProfileDetailsAction(customerType, name, email, notifications), "saveProfileDetails", 23));
    }

    public void loadProfilePaymentTypes(CustomerType customerType) {
        execute(this, new ActiveModelTask<RestActionResult<LoadProfilePaymentTypeListResponse>>(
                new LoadProfilePaymentTypeListAction(customerType), "loadProfilePaymentTypes", 24));
    }

    public void loadProfileDetails(CustomerType customerType) {
        execute(this, new ActiveModelTask<RestActionResult<LoadProfileDetailsResponse>>(
                new LoadProfileDetailsAction(customerType), "loadProfileDetails", 25));
    }

    /**
     * Removal takes no customer type and uses id 137, far from the 20 to 25 range of the other
     * profile tasks, so observers must match it on its own.
     */
    public void removeProfile() {
        execute(this, new ActiveModelTask<RestActionResult<BaseResponse>>(
                new RemoveProfileRestAction(), "removeProfile", 137));
    }
}
