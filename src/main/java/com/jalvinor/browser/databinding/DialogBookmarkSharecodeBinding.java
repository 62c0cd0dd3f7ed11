/*
 * Wraps the dialog_bookmark_sharecode layout in one object of typed references to its LinearLayout
 * root, two text buttons and a text field. Both inflate overloads end in bind, which resolves each
 * child by id and either returns a complete binding or throws naming the id it could not find.
 * Callers never get a binding with a null child.
 */
package com.jalvinor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvinor.browser.R;

public final class DialogBookmarkSharecodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final EditText etTitle;

  /**
   * Private, so instances come only from bind, which passes the root plus children it has already
   * null-checked.
   */
  private DialogBookmarkSharecodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnOk, @NonNull LinearLayout card,
      @NonNull EditText etTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.card = card;
    this.etTitle = etTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookmarkSharecodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's own root-level layout_ attributes are not applied here;
    // whoever adds the view supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookmarkSharecodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so a given parent only supplies layout
    // params; the attach is done by hand below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bookmark_sharecode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookmarkSharecodeBinding bind(@NonNull View rootView) {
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

      // The card is the root itself, so it comes from a cast rather than a child lookup; a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout card = (LinearLayout) rootView;

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      return new DialogBookmarkSharecodeBinding((LinearLayout) rootView, btnCancel, btnOk, card,
          etTitle);
    }
    // id still holds the lookup that failed, so the message carries a package:type/entry name
    // ending in id/etTitle when etTitle is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
