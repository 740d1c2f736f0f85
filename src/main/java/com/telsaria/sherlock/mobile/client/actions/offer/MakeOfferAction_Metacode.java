/*
 * Gives Jeta the class of MakeOfferAction and a ClientAppScope producer for it. The producer
 * builds the action from six caller-supplied values. This class has no inject or injectStatic, so
 * nothing is filled from a scope here.
 */
package com.telsaria.sherlock.mobile.client.actions.offer;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;

public class MakeOfferAction_Metacode implements Metacode<MakeOfferAction>{

	public Class<MakeOfferAction> getMasterClass() {
		return MakeOfferAction.class;
	}

	public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_actions_offer_MakeOfferAction_MetaProducer {
		public MetaProducerImpl(ClientAppScope scope) {
			this.__scope__ = scope;
		}

		public boolean isImplemented() {
			return true;
		}

		/**
		 * Each argument goes straight to the constructor in the same order, and nothing comes from
		 * the stored scope. Each call builds a new action, and the caller must supply all six
		 * values, including preferredTime.
		 */
		public MakeOfferAction getInstance(final com.telsaria.sherlock.mobile.client.app.JobContext jobContext, final com.telsaria.sherlock.mobile.client.orm.entity.JobService service, final com.telsaria.sherlock.mobile.client.orm.entity.Price price, final com.telsaria.sherlock.mobile.client.dto.enums.CustomerType customerType, final boolean onlyLabourCost, final java.util.Date preferredTime) {
			return new MakeOfferAction(jobContext, service, price, customerType, onlyLabourCost, preferredTime);
		}

		public Class<? extends MakeOfferAction> getEntityClass() {
			return MakeOfferAction.class;
		}

		public ClientAppScope __scope__;
	}
}
