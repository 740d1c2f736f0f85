/*
 * Supplies the retain, injection and production hooks of CancelBookingModalFragment. Save and
 * restore move messageId, serverError, bookingId and bookingDetails through a Bundle under keys
 * prefixed with the class name. injectStatic sets the fragment's static provider when the scope is
 * a ClientAppScope, and that provider delegates to the scope's producer. MetaProducerImpl is a
 * producer for this scope that builds each fragment with the no-argument constructor.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.history.modal;

import android.os.Bundle;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails;

import java.util.UUID;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class CancelBookingModalFragment_Metacode implements Metacode<CancelBookingModalFragment>,
    RetainMetacode<CancelBookingModalFragment>, InjectMetacode<CancelBookingModalFragment> {
  @Override
  public void applySaveRetains(CancelBookingModalFragment source, Bundle target) {
    target.putInt("CancelBookingModalFragment_messageId", source.messageId);
    target.putString("CancelBookingModalFragment_serverError", source.serverError);
    target.putSerializable("CancelBookingModalFragment_bookingId", source.bookingId);
    target.putSerializable("CancelBookingModalFragment_bookingDetails", source.bookingDetails);
  }

  @Override
  public void applyRestoreRetains(CancelBookingModalFragment source, Bundle target) {
    // A missing messageId key reads back as 0, and missing String or Serializable keys read back
    // as null.
    source.messageId = (int) target.getInt("CancelBookingModalFragment_messageId");
    source.serverError = (java.lang.String) target.getString("CancelBookingModalFragment_serverError");
    source.bookingId = (java.util.UUID) target.getSerializable("CancelBookingModalFragment_bookingId");
    source.bookingDetails = (com.telsaria.sherlock.mobile.client.orm.entity.BookingDetails) target.getSerializable("CancelBookingModalFragment_bookingDetails");
  }

  @Override
  public Class<CancelBookingModalFragment> getMasterClass() {
    return CancelBookingModalFragment.class;
  }

  @Override
  public void inject(MetaScope<?> scope, CancelBookingModalFragment instance) {
  }

  @Override
  public void injectStatic(MetaScope<?> scope) {
    // For any other scope the provider is left unchanged. The cast depends on a ClientAppScope
    // scope being a MetaScopeImpl.
    if (scope.isAssignable(ClientAppScope.class)) {
      final com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.MetaScopeImpl clientAppScope = (com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.MetaScopeImpl) scope;
      CancelBookingModalFragment.provider = new Provider<CancelBookingModalFragment>() {
        @Override
        public CancelBookingModalFragment get() {
          // Each get delegates to the scope's producer for this fragment, so newInstance obtains
          // fragments through the scope.
          return clientAppScope.com_telsaria_sherlock_mobile_client_ui_fragments_history_modal_CancelBookingModalFragment_ClientAppScope_MetaProducer().getInstance();
        }
      };
    }
  }

  public static class MetaProducerImpl implements com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_history_modal_CancelBookingModalFragment_MetaProducer {
    public ClientAppScope __scope__;

    public MetaProducerImpl(ClientAppScope scope) {
      __scope__ = scope;
    }

    @Override
    public CancelBookingModalFragment getInstance() {
      // Builds a new fragment on each call, and the constructor gives it its own JobHistoryModel.
      return new com.telsaria.sherlock.mobile.client.ui.fragments.history.modal.CancelBookingModalFragment();
    }

    @Override
    public Class<? extends CancelBookingModalFragment> getEntityClass() {
      return CancelBookingModalFragment.class;
    }

    @Override
    public boolean isImplemented() {
      return true;
    }
  }
}
