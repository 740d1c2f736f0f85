/*
 * Keeps a MessageModalFragment's message, title, icon id and customerType across recreation
 * through Bundle entries with class-prefixed keys. It assigns four views from the layout by id.
 * The restore method reads back the four keys written by the save method.
 */
package com.telsaria.sherlock.mobile.client.ui.fragments.modal;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.brooth.androjeta.retain.RetainMetacode;
import org.brooth.androjeta.ui.FindViewMetacode;
import org.brooth.jeta.Metacode;

public class MessageModalFragment_Metacode implements Metacode<MessageModalFragment>, RetainMetacode<MessageModalFragment>, FindViewMetacode<MessageModalFragment> {
    @Override
    public void applySaveRetains(MessageModalFragment master, Bundle state) {
        // Strings and the Serializable enum go through separate Bundle put methods. Null values
        // are stored and restored as null.
        state.putString("MessageModalFragment_message", master.message);
        state.putInt("MessageModalFragment_iconResId", master.iconResId);
        state.putSerializable("MessageModalFragment_customerType", master.customerType);
        state.putString("MessageModalFragment_title", master.title);
    }

    @Override
    public void applyRestoreRetains(MessageModalFragment master, Bundle state) {
        master.message = state.getString("MessageModalFragment_message");
        // An absent key gives 0, so iconResId is reset to 0 when no state was saved.
        master.iconResId = state.getInt("MessageModalFragment_iconResId");
        master.customerType = (com.telsaria.sherlock.mobile.client.dto.enums.CustomerType)state.getSerializable("MessageModalFragment_customerType");
        master.title = state.getString("MessageModalFragment_title");
    }

    @Override
    public void applyFindViews(MessageModalFragment master, Activity activity) {
        // Searches from the activity's decor view through the View overload.
        applyFindViews(master, activity.getWindow().getDecorView());
    }

    @Override
    public void applyFindViews(MessageModalFragment master, View view) {
        // positiveButton must be a CustomerTypeButton. The other three views only need to be a
        // TextView or an ImageView.
        master.titleTextView = (android.widget.TextView)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.messageModalFragment_titleTextView);
        master.titleIconImageView = (android.widget.ImageView)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.messageModalFragment_titleIconImageView);
        master.messageTextView = (android.widget.TextView)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.messageModalFragment_messageTextView);
        master.positiveButton = (com.telsaria.sherlock.mobile.client.ui.views.CustomerTypeButton)view.findViewById(com.telsaria.sherlock.mobile.client.R.id.messageModalFragment_positiveButton);
    }

    public Class<MessageModalFragment> getMasterClass() {
        return MessageModalFragment.class;
    }
}
