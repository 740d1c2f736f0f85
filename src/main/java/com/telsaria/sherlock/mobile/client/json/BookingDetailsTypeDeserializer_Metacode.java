/*
 * Wires BookingDetailsTypeDeserializer into Jeta in two ways. inject sets an instance's
 * jsonManager from ChinaAppScope. injectStatic, when given a ClientAppScope, installs a static
 * Provider on the class, and that provider asks the scope's producer for a deserializer on each
 * get. MetaProducerImpl implements that producer type and builds deserializers with new.
 * BookingDetailsTypeDeserializer.provider is assigned only after injectStatic has run with a
 * client scope; until then it holds whatever it held before.
 */
package com.telsaria.sherlock.mobile.client.json;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class BookingDetailsTypeDeserializer_Metacode implements Metacode<BookingDetailsTypeDeserializer>,
        InjectMetacode<BookingDetailsTypeDeserializer> {

    @Override
    public void inject(MetaScope<?> scope, BookingDetailsTypeDeserializer deserializer) {
        if (scope.isAssignable(ChinaAppScope.class)) {
            deserializer.jsonManager = ((ChinaAppScope_Metacode.MetaScopeImpl)scope).com_telsaria_china_json_JsonManager_ChinaAppScope_MetaProducer().getInstance();
        }
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {
        if (scope.isAssignable(ClientAppScope.class)) {
            // The scope goes into a final local so the anonymous Provider can still reach it after
            // injectStatic returns.
            final ClientAppScope_Metacode.MetaScopeImpl s = (ClientAppScope_Metacode.MetaScopeImpl)scope;
            BookingDetailsTypeDeserializer.provider = new Provider<BookingDetailsTypeDeserializer>() {
               @Override
               public BookingDetailsTypeDeserializer get() {
                   // Nothing is cached: every get goes back through the scope's producer, so
                   // repeated calls can return different objects.
                   return s.com_telsaria_sherlock_mobile_client_json_BookingDetailsTypeDeserializer_ClientAppScope_MetaProducer().getInstance();
               }
           };
        }
    }

    public Class<BookingDetailsTypeDeserializer> getMasterClass() {
        return BookingDetailsTypeDeserializer.class;
    }

    public static class MetaProducerImpl
            implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_json_BookingDetailsTypeDeserializer_MetaProducer {

        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            this.__scope__ = scope;
        }

        @Override
        public BookingDetailsTypeDeserializer getInstance() {
            return new BookingDetailsTypeDeserializer();
        }

        @Override
        public Class<? extends BookingDetailsTypeDeserializer> getEntityClass() {
            return BookingDetailsTypeDeserializer.class;
        }

        @Override
        public boolean isImplemented() {
            return true;
        }
    }
}
