/*
 * Binds the popup_search_engine layout, a LinearLayout root, to three parallel sets of views. Each
 * set has a row container, a check image and a label, for Baidu, Bing and Google. The layout is
 * inflated here or passed to bind, and both routes end in bind. bind looks up every child by id in
 * a fixed order and throws with the resource name of the first one missing. The public field root
 * is rootView itself, so it and getRoot are the same object.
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

public final class PopupSearchEngineBinding implements ViewBinding {
  /**
   * Holds the view that was inflated or passed to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckBaidu;

  @NonNull
  public final ImageView ivCheckBing;

  @NonNull
  public final ImageView ivCheckGoogle;

  /**
   * Set from a cast of rootView in bind, so this is the same object as getRoot(), not a nested
   * child.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Each row field pairs with the ivCheck and tv field of the same suffix; the three sets are
   * looked up separately, so any one missing view fails the whole bind.
   */
  @NonNull
  public final LinearLayout rowBaidu;

  @NonNull
  public final LinearLayout rowBing;

  @NonNull
  public final LinearLayout rowGoogle;

  @NonNull
  public final TextView tvBaidu;

  @NonNull
  public final TextView tvBing;

  @NonNull
  public final TextView tvGoogle;

  private PopupSearchEngineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheckBaidu,
      @NonNull ImageView ivCheckBing, @NonNull ImageView ivCheckGoogle,
      @NonNull LinearLayout root, @NonNull LinearLayout rowBaidu, @NonNull LinearLayout rowBing,
      @NonNull LinearLayout rowGoogle, @NonNull TextView tvBaidu, @NonNull TextView tvBing,
      @NonNull TextView tvGoogle) {
    this.rootView = rootView;
    this.ivCheckBaidu = ivCheckBaidu;
    this.ivCheckBing = ivCheckBing;
    this.ivCheckGoogle = ivCheckGoogle;
    this.root = root;
    this.rowBaidu = rowBaidu;
    this.rowBing = rowBing;
    this.rowGoogle = rowGoogle;
    this.tvBaidu = tvBaidu;
    this.tvBing = tvBing;
    this.tvGoogle = tvGoogle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSearchEngineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller must place
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSearchEngineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the manual addView below runs when attachToParent is
    // true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_search_engine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSearchEngineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      // Lookups run the three check images first, then the three rows, then the three labels, and
      // the first null stops the chain, so this order decides which id the error names.
      id = R.id.ivCheckBaidu;
      ImageView ivCheckBaidu = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBaidu == null) {
        break missingId;
      }

      id = R.id.ivCheckBing;
      ImageView ivCheckBing = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBing == null) {
        break missingId;
      }

      id = R.id.ivCheckGoogle;
      ImageView ivCheckGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckGoogle == null) {
        break missingId;
      }

      // This cast sits between lookups but does not touch id, so a later failure still reports the
      // row or label that was missing; a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.rowBaidu;
      LinearLayout rowBaidu = ViewBindings.findChildViewById(rootView, id);
      if (rowBaidu == null) {
        break missingId;
      }

      id = R.id.rowBing;
      LinearLayout rowBing = ViewBindings.findChildViewById(rootView, id);
      if (rowBing == null) {
        break missingId;
      }

      id = R.id.rowGoogle;
      LinearLayout rowGoogle = ViewBindings.findChildViewById(rootView, id);
      if (rowGoogle == null) {
        break missingId;
      }

      id = R.id.tvBaidu;
      TextView tvBaidu = ViewBindings.findChildViewById(rootView, id);
      if (tvBaidu == null) {
        break missingId;
      }

      id = R.id.tvBing;
      TextView tvBing = ViewBindings.findChildViewById(rootView, id);
      if (tvBing == null) {
        break missingId;
      }

      id = R.id.tvGoogle;
      TextView tvGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with rootView passed both as the root
      // view and, through root, as the public root field.
      return new PopupSearchEngineBinding((LinearLayout) rootView, ivCheckBaidu, ivCheckBing,
          ivCheckGoogle, root, rowBaidu, rowBing, rowGoogle, tvBaidu, tvBing, tvGoogle);
    }
    // id holds the failed lookup; for example, if all check images and rowBaidu resolve but
    // rowBing does not, the message names R.id.rowBing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
