/*
 * Injects two dependencies into a ServiceTypeJsonAdapter: jsonManager from ChinaAppScope, and from
 * ClientAppScope a JobServiceMetaFactory that fetches a JobService from the scope's producer
 * whenever getJobService is called. Each check runs on its own, so a scope may set both fields,
 * either one or neither.
 */
package com.telsaria.sherlock.mobile.client.json;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;

import org.brooth.jeta.Metacode;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class ServiceTypeJsonAdapter_Metacode implements Metacode<ServiceTypeJsonAdapter>,
        InjectMetacode<ServiceTypeJsonAdapter> {

    @Override
    public void inject(MetaScope<?> scope, ServiceTypeJsonAdapter adapter) {
        if (scope.isAssignable(ChinaAppScope.class)) {
            adapter.jsonManager = ((ChinaAppScope_Metacode.MetaScopeImpl)scope).com_telsaria_china_json_JsonManager_ChinaAppScope_MetaProducer().getInstance();
        }
        if (scope.isAssignable(ClientAppScope.class)) {
            // The final local keeps the scope reachable from the anonymous factory, so each
            // JobService is resolved on demand rather than once when the adapter is injected.
            final ClientAppScope_Metacode.MetaScopeImpl s = (ClientAppScope_Metacode.MetaScopeImpl)scope;
            adapter.jobServiceMetaFactory = new JobService.JobServiceMetaFactory() {
               @Override
               public JobService getJobService() {
                   // There is no caching, so every call asks the producer again.
                   return s.com_telsaria_sherlock_mobile_client_orm_entity_JobService_ClientAppScope_MetaProducer().getInstance();
               }
           };
        }
    }

    public Class<ServiceTypeJsonAdapter> getMasterClass() {
        return ServiceTypeJsonAdapter.class;
    }

    @Override
    public void injectStatic(MetaScope<?> scope) {}
}
