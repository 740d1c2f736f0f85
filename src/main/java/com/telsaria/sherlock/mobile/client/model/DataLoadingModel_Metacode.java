/*
 * Produces DataLoadingModel for ClientAppScope. Unlike the cached producers in the meta package,
 * getInstance constructs a new model on every call, so each consumer gets its own instance. The
 * stored scope is not read.
 */
package com.telsaria.sherlock.mobile.client.model;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;

public class DataLoadingModel_Metacode implements Metacode<DataLoadingModel> {
    @Override
    public Class<DataLoadingModel> getMasterClass() {
        return DataLoadingModel.class;
    }

    static public class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_model_DataLoadingModel_MetaProducer{
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            this.__scope__ = scope;
        }

        @Override
        public DataLoadingModel getInstance() {
            // No caching or locking here; every call runs the DataLoadingModel constructor.
            return new DataLoadingModel();
        }

        @Override
        public Class<? extends DataLoadingModel> getEntityClass() {
            return DataLoadingModel.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
