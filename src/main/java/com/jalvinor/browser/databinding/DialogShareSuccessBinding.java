/*
 * Binds the dialog_share_success layout into typed references: a FrameLayout root, a panel, a copy
 * control, a QR image and three text labels. The inflate overloads inflate the layout and hand its
 * root to bind. bind resolves six children by id in a fixed order and returns the binding only if
 * all are present. Otherwise it throws naming the first missing one.
 */
package com.jalvinor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvinor.browser.R;

public final class DialogShareSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a LinearLayout, not a button, so click handling is set on the container itself.
   */
  @NonNull
  public final LinearLayout btnCopy;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind creates the only instances, from the root and six null-checked children.
   */
  private DialogShareSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnCopy, @NonNull ImageView ivQr, @NonNull LinearLayout panel,
      @NonNull TextView tvCode, @NonNull TextView tvSub, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.ivQr = ivQr;
    this.panel = panel;
    this.tvCode = tvCode;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so root-level layout_ attributes are dropped until the caller provides layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root that bind needs;
    // the manual attach requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_share_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      // Lookups run from btnCopy through tvTitle, so with several ids missing, only the earliest
      // in this order is reported.
      id = R.id.btnCopy;
      LinearLayout btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.ivQr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.panel;
      LinearLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvSub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups pass; a root that is not a FrameLayout
      // throws ClassCastException here.
      return new DialogShareSuccessBinding((FrameLayout) rootView, btnCopy, ivQr, panel, tvCode,
          tvSub, tvTitle);
    }
    // The break leaves id at the lookup that returned null, and getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
