/*
 * Supplies the Jeta metacode for ClientActivityScope. getMetaScope wraps a scope instance in
 * MetaScopeImpl, which extends the ActivityScope metacode's scope implementation. isAssignable
 * adds ClientActivityScope to what the parent accepts. Producer lookup goes straight to the
 * parent, so this scope offers only the producers its parent scope offers.
 */
package com.telsaria.sherlock.mobile.client.meta;

import com.telsaria.china.meta.ActivityScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.MetaProducer;
import org.brooth.jeta.inject.MetaScope;
import org.brooth.jeta.inject.MetaScopeMetacode;

public class ClientActivityScope_Metacode implements Metacode<ClientActivityScope>, MetaScopeMetacode<ClientActivityScope> {
    @Override
    public MetaScope<ClientActivityScope> getMetaScope(ClientActivityScope scope) {
        return new MetaScopeImpl<ClientActivityScope>(scope);
    }

    @Override
    public Class<ClientActivityScope> getMasterClass() {
        return ClientActivityScope.class;
    }

    static public class MetaScopeImpl<S extends ClientActivityScope> extends ActivityScope_Metacode.MetaScopeImpl<S> {
        private final S scope;

        public MetaScopeImpl(S scope) {
            super(scope);
            // Kept as the narrower type S so getScope can return it without a cast.
            this.scope = scope;
        }

        @Override
        public boolean isAssignable(Class c) {
            // Only an exact class match is accepted here; any other class, including a subclass,
            // goes to the parent check.
            if (c == ClientActivityScope.class) return true;
            else return super.isAssignable(c);
        }

        @Override
        public <E> MetaProducer<? extends E> getMetaProducer(Class<E> c) {
            return super.getMetaProducer(c);
        }

        @Override
        public S getScope() {
            return scope;
        }
    }
}
