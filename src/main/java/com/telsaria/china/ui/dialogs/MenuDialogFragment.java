/*
 * Builds a list dialog from an array of menu items stored in the fragment arguments, and reports
 * taps on the event bus. Every newInstance overload starts from the items-only version, which
 * creates the argument bundle, and then adds a title, an event scope or a data bundle.
 * createDialog reads those arguments back and fills an adapter with the visible items. When an
 * enabled item is tapped, it publishes an OnMenuItemClickEvent carrying this fragment, the item id
 * and the item itself, and then dismisses the dialog.
 */
package com.telsaria.china.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.telsaria.china.R;
import com.telsaria.china.meta.MetaHelper;
import com.telsaria.china.utils.ArrayUtils;
import com.telsaria.china.utils.LayoutDirectionUtils;

import java.io.Serializable;

import org.brooth.jeta.eventbus.BaseMessage;

public class MenuDialogFragment extends BaseDialogFragment {

	/**
	 * Color resource used as the row background for disabled items. getView reads it on every
	 * bind, so a change made through the setter affects rows bound after the change.
	 */
	protected int disabledBackgroundResource = R.color.light_gray;

	/**
	 * Every other overload calls this one first. It stores the array as a Serializable under
	 * DIALOG_ITEMS, so the other overloads can count on getArguments() being non-null.
	 */
	public static MenuDialogFragment newInstance(MenuItem[] items) {
		MenuDialogFragment fragment = new MenuDialogFragment();
		Bundle args = new Bundle();
		args.putSerializable("DIALOG_ITEMS", items);
		fragment.setArguments(args);
		return fragment;
	}

	public static MenuDialogFragment newInstance(CharSequence title, MenuItem[] items) {
		MenuDialogFragment fragment = newInstance(items);
		fragment.getArguments().putCharSequence("DIALOG_TITLE", title);
		return fragment;
	}

	public static MenuDialogFragment newInstance(int eventScope, CharSequence title, MenuItem[] items) {
		MenuDialogFragment fragment = newInstance(title, items);
		fragment.setEventScope(eventScope);
		return fragment;
	}

	/**
	 * Here a lone int is a string resource id for the title. In the three-argument int overloads,
	 * the first int is the event scope and the second is the title id.
	 */
	public static MenuDialogFragment newInstance(int title, MenuItem[] items) {
		MenuDialogFragment fragment = newInstance(items);
		fragment.getArguments().putInt("DIALOG_TITLE_ID", title);
		return fragment;
	}

	public static MenuDialogFragment newInstance(int eventScope, int title, MenuItem[] items) {
		MenuDialogFragment fragment = newInstance(title, items);
		fragment.setEventScope(eventScope);
		return fragment;
	}

	public static MenuDialogFragment newInstance(MenuItem[] items, Bundle data) {
		MenuDialogFragment fragment = newInstance(items);
		fragment.setData(data);
		return fragment;
	}

	public static MenuDialogFragment newInstance(int eventScope, CharSequence title, MenuItem[] items, Bundle data) {
		MenuDialogFragment fragment = newInstance(title, items);
		fragment.setEventScope(eventScope);
		fragment.setData(data);
		return fragment;
	}

	public static MenuDialogFragment newInstance(int eventScope, int title, MenuItem[] items, Bundle data) {
		MenuDialogFragment fragment = newInstance(title, items);
		fragment.setEventScope(eventScope);
		fragment.setData(data);
		return fragment;
	}

	public static MenuDialogFragment newInstance(CharSequence title, MenuItem[] items, Bundle data) {
		MenuDialogFragment fragment = newInstance(title, items);
		fragment.setData(data);
		return fragment;
	}

