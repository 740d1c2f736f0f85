/*
 * Lets ClientAppScope produce JobService objects. MetaProducerImpl holds the scope it was given,
 * and each getInstance call returns a new JobService. getEntityClass reports JobService as the
 * produced type, and isImplemented always answers true.
 */
package com.telsaria.sherlock.mobile.client.orm.entity;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;

public class JobService_Metacode
    implements Metacode<JobService> 
{

    public Class<JobService> getMasterClass() {
        return JobService.class;
    }


    public static class MetaProducerImpl
        implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_orm_entity_JobService_MetaProducer
    {

        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            this.__scope__ = scope;
        }

        /**
         * Every call builds a new object, and nothing is cached between calls.
         */
        public JobService getInstance() {
            return new JobService();
        }

        public Class<? extends JobService> getEntityClass() {
            return JobService.class;
        }

        public boolean isImplemented() {
            return true;
        }

    }

}
