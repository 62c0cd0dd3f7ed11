/*
 * Wraps the views of one bookmark row in selection mode: icon, title and address, plus a select
 * indicator and a move handle. The inflate overloads create the row and pass its root to bind.
 * bind looks up the five children in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. Otherwise it hands them with the root to the private constructor.
 * getRoot returns that root.
 */
package com.jalvinor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvinor.browser.R;

/**
 * Holds the views of R.layout.item_bookmark_select, one bookmark row in selection mode, with its
 * check icon and drag handle.
 */
public final class ItemBookmarkSelectBinding implements ViewBinding {
  /**
   * Row root, exposed only through getRoot and cast to LinearLayout by bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * ivMove and ivSelect are looked up like the other children, so a layout without either one
   * fails in bind rather than when a caller first touches them.
   */
  @NonNull
  public final ImageView ivMove;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUrl;

  /**
   * Reached only from bind once all five views are non-null.
   */
  private ItemBookmarkSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivMove, @NonNull ImageView ivSelect, @NonNull TextView tvTitle,
      @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivMove = ivMove;
    this.ivSelect = ivSelect;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookmarkSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookmarkSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_bookmark_select, parent, false);
    // The row is added to parent before bind runs, so a bind failure still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookmarkSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the error names the first missing view.
    int id;
    missingId: {
      // Lookup order sets which id the error reports: with ivMove and tvUrl both absent, the
      // message names ivMove.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivMove;
      ImageView ivMove = ViewBindings.findChildViewById(rootView, id);
      if (ivMove == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUrl;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // All five children were found; the LinearLayout cast on the root is the last check that can
      // fail.
      return new ItemBookmarkSelectBinding((LinearLayout) rootView, ivIcon, ivMove, ivSelect,
          tvTitle, tvUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name of the first missing view; nothing is
    // returned on failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
