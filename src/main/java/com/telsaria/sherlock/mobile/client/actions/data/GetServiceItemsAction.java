package com.telsaria.sherlock.mobile.client.actions.data;

import com.telsaria.china.actions.Action;
import com.telsaria.sherlock.mobile.client.actions.resources.GetFileDescriptorByEntityIdAction;
import com.telsaria.sherlock.mobile.client.dto.ServiceItem;
import com.telsaria.sherlock.mobile.client.orm.entity.FileDescriptor;
import com.telsaria.sherlock.mobile.client.orm.entity.JobService;

import java.util.ArrayList;
import java.util.List;

/**
 * Pairs each service with the file name of its downloaded image (in the app's files directory), in
 * the given order; the file name is empty when no image was downloaded.
 */
public class GetServiceItemsAction extends Action<List<ServiceItem>> {

    private List<JobService> services;

    public GetServiceItemsAction(List<JobService> services) {
        this.services = services;
    }

    @Override
    public List<ServiceItem> execute() {
        List<ServiceItem> items = new ArrayList<>();
        for (JobService service : services) {
            ServiceItem item = new ServiceItem();
            item.service = service;
            item.filename = "";
            if (service != null && service.serverEntityId != null) {
                FileDescriptor fileDescriptor = actionExecutor.execute(new GetFileDescriptorByEntityIdAction(service.serverEntityId));
                if (fileDescriptor != null && fileDescriptor.fileName != null) {
                    item.filename = fileDescriptor.fileName;
                }
            }
            items.add(item);
        }
        return items;
    }
}
