/*
 * Gives Jeta a way to construct ConfirmJobAction inside ClientAppScope: the nested producer keeps
 * the scope it was created with and builds each instance by passing its four arguments straight to
 * the constructor.
 */
package com.telsaria.sherlock.mobile.client.actions.job;

import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.dto.enums.CustomerType;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import java.util.Date;

import org.brooth.jeta.Metacode;

public class ConfirmJobAction_Metacode implements Metacode<ConfirmJobAction> {

    public Class<ConfirmJobAction> getMasterClass() {
        return com.telsaria.sherlock.mobile.client.actions.job.ConfirmJobAction.class;
    }

    /**
     * Implements the per-entity producer interface declared by ClientAppScope_Metacode, so the
     * scope can hand out ConfirmJobAction objects through it.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_actions_job_ConfirmJobAction_MetaProducer {
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) { this.__scope__ = scope; }

        public ConfirmJobAction getInstance(JobContext jobContext, CustomerType customerType, boolean isResubmit, Date clientConfirmTime) {
            return new ConfirmJobAction(jobContext, customerType, isResubmit, clientConfirmTime);
        }

        public Class<? extends ConfirmJobAction> getEntityClass() {
            return ConfirmJobAction.class;
        }

        /**
         * Returning true reports that a concrete producer exists for this entity.
         */
        public boolean isImplemented() {
            return true;
        }
    }
}
