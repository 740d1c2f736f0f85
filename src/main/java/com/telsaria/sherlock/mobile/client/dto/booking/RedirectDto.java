package com.telsaria.sherlock.mobile.client.dto.booking;

import com.telsaria.sherlock.mobile.client.dto.enums.RedirectMethod;

import java.io.Serializable;
import java.util.Map;

/**
 * A payment provider's page to show: opened from url (POSTing params as a form when method is
 * POST), or, without a url, the html given here.
 */
public class RedirectDto implements Serializable {
    public String url;
    public RedirectMethod method;
    public Map<String, String> params;
    public String html;
}
