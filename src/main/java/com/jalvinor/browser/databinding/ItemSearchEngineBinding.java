/*
 * Wraps the views of one search engine row: a check mark, an engine icon and a name label. The
 * inflate overloads inflate the row and hand its root to bind. bind looks up the check mark, icon
 * and name in that order and throws at the first absent one. Otherwise it creates the binding, and
 * getRoot later returns the root unchanged.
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
 * Holds the views of R.layout.item_search_engine, one selectable engine row.
 */
public final class ItemSearchEngineBinding implements ViewBinding {
  /**
   * Row root, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so every instance has passed bind's checks and holds three non-null views.
   */
  private ItemSearchEngineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchEngineBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchEngineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_search_engine, parent, false);
    // Attaching comes before bind, so if bind throws, the row remains in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchEngineBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the error names the first missing view.
    int id;
    missingId: {
      // Order matters only for the error: with ivCheck and tvName both missing, the message names
      // ivCheck.
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // findChildViewById returns null for a missing descendant; a view with this id but of
      // another type fails with ClassCastException at this assignment.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all three children exist; the root cast is the final step that can
      // throw.
      return new ItemSearchEngineBinding((LinearLayout) rootView, ivCheck, ivIcon, tvName);
    }
    // Builds the message from the resource name, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
