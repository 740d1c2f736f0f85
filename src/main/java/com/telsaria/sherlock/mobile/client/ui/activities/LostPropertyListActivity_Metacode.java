/*
 * Reports LostPropertyListActivity as its master class and builds new instances of it through
 * MetaProducerImpl. It binds no views and handles no state or injection.
 */
package com.telsaria.sherlock.mobile.client.ui.activities;

import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;

import org.brooth.jeta.Metacode;

public class LostPropertyListActivity_Metacode implements Metacode<LostPropertyListActivity> {


public Class<LostPropertyListActivity> getMasterClass() {
return LostPropertyListActivity.class;
}
/**
 * Creates activities with the no-argument constructor, keeping the given scope in __scope__, which
 * getInstance does not read.
 */
public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_activities_LostPropertyListActivity_MetaProducer {
public MetaProducerImpl(ClientAppScope scope) {
this.__scope__ = scope;
}
public ClientAppScope __scope__;

public LostPropertyListActivity getInstance() {
return new LostPropertyListActivity();
}

public Class<? extends LostPropertyListActivity> getEntityClass() {
return LostPropertyListActivity.class;
}

/**
 * Returns true unconditionally.
 */
public boolean isImplemented() {
return true;
}

}
}
