package com.telsaria.sherlock.mobile.client.json;

import com.telsaria.china.json.JsonManager;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;

import java.util.UUID;

import org.brooth.jeta.inject.Inject;

/**
 * Maps services between the server's JSON and the entity; see {@link EntityTypeJsonAdapter}.
 * Read services are of the class the scope's JobService producer makes.
 */
public class ServiceTypeJsonAdapter extends EntityTypeJsonAdapter<JobService> {

    @Inject
    protected JsonManager jsonManager;

    @Inject
    protected JobService.JobServiceMetaFactory jobServiceMetaFactory;

    public ServiceTypeJsonAdapter() {
        MetaHelper.inject(this);
    }

    @Override
    protected Class<JobService> getEntityClass() {
        return JobService.class;
    }

    @Override
    protected Class<? extends JobService> getInstanceClass() {
        return jobServiceMetaFactory.getJobService().getClass();
    }

    @Override
    protected UUID getServerEntityId(JobService entity) {
        return entity.serverEntityId;
    }

    @Override
    protected void setServerEntityId(JobService entity, UUID serverEntityId) {
        entity.serverEntityId = serverEntityId;
    }
}
