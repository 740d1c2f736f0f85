/*
 * Gives the meta-framework TrainStationDetailsActivity's class and provides the producer a
 * ClientAppScope uses to create it or report its class. No views are bound, nothing is retained
 * and nothing is injected.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;

public class TrainStationDetailsActivity_Metacode implements Metacode<TrainStationDetailsActivity> {
    public Class<TrainStationDetailsActivity> getMasterClass() {
        return TrainStationDetailsActivity.class;
    }

    /**
     * isImplemented always returns true, which tells the scope that a real producer exists for
     * this activity.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_TrainStationDetailsActivity_MetaProducer {
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            __scope__ = scope;
        }

        public boolean isImplemented() {
            return true;
        }

        /**
         * Each call builds a new activity with the no-argument constructor and does no injection,
         * and __scope__ is not consulted.
         */
        public TrainStationDetailsActivity getInstance() {
            TrainStationDetailsActivity o = new TrainStationDetailsActivity();
            return o;
        }

        public Class<? extends TrainStationDetailsActivity> getEntityClass() {
            return TrainStationDetailsActivity.class;
        }
    }
}
