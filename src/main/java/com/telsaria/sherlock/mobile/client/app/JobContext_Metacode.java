/*
 * Supplies JobContext objects to ClientAppScope through a producer that builds a new, uncached
 * JobContext on every getInstance call, either empty or from booking details and an operation
 * type.
 */
package com.telsaria.sherlock.mobile.client.app;

import com.telsaria.sherlock.mobile.client.dto.enums.BookingOperationType;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;

import org.brooth.jeta.Metacode;

public class JobContext_Metacode implements Metacode<JobContext> {
    @Override
    public Class<JobContext> getMasterClass() {
        return JobContext.class;
    }

    public static class MetaProducerImpl
            implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_app_JobContext_MetaProducer {
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope __scope__) {
            this.__scope__ = __scope__;
        }

        @Override
        public JobContext getInstance() {
            // No caching: each call returns a distinct object, unlike the singleton producers used
            // for the managers.
            return new JobContext();
        }

        @Override
        public boolean isImplemented() {
            return true;
        }

        @Override
        public Class<? extends JobContext> getEntityClass() {
            return JobContext.class;
        }

        @Override
        public JobContext getInstance(BookingDetails bookingDetails, BookingOperationType bookingOperationType) {
            // Both arguments go straight to the two-argument constructor without checks, so nulls
            // reach JobContext as given.
            return new JobContext(bookingDetails, bookingOperationType);
        }
    }
}
