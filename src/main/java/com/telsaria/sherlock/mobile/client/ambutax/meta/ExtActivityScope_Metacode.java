/*
 * Supplies Jeta metadata for ExtActivityScope: getMetaScope wraps a scope instance in
 * MetaScopeImpl, which answers type checks and producer lookups. MetaScopeImpl declares no
 * producers of its own. It only adds ExtActivityScope to the parent's assignability check and
 * passes every producer lookup to ClientActivityScope_Metacode.MetaScopeImpl.
 */
package com.telsaria.sherlock.mobile.client.ambutax.meta;

import com.telsaria.sherlock.mobile.client.meta.ClientActivityScope_Metacode;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.MetaProducer;
import org.brooth.jeta.inject.MetaScope;
import org.brooth.jeta.inject.MetaScopeMetacode;

@SuppressWarnings("ALL")
public class ExtActivityScope_Metacode
        implements Metacode<ExtActivityScope>, MetaScopeMetacode<ExtActivityScope> {

    @Override
    public MetaScope<ExtActivityScope> getMetaScope(ExtActivityScope scope) {
        return new MetaScopeImpl<ExtActivityScope>(scope);
    }

    public Class<ExtActivityScope> getMasterClass() {
        return ExtActivityScope.class;
    }

    public static class MetaScopeImpl<S extends ExtActivityScope> extends ClientActivityScope_Metacode.MetaScopeImpl<S> {
        /**
         * The scope is kept as the narrow type S so getScope can return it without a cast; the
         * parent receives the same instance.
         */
        private final S scope;

        public MetaScopeImpl(S scope) {
            super(scope);
            this.scope = scope;
        }

        @Override
        public boolean isAssignable(Class cls) {
            // This is an exact class match with ==, so a subclass of ExtActivityScope is not
            // matched here and falls through to the parent check.
            if (cls == ExtActivityScope.class) return true;
            return super.isAssignable(cls);
        }

        @SuppressWarnings("unchecked")
        @Override
        public  <E> MetaProducer<? extends E> getMetaProducer(Class<E> eClass) {
            return super.getMetaProducer(eClass);
        }

        @Override
        public S getScope() {
            return scope;
        }
    }
}
