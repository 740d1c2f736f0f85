/*
 * Pairs a service with its image file name and gives the pair value equality over both fields, so
 * equal items also hash alike in sets and maps.
 */
package com.telsaria.sherlock.mobile.client.dto;

import com.telsaria.sherlock.mobile.client.orm.entity.JobService;

import java.io.Serializable;
import java.util.Objects;

/**
 * A service with its image file; filename is empty when no image was downloaded.
 */
public class ServiceItem implements Serializable {
    public JobService service;
    public String filename;

    /**
     * Objects.equals treats two null fields as equal; the getClass check means a subclass instance
     * never equals a plain ServiceItem.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ServiceItem that = (ServiceItem) o;
        return Objects.equals(service, that.service) && Objects.equals(filename, that.filename);
    }

    @Override
    public int hashCode() {
        return Objects.hash(service, filename);
    }
}
