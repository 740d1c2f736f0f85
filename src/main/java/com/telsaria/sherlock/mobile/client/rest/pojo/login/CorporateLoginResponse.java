package com.telsaria.sherlock.mobile.client.rest.pojo.login;

import com.telsaria.sherlock.mobile.client.dto.AuthFieldValue;
import com.telsaria.sherlock.mobile.client.dto.LoginField;
import com.telsaria.sherlock.mobile.client.orm.entity.Contact;
import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

import java.util.List;
import java.util.UUID;

/**
 * Answer of a corporate login. When the values sent are enough: the session token, the caller as
 * the account knows it and the auth values to keep for logging in again. When the account needs
 * more fields: no token, and loginFields lists the fields still to fill (with their choices). A
 * refused login has a non-OK status and errorMessage.
 */
public class CorporateLoginResponse extends BaseResponse {
    /**
     * Session token; null while fields are missing or when the login is refused.
     */
    public UUID token;
    /**
     * The caller logged in (name, phone, email).
     */
    public Contact caller;
    /**
     * The auth field values the server accepted, to log in again with.
     */
    public List<AuthFieldValue> authInfo;
    /**
     * Fields the account still needs before it can log in.
     */
    public List<LoginField> loginFields;
}
