/*
 * Carries an image as one string beside the base answer's status and errorMessage.
 */
package com.telsaria.sherlock.mobile.client.rest.pojo.resources;

import com.telsaria.sherlock.mobile.client.rest.pojo.BaseResponse;

/**
 * The image file, base64-encoded.
 */
public class LoadResourceResponse extends BaseResponse {
    public String content;
}
