/*
 * Binds the popup_bookmark_actions layout, a LinearLayout, to four text views for copy, delete,
 * edit and open-in-background actions. inflate builds the view and passes it to bind, or callers
 * call bind directly on an existing view. The root is exposed twice, as getRoot and as the public
 * field root, both the same object. bind throws, naming the first required child id that is
 * absent.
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

public final class PopupBookmarkActionsBinding implements ViewBinding {
  /**
   * Holds the view that was inflated or passed to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind fills this with rootView itself, so it is the same object getRoot returns, not a separate
   * child.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvOpenBg;

  private PopupBookmarkActionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TextView tvCopy, @NonNull TextView tvDelete, @NonNull TextView tvEdit,
      @NonNull TextView tvOpenBg) {
    this.rootView = rootView;
    this.root = root;
    this.tvCopy = tvCopy;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvOpenBg = tvOpenBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBookmarkActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller must add getRoot()
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBookmarkActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and the view is added below if requested, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_bookmark_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBookmarkActionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      // root comes from a cast, not a lookup, so it can never trigger the missing-view error; a
      // root that is not a LinearLayout throws ClassCastException here before any child is
      // searched.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvOpenBg;
      TextView tvOpenBg = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBg == null) {
        break missingId;
      }

      return new PopupBookmarkActionsBinding((LinearLayout) rootView, root, tvCopy, tvDelete, tvEdit,
          tvOpenBg);
    }
    // id holds the lookup that failed; for example, with tvCopy and tvDelete present but tvEdit
    // absent, the message names R.id.tvEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
