package com.telsaria.sherlock.mobile.client.rest.pojo.resources;

import java.util.UUID;

/**
 * Asks for the image with this server id (a driver photo or a service image).
 */
public class LoadResourceRequest {
    public UUID resourceId;
}
