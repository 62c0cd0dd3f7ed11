/*
 * Binds the popup_share_group_menu layout, a LinearLayout, to three text views for copying a code,
 * deleting and showing a QR code. inflate creates the view and passes it to bind, or callers bind
 * an existing view. The root is exposed both through getRoot and the public field root, which are
 * the same object. bind throws, naming the first required child id it cannot find.
 */
package com.jalvinor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvinor.browser.R;

public final class PopupShareGroupMenuBinding implements ViewBinding {
  /**
   * Holds the view that was inflated or passed to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns rootView itself here, so root and getRoot() refer to one view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvCopyCode;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvQrcode;

  private PopupShareGroupMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TextView tvCopyCode, @NonNull TextView tvDelete, @NonNull TextView tvQrcode) {
    this.rootView = rootView;
    this.root = root;
    this.tvCopyCode = tvCopyCode;
    this.tvDelete = tvDelete;
    this.tvQrcode = tvQrcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShareGroupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShareGroupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true, the view is added below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.popup_share_group_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShareGroupMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      // root is cast rather than looked up, so it cannot produce the missing-view error; a
      // non-LinearLayout root throws ClassCastException before any lookup.
      LinearLayout root = (LinearLayout) rootView;

      // Lookups run tvCopyCode, tvDelete, then tvQrcode, and the first null ends the chain.
      id = R.id.tvCopyCode;
      TextView tvCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyCode == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvQrcode;
      TextView tvQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcode == null) {
        break missingId;
      }

      return new PopupShareGroupMenuBinding((LinearLayout) rootView, root, tvCopyCode, tvDelete,
          tvQrcode);
    }
    // id holds the lookup that returned null; for example, with tvCopyCode found but tvDelete
    // absent, the message names R.id.tvDelete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
