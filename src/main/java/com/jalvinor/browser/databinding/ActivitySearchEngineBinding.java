/*
 * Binds the activity_search_engine layout: inflate produces the view tree and bind resolves
 * btnBack, the rvEngines RecyclerView, the statusBarPad view and tvTitle by id, throwing if any of
 * the four is absent. The binding holds nothing beyond those final references and the
 * ConstraintLayout root returned by getRoot.
 */
package com.jalvinor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvinor.browser.R;

public final class ActivitySearchEngineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView rvEngines;

  @NonNull
  public final View statusBarPad;

  @NonNull
  public final TextView tvTitle;

  private ActivitySearchEngineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull RecyclerView rvEngines, @NonNull View statusBarPad, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rvEngines = rvEngines;
    this.statusBarPad = statusBarPad;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchEngineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchEngineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the view is added only when
    // attachToParent is true, which therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_engine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchEngineBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the exception names the first
      // checked; with both rvEngines and tvTitle missing it reports rvEngines.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rvEngines;
      RecyclerView rvEngines = ViewBindings.findChildViewById(rootView, id);
      if (rvEngines == null) {
        break missingId;
      }

      id = R.id.statusBarPad;
      View statusBarPad = ViewBindings.findChildViewById(rootView, id);
      if (statusBarPad == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast without a check, so a root other than a ConstraintLayout ends in
      // ClassCastException instead of the missing-view message.
      return new ActivitySearchEngineBinding((ConstraintLayout) rootView, btnBack, rvEngines,
          statusBarPad, tvTitle);
    }
    // Reached only by a break, with id holding the failed lookup; getResourceName turns it into
    // the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
