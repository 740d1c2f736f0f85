/*
 * Fills a NavigationMenuFragment's view fields and its injected dependencies, and supplies new
 * fragment instances to a ClientAppScope. applyFindViews looks up each view of the menu by
 * resource ID under a root view and stores it in the matching fragment field. inject reads a
 * MetaScope: a ChinaAppScope gives preference and action-executor instances, and a ClientAppScope
 * gives the Class objects of the activities the menu refers to. The two scope checks are
 * independent, so a scope that passes both fills both groups of fields. injectStatic points the
 * fragment's static provider at this scope's producer, and MetaProducerImpl is the producer class
 * for ClientAppScope.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.main;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telsaria.china.meta.ChinaAppScope;
import com.telsaria.china.meta.ChinaAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope;
import com.telsaria.sherlock.mobile.client.meta.ClientAppScope_Metacode;
import com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;
import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.InjectMetacode;
import org.brooth.jeta.inject.MetaScope;

/**
 * Implements three contracts on one class: Metacode names the target class, FindViewMetacode binds
 * views, and InjectMetacode handles instance and static injection.
 */
public class NavigationMenuFragment_Metacode implements Metacode<NavigationMenuFragment>, FindViewMetacode<NavigationMenuFragment>, InjectMetacode<NavigationMenuFragment> {
    /**
     * Searches the whole window through its decor view, so the fragment's layout must already be
     * attached to this activity's window when this is called.
     */
    public void applyFindViews(NavigationMenuFragment element, Activity root) {
        applyFindViews(element, root.getWindow().getDecorView());
    }