	public static MenuDialogFragment newInstance(int title, MenuItem[] items, Bundle data) {
		MenuDialogFragment fragment = newInstance(title, items);
		fragment.setData(data);
		return fragment;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Dialog createDialog(Bundle savedInstanceState) {
		Bundle args = getArguments();
		// The items are read back as Object[] and turned into MenuItem[] by ArrayUtils.castIfNot
		// when they are not already of that type.
		MenuItem[] items = ArrayUtils.castIfNot(
				(Object[]) getArguments().get("DIALOG_ITEMS"),
				MenuItem[].class);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// A CharSequence title wins over a resource id when both keys are present. With neither
		// key, the dialog has no title.
		if (args.containsKey("DIALOG_TITLE")) {
			builder.setTitle(args.<CharSequence>getCharSequence("DIALOG_TITLE"));
		} else if (args.containsKey("DIALOG_TITLE_ID")) {
			builder.setTitle(args.getInt("DIALOG_TITLE_ID"));
		}

		final ArrayAdapter<MenuItem> adapter = new ArrayAdapter<MenuItem>(getActivity(), R.layout.item__alert_dialog_list_item) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				MenuItem menuItem = getItem(position);
				TextView view = (TextView) super.getView(position, convertView, parent);
				// A null convertView means the row was just inflated, so its original background
				// is saved in the tag. Recycled rows keep that tag, which lets an enabled item
				// restore the background on a row that last showed a disabled item.
				if (convertView == null) {
					view.setTag(view.getBackground());
				}
				// A non-null String title takes priority over titleResId.
				if (menuItem.title != null) {
					view.setText(menuItem.title);
				} else {
					view.setText(menuItem.titleResId);
				}
				if (menuItem.drawableResId != null) {
					Drawable drawable = AppCompatResources.getDrawable(getContext(), getItem(position).drawableResId);
					// The icon goes on the right in right-to-left layouts and on the left
					// otherwise. The else branch below clears any icon a recycled row still shows.
					if (LayoutDirectionUtils.isRtl()) {
						view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
					} else {
						view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
					}
				} else {
					view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				}
				if (!menuItem.isEnabled) {
					view.setBackgroundResource(disabledBackgroundResource);
				} else {
					view.setBackground((Drawable) view.getTag());
				}
				return view;
			}
		};
		// Hidden items are left out of the adapter, so the which index in the click handler counts
		// visible items only, not positions in the original array.
		for (MenuItem item : items) {
			if (item.isVisible) {
				adapter.add(item);
			}
		}
		// With no visible items, no list is attached and the dialog shows only its title, if it
		// has one.
		if (adapter.getCount() > 0) {
			builder.setAdapter(adapter, new OnOneClickAdapter() {
				@Override
				public void onOneClick(DialogInterface dialog, int which) {
					MenuItem menuItem = adapter.getItem(which);
					// Tapping a disabled item publishes nothing but still dismisses the dialog.
					if (menuItem.isEnabled) {
						MetaHelper.bus().publish(new OnMenuItemClickEvent(MenuDialogFragment.this, menuItem.id, menuItem));
					}
					dialog.dismiss();
				}
			});
		}
		setCancelable(true);
		return builder.create();
	}

	/**
	 * Each item's id is its index in the arguments; for example, fromStrings("Copy", "Share")
	 * yields ids 0 and 1 with those titles.
	 */
	public static MenuItem[] fromStrings(String... string) {
		MenuItem[] array = new MenuItem[string.length];
		for (int i = 0; i < string.length; i++) {
			array[i] = new MenuItem(i, string[i]);
		}
		return array;
	}

	/**
	 * Serializable so the array can be stored in the argument Bundle. Items built with a String
	 * title leave titleResId at 0, and items built with a resource id leave title null. A null
	 * drawableResId means the row has no icon.
	 */
	public static class MenuItem implements Serializable {

		public String title;
		public Integer drawableResId;
		public int id;
		public int titleResId;
		public boolean isVisible = true;
		public boolean isEnabled = true;

		public MenuItem(int id, int titleResId) {
			this.id = id;
			this.titleResId = titleResId;
		}

		public MenuItem(int id, int drawableResId, int titleResId) {
			this(id, titleResId);
			this.drawableResId = drawableResId;
		}

		public MenuItem(int id, int titleResId, boolean isVisible) {
			this(id, titleResId);
			this.isVisible = isVisible;
		}

		public MenuItem(int id, int drawableResId, int titleResId, boolean isVisible) {
			this(id, drawableResId, titleResId);
			this.isVisible = isVisible;
		}

		public MenuItem(int id, int drawableResId, int titleResId, boolean isVisible, boolean isEnabled) {
			this(id, drawableResId, titleResId, isVisible);
			this.isEnabled = isEnabled;
		}

		public MenuItem(int id, String title) {
			this.id = id;
			this.title = title;
		}

		public MenuItem(int id, int drawableResId, String title) {
			this(id, title);
			this.drawableResId = drawableResId;
		}

		public MenuItem(int id, int drawableResId, String title, boolean isVisible) {
			this(id, drawableResId, title);
			this.isVisible = isVisible;
		}
	}

	public static class OnMenuItemClickEvent extends BaseMessage {

		private MenuDialogFragment dialog;
		private int id;

		private final MenuItem menuItem;

		/**
		 * Private, so only this fragment creates the event. BaseMessage receives the fragment's
		 * event scope and its tag.
		 */
		private OnMenuItemClickEvent(MenuDialogFragment dialog, int id, MenuItem menuItem) {
			super(dialog.getEventScope(), dialog.getTag());
			this.dialog = dialog;
			this.id = id;
			this.menuItem = menuItem;
		}

		/**
		 * Delegates to the fragment's getData at the time of the call.
		 */
		public Bundle getData() {
			return dialog.getData();
		}

		public MenuDialogFragment getDialog() {
			return dialog;
		}

		public int getId() {
			return id;
		}

		public MenuItem getMenuItem() {
			return menuItem;
		}
	}

	public void setDisabledBackgroundResource(int disabledBackgroundResource) {
		this.disabledBackgroundResource = disabledBackgroundResource;
	}
}
