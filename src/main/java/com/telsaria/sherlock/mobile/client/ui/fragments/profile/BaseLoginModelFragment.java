/*
 * A fragment that owns a profile model and a login model, created at construction and exposed
 * through getters. newInstance builds instances through a static provider, which the static
 * initializer fills through generated metacode. If the provider was never set, newInstance throws
 * NullPointerException.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile;

import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.ui.fragments.ChinaFragment;
import com.telsaria.sherlock.mobile.client.model.LoginModel;
import com.telsaria.sherlock.mobile.client.model.ProfileModel;

import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

@Producer
public class BaseLoginModelFragment extends ChinaFragment {

  @Inject
  protected static Provider<BaseLoginModelFragment> provider;

  static {
    MetaHelper.injectStatic(BaseLoginModelFragment.class);
  }

  protected ProfileModel profileModel = new ProfileModel();
  private LoginModel loginModel = new LoginModel();

  public static BaseLoginModelFragment newInstance() {
    return provider.get();
  }

  public LoginModel getLoginModel() {
    return loginModel;
  }

  public ProfileModel getProfileModel() {
    return profileModel;
  }
}