    /**
     * Call only after the fragment's layout exists under root. findViewById returns null for an ID
     * that is not in the hierarchy, so that field becomes null rather than failing here. If the
     * view found has another type, the cast throws ClassCastException. Calling this again with a
     * new root replaces every field with views from that root.
     */
    public void applyFindViews(NavigationMenuFragment element, View root) {
        element.profileDividerView = (android.view.View) root.findViewById(R.id.navigationMenuFragment_profileDividerView);
        element.switchAccountTextView = (android.widget.TextView) root.findViewById(R.id.navigationMenuFragment_switchAccountTextView);
        element.profileTypeTextView = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView) root.findViewById(R.id.navigationMenuFragment_profileTypeTextView);
        element.mainLayout = (android.widget.RelativeLayout) root.findViewById(R.id.navigationMenuFragment_mainLayout);
        element.paymentImageView = (android.widget.ImageView) root.findViewById(R.id.navigationMenuFragment_paymentImageView);
        element.paymentDividerView = (android.view.View) root.findViewById(R.id.navigationMenuFragment_paymentDividerView);
        element.discountsTextView = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView) root.findViewById(R.id.navigationMenuFragment_discountsTextView);
        element.companyLogoImageView = (android.widget.ImageView) root.findViewById(R.id.navigationMenuFragment_companyLogoImageView);
        element.profileNameTextView = (android.widget.TextView) root.findViewById(R.id.navigationMenuFragment_profileNameTextView);
        element.companyLogoLayout = (android.widget.RelativeLayout) root.findViewById(R.id.navigationMenuFragment_companyLogoLayout);
        element.profileLayout = (android.widget.LinearLayout) root.findViewById(R.id.navigationMenuFragment_profileLayout);
        element.discountsImageView = (android.widget.ImageView) root.findViewById(R.id.navigationMenuFragment_discountsImageView);
        element.discountsLayout = (android.widget.LinearLayout) root.findViewById(R.id.navigationMenuFragment_discountsLayout);
        element.myAddressesImageView = (android.widget.ImageView) root.findViewById(R.id.navigationMenuFragment_myAddressesImageView);
        element.switchAccountLayout = (android.widget.LinearLayout) root.findViewById(R.id.navigationMenuFragment_switchAccountLayout);
        element.paymentTypeTextView = (android.widget.TextView) root.findViewById(R.id.navigationMenuFragment_paymentTypeTextView);
        element.switchAccountImageView = (android.widget.ImageView) root.findViewById(R.id.navigationMenuFragment_switchAccountImageView);
        element.paymentTitleTextView = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView) root.findViewById(R.id.navigationMenuFragment_paymentTitleTextView);
        element.triangleLayout = (android.widget.RelativeLayout) root.findViewById(R.id.navigationMenuFragment_triangleLayout);
        element.serviceImageView = (android.widget.ImageView) root.findViewById(R.id.navigationMenuFragment_serviceImageView);
        element.serviceItemLayout = (android.widget.LinearLayout) root.findViewById(R.id.navigationMenuFragment_serviceItemLayout);
        element.myAddressesLayout = (android.widget.LinearLayout) root.findViewById(R.id.navigationMenuFragment_myAddressesLayout);
        element.serviceTextVIew = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView) root.findViewById(R.id.navigationMenuFragment_serviceTextVIew);
        element.paymentLayout = (android.widget.LinearLayout) root.findViewById(R.id.navigationMenuFragment_paymentLayout);
        element.myAddressesTextView = (com.telsaria.sherlock.mobile.client.ui.views.CustomFontTextView) root.findViewById(R.id.navigationMenuFragment_myAddressesTextView);
        element.profileImageView = (android.widget.ImageView) root.findViewById(R.id.navigationMenuFragment_profileImageView);
        element.myAddressesDividerView = (android.view.View) root.findViewById(R.id.navigationMenuFragment_myAddressesDividerView);
        element.discountsDividerView = (android.view.View) root.findViewById(R.id.navigationMenuFragment_discountsDividerView);
        // Typed as a plain View, so any widget carrying this ID is accepted.
        element.containerLayout = (android.view.View) root.findViewById(R.id.navigationMenuFragment_containerLayout);
    }

    @SuppressWarnings("unchecked")
    public void inject(MetaScope<?> scope, NavigationMenuFragment object) {
        if( scope.isAssignable(ChinaAppScope.class) ) {
            // The cast depends on the isAssignable check above. A scope that passes that check but
            // is not this MetaScopeImpl class would throw ClassCastException here.
            ChinaAppScope_Metacode.MetaScopeImpl<?> chinaAppScope_metaScope = ( ChinaAppScope_Metacode.MetaScopeImpl<?> ) scope;
            // Each value is whatever the scope's producer returns from getInstance. Whether that
            // is a shared object or a new one is decided by the producer, not here.
            object.encryptedSharedPrefs = chinaAppScope_metaScope.com_telsaria_china_prefs_EncryptedSharedPreferencesProvider_ChinaAppScope_MetaProducer().getInstance();
            object.actionExecutor = chinaAppScope_metaScope.com_telsaria_china_actions_ActionExecutor_ChinaAppScope_MetaProducer().getInstance();
            object.prefs = chinaAppScope_metaScope.android_content_SharedPreferences_ChinaAppScope_MetaProducer().getInstance();
        }
        if( scope.isAssignable(ClientAppScope.class) ) {
            // Same pattern as the ChinaAppScope block, but against the ClientAppScope
            // implementation class.
            ClientAppScope_Metacode.MetaScopeImpl<?> clientAppScope_metaScope = ( ClientAppScope_Metacode.MetaScopeImpl<?> ) scope;
            // These fields receive Class objects from getEntityClass, not instances, so no
            // activity is created during injection.
            object.discountsActivityClass = clientAppScope_metaScope.com_telsaria_sherlock_mobile_client_ui_activities_profile_discount_ProfileDiscountsActivity_ClientAppScope_MetaProducer().getEntityClass();
            object.myAddressesActivity = clientAppScope_metaScope.com_telsaria_sherlock_mobile_client_ui_activities_MyAddressesActivity_ClientAppScope_MetaProducer().getEntityClass();
            object.customerServiceActivityClass = clientAppScope_metaScope.com_telsaria_sherlock_mobile_client_ui_activities_customer_service_CustomerServiceActivity_ClientAppScope_MetaProducer().getEntityClass();
            object.accountInfoActivityClass = clientAppScope_metaScope.com_telsaria_sherlock_mobile_client_ui_activities_profile_AccountInfoActivity_ClientAppScope_MetaProducer().getEntityClass();
            object.baseActionActivityClass = clientAppScope_metaScope.com_telsaria_sherlock_mobile_client_ui_activities_base_BaseActionActivity_ClientAppScope_MetaProducer().getEntityClass();
            object.loginIndividualActivityClass = clientAppScope_metaScope.com_telsaria_sherlock_mobile_client_ui_activities_profile_individual_LoginIndividualActivity_ClientAppScope_MetaProducer().getEntityClass();
            object.profilePaymentTypeActivityClass = clientAppScope_metaScope.com_telsaria_sherlock_mobile_client_ui_activities_profile_ProfilePaymentTypeActivity_ClientAppScope_MetaProducer().getEntityClass();
            object.loginCorporateActivityClass = clientAppScope_metaScope.com_telsaria_sherlock_mobile_client_ui_activities_profile_corporate_LoginCorporateActivity_ClientAppScope_MetaProducer().getEntityClass();
        }
    }

    /**
     * Only a ClientAppScope sets the provider. Any other scope leaves
     * NavigationMenuFragment.provider as it was, which may still be null.
     */
    @SuppressWarnings("unchecked")
    public void injectStatic(MetaScope<?> scope) {
        if( scope.isAssignable(ClientAppScope.class) ) {
            final ClientAppScope_Metacode.MetaScopeImpl<?> clientAppScope_metaScope = ( ClientAppScope_Metacode.MetaScopeImpl<?> ) scope;
            // The anonymous provider captures the scope and asks its producer on every get(), so
            // nothing is cached here. When that producer is MetaProducerImpl below, each get()
            // returns a new fragment.
            NavigationMenuFragment.provider = new Provider<NavigationMenuFragment>() {
                @Override
                public NavigationMenuFragment get() {
                    return clientAppScope_metaScope.com_telsaria_sherlock_mobile_client_ui_fragments_main_NavigationMenuFragment_ClientAppScope_MetaProducer().getInstance();
                }
            };
        }
    }

    /**
     * Tells the caller which class this metacode serves.
     */
    @SuppressWarnings("unchecked")
    public Class<NavigationMenuFragment> getMasterClass() {
        return NavigationMenuFragment.class;
    }

    /**
     * Producer used by ClientAppScope for NavigationMenuFragment. It stores the scope in
     * __scope__, but getInstance does not read it.
     */
    public static class MetaProducerImpl implements ClientAppScope_Metacode.com_telsaria_sherlock_mobile_client_ui_fragments_main_NavigationMenuFragment_MetaProducer {
        public ClientAppScope __scope__;

        public MetaProducerImpl(ClientAppScope scope) {
            this.__scope__ = scope;
        }

        /**
         * Creates a new fragment on every call, so two calls never return the same object.
         */
        public NavigationMenuFragment getInstance() {
            return new NavigationMenuFragment();
        }

        /**
         * Always reports true, so the scope treats this producer as present.
         */
        public boolean isImplemented() {
            return true;
        }

        @SuppressWarnings("unchecked")
        public Class<? extends NavigationMenuFragment> getEntityClass() {
            return NavigationMenuFragment.class;
        }
    }
}
