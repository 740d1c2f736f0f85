/*
 * Saves and restores five OptionsModalFragment fields through a Bundle, binds twenty-one of its
 * view fields by resource id, injects two collaborators from a ChinaAppScope, and installs a
 * static provider when given a ClientAppScope. Each Bundle key is the class name, an underscore
 * and the field name. The save and restore methods must use the same keys, or the value under a
 * renamed key comes back empty on restore. The view lookups write straight into the fragment's
 * fields, so they must run after its layout exists and before code reads those fields.
 * MetaProducerImpl is the producer a ClientAppScope can use to build the fragment.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.booking;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.app.JobContext;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import java.util.ArrayList;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

public class OptionsModalFragment_Metacode implements Metacode<OptionsModalFragment>, RetainMetacode<OptionsModalFragment>, FindViewMetacode<OptionsModalFragment>, InjectMetacode<OptionsModalFragment> {
	@Override
	public void applySaveRetains(OptionsModalFragment object, Bundle bundle) {
		bundle.putSerializable("OptionsModalFragment_specialInstructionFields", object.specialInstructionFields);
		bundle.putInt("OptionsModalFragment_scrollViewPosition", object.scrollViewPosition);
		bundle.putSerializable("OptionsModalFragment_userSelectedInstructions", object.userSelectedInstructions);
		bundle.putSerializable("OptionsModalFragment_job", object.job);
		bundle.putSerializable("OptionsModalFragment_specialInstructions", object.specialInstructions);
	}

	@Override
	public void applyRestoreRetains(OptionsModalFragment object, Bundle bundle) {
		object.specialInstructionFields = (ArrayList)bundle.getSerializable("OptionsModalFragment_specialInstructionFields");
		object.scrollViewPosition = bundle.getInt("OptionsModalFragment_scrollViewPosition");
		object.userSelectedInstructions = (ArrayList)bundle.getSerializable("OptionsModalFragment_userSelectedInstructions");
		object.job = (JobContext)bundle.getSerializable("OptionsModalFragment_job");
		object.specialInstructions = (ArrayList)bundle.getSerializable("OptionsModalFragment_specialInstructions");
	}

	@Override
	public void applyFindViews(OptionsModalFragment object, Activity activity) {
		applyFindViews(object, activity.getWindow().getDecorView());
	}

	@Override
	public void applyFindViews(OptionsModalFragment object, View root) {
		object.increasePassengerCountButton = (FloatingActionButton)root.findViewById(R.id.optionsModalFragment_increasePassengerCountButton);
		object.notesImageView = (ImageView)root.findViewById(R.id.optionsModalFragment_notesImageView);
		object.callerPhoneTextView = (TextView)root.findViewById(R.id.optionsModalFragment_callerPhoneTextView);
		object.changePassengersButton = (TextView)root.findViewById(R.id.optionsModalFragment_changePassengersButton);
		object.doneButton = (CustomerTypeButton)root.findViewById(R.id.optionsModalFragment_doneButton);
		object.callerEmailTextView = (TextView)root.findViewById(R.id.optionsModalFragment_callerEmailTextView);
		object.decreasePassengerCountButton = (FloatingActionButton)root.findViewById(R.id.optionsModalFragment_decreasePassengerCountButton);
		object.toolbarView = (ToolbarView)root.findViewById(R.id.optionsModalFragment_toolbarView);
		object.addDriverNoteLayout = (LinearLayout)root.findViewById(R.id.optionsModalFragment_addDriverNoteLayout);
		object.contentLayout = (LinearLayout)root.findViewById(R.id.optionsModalFragment_contentLayout);
		object.notesTextView = (TextView)root.findViewById(R.id.optionsModalFragment_notesTextView);
		object.callerNameTextView = (TextView)root.findViewById(R.id.optionsModalFragment_callerNameTextView);
		object.passengerCountTextView = (TextView)root.findViewById(R.id.optionsModalFragment_passengerCountTextView);
		object.callerImageView = (ImageView)root.findViewById(R.id.optionsModalFragment_callerImageView);
		object.scrollView = (NestedScrollView)root.findViewById(R.id.optionsModalFragment_scrollView);
		object.callerLayout = (LinearLayout)root.findViewById(R.id.optionsModalFragment_callerLayout);
		object.passengersImageView = (ImageView)root.findViewById(R.id.optionsModalFragment_passengersImageView);
		object.callerTitleTextView = (TextView)root.findViewById(R.id.optionsModalFragment_callerTitleTextView);
		object.passengerRecyclerView = (RecyclerView)root.findViewById(R.id.optionsModalFragment_passengerRecyclerView);
		object.passengersLayout = (LinearLayout)root.findViewById(R.id.optionsModalFragment_passengersLayout);
		object.instructionListLayout = (LinearLayout)root.findViewById(R.id.optionsModalFragment_instructionListLayout);
	}

	@Override
	public void inject(MetaScope<?> metaScope, OptionsModalFragment object) {
		if (metaScope.isAssignable(ChinaAppScope.class)) {
			ChinaAppScope_Metacode.MetaScopeImpl<?> scope = (ChinaAppScope_Metacode.MetaScopeImpl<?>)metaScope;
			object.actionExecutor = scope.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
			object.timeProvider = scope.com_telsaria_china_app_TimeProvider_ChinaAppScope_MetaProducer().getInstance();
		}
	}

	@Override
	public void injectStatic(MetaScope<?> meta0) {
		if (meta0.isAssignable(ClientAppScope.class)) {
			ClientAppScope_Metacode.MetaScopeImpl scope = (ClientAppScope_Metacode.MetaScopeImpl)meta0;
			OptionsModalFragment.provider = new Provider<OptionsModalFragment>() { public OptionsModalFragment get() { return scope.com_telsaria_sherlock_mobile_client_ui_fragments_booking_OptionsModalFragment_ClientAppScope_MetaProducer().getInstance(); }};
		}
	}

	@Override
	public Class<OptionsModalFragment> getMasterClass() {
		return OptionsModalFragment.class;
	}

	public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_booking_OptionsModalFragment_MetaProducer {
		/**
		 * The scope passed to the constructor.
		 */
		public ClientAppScope __scope__;
		public MetaProducerImpl(ClientAppScope scope) {
			__scope__ = scope;
		}

		@Override
		public OptionsModalFragment getInstance() {
			return new OptionsModalFragment();
		}

		@Override
		public Class<? extends OptionsModalFragment> getEntityClass() {
			return OptionsModalFragment.class;
		}

		@Override
		public boolean isImplemented() {
			return true;
		}
	}
}
