/*
 * Binds the three views of a LoginActivity by id. The Activity overload takes the window's decor
 * view as the root and passes it to the View overload. There is no injection or retained state for
 * this activity.
 */
package com.telsaria.sherlock.mobile.client.ui.activities.profile;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.telsaria.sherlock.mobile.client.R;
import com.telsaria.sherlock.mobile.client.ui.views.BottomButton;
import com.telsaria.sherlock.mobile.client.ui.views.ToolbarView;

import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class LoginActivity_Metacode implements Metacode<LoginActivity>, FindViewMetacode<LoginActivity> {
   public Class<LoginActivity> getMasterClass() { return LoginActivity.class; }

   public void applyFindViews(LoginActivity __obj__, Activity __activity__) {
      Window window = __activity__.getWindow();
      applyFindViews(__obj__, window.getDecorView());
   }

   /**
    * A missing id leaves the field null and a view of the wrong class throws ClassCastException.
    * The toolbar is found under the shared R.id.toolbar id.
    */
   public void applyFindViews(LoginActivity __obj__, View parent) {
      __obj__.toolbarView = (ToolbarView) parent.findViewById(R.id.toolbar);
      __obj__.continueButton = (BottomButton) parent.findViewById(R.id.loginActivity_continueButton);
      __obj__.contentLayout = (RelativeLayout) parent.findViewById(R.id.loginActivity_contentLayout);
   }
}
