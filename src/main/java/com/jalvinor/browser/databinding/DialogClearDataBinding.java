/*
 * Binds the dialog_clear_data layout into one object of typed view references: a FrameLayout root,
 * a panel, eight checkboxes and two text buttons. The inflate overloads inflate the layout and
 * hand its root to bind. bind looks the children up in a fixed order and either builds the full
 * binding or throws naming the first id it could not find. The root is exposed twice, through
 * getRoot and through rootMask, and both refer to the same FrameLayout instance.
 */
package com.jalvinor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvinor.browser.R;

public final class DialogClearDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final CheckBox cbAppCache;

  @NonNull
  public final CheckBox cbCookies;

  @NonNull
  public final CheckBox cbForm;

  @NonNull
  public final CheckBox cbHistory;

  @NonNull
  public final CheckBox cbLocalStorage;

  @NonNull
  public final CheckBox cbPageCache;

  @NonNull
  public final CheckBox cbSearch;

  @NonNull
  public final CheckBox cbWebdata;

  @NonNull
  public final LinearLayout panel;

  /**
   * Same object as the one getRoot returns; bind fills it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final FrameLayout rootMask;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * rootMask.
   */
  private DialogClearDataBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull CheckBox cbAppCache, @NonNull CheckBox cbCookies,
      @NonNull CheckBox cbForm, @NonNull CheckBox cbHistory, @NonNull CheckBox cbLocalStorage,
      @NonNull CheckBox cbPageCache, @NonNull CheckBox cbSearch, @NonNull CheckBox cbWebdata,
      @NonNull LinearLayout panel, @NonNull FrameLayout rootMask) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.cbAppCache = cbAppCache;
    this.cbCookies = cbCookies;
    this.cbForm = cbForm;
    this.cbHistory = cbHistory;
    this.cbLocalStorage = cbLocalStorage;
    this.cbPageCache = cbPageCache;
    this.cbSearch = cbSearch;
    this.cbWebdata = cbWebdata;
    this.panel = panel;
    this.rootMask = rootMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClearDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout's root-level layout_ attributes are not turned into layout params,
    // so the caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClearDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the inflated root itself; with a
    // parent and true the inflater would hand back the parent instead. Attaching is done below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_clear_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClearDataBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // Lookups run in this order, so when several ids are missing only the first one reached,
      // starting from btnCancel, ends up in the exception.
      id = R.id.cb_app_cache;
      CheckBox cbAppCache = ViewBindings.findChildViewById(rootView, id);
      if (cbAppCache == null) {
        break missingId;
      }

      id = R.id.cb_cookies;
      CheckBox cbCookies = ViewBindings.findChildViewById(rootView, id);
      if (cbCookies == null) {
        break missingId;
      }

      id = R.id.cb_form;
      CheckBox cbForm = ViewBindings.findChildViewById(rootView, id);
      if (cbForm == null) {
        break missingId;
      }

      id = R.id.cb_history;
      CheckBox cbHistory = ViewBindings.findChildViewById(rootView, id);
      if (cbHistory == null) {
        break missingId;
      }

      id = R.id.cb_local_storage;
      CheckBox cbLocalStorage = ViewBindings.findChildViewById(rootView, id);
      if (cbLocalStorage == null) {
        break missingId;
      }

      id = R.id.cb_page_cache;
      CheckBox cbPageCache = ViewBindings.findChildViewById(rootView, id);
      if (cbPageCache == null) {
        break missingId;
      }

      id = R.id.cb_search;
      CheckBox cbSearch = ViewBindings.findChildViewById(rootView, id);
      if (cbSearch == null) {
        break missingId;
      }

      id = R.id.cb_webdata;
      // Each typed lookup also fails with ClassCastException, not the missing-view exception, if
      // the view at that id is not the declared type.
      CheckBox cbWebdata = ViewBindings.findChildViewById(rootView, id);
      if (cbWebdata == null) {
        break missingId;
      }

      id = R.id.panel;
      LinearLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      // The root has no lookup of its own; a root that is not a FrameLayout throws
      // ClassCastException here, after all ten child lookups have passed.
      FrameLayout rootMask = (FrameLayout) rootView;

      return new DialogClearDataBinding((FrameLayout) rootView, btnCancel, btnOk, cbAppCache,
          cbCookies, cbForm, cbHistory, cbLocalStorage, cbPageCache, cbSearch, cbWebdata, panel,
          rootMask);
    }
    // Reached only through a break, with id set to the lookup that returned null; getResourceName
    // turns that int back into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
