/*
 * A fragment that owns one login, profile, credit card and PayPal model, each created when the
 * fragment is constructed and exposed through getters. Instances come from newInstance, which uses
 * a static provider. The class's static initializer fills that provider through generated
 * metacode.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.profile;

import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.ui.fragments.ChinaFragment;
import com.telsaria.sherlock.mobile.client.model.CreditCardModel;
import com.telsaria.sherlock.mobile.client.model.LoginModel;
import com.telsaria.sherlock.mobile.client.model.PayPalActiveModel;
import com.telsaria.sherlock.mobile.client.model.ProfileModel;

import org.brooth.jeta.Provider;
import org.brooth.jeta.inject.Inject;
import org.brooth.jeta.inject.Producer;

@Producer
public class AccountInfoActiveModelFragment extends ChinaFragment {

  @Inject
  protected static Provider<AccountInfoActiveModelFragment> provider;

  /**
   * createLoginModel runs during field initialization. A subclass override would therefore run
   * before the subclass's own fields are initialized.
   */
  protected LoginModel loginModel = createLoginModel();
  protected ProfileModel profileModel = new ProfileModel();
  protected CreditCardModel creditCardModel = new CreditCardModel();
  protected PayPalActiveModel payPalActiveModel = new PayPalActiveModel();

  static {
    // This runs when the class loads and is meant to set provider. If provider was not set,
    // newInstance throws NullPointerException.
    MetaHelper.injectStatic(AccountInfoActiveModelFragment.class);
  }

  public static AccountInfoActiveModelFragment newInstance() {
    return provider.get();
  }

  public LoginModel createLoginModel() {
    return new LoginModel();
  }

  public CreditCardModel getCreditCardModel() {
    return creditCardModel;
  }

  public LoginModel getLoginModel() {
    return loginModel;
  }

  public PayPalActiveModel getPayPalActiveModel() {
    return payPalActiveModel;
  }

  public ProfileModel getProfileModel() {
    return profileModel;
  }
}
