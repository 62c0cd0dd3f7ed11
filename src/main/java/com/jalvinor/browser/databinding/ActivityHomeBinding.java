/*
 * Binds the home screen's bottom bar views to typed fields. inflate builds the tree from
 * R.layout.activity_home and hands it to bind. bind looks up six ids in order and either builds
 * the binding or throws with the first one missing. bind never looks up homeHost, so a layout
 * without it still binds here.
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
 * Holds the views of R.layout.activity_home: the bottom bar and its buttons. The tab host
 * (R.id.homeHost) is reached through the FragmentManager, not through this binding.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view handed to bind, not one found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnForward;

  @NonNull
  public final TextView btnHome;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final TextView tvBadge;

  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomBar,
      @NonNull ImageView btnBack, @NonNull ImageView btnForward, @NonNull TextView btnHome,
      @NonNull ImageView btnMenu, @NonNull TextView tvBadge) {
    // Every argument comes from a successful lookup in bind, since the constructor is private.
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnBack = btnBack;
    this.btnForward = btnForward;
    this.btnHome = btnHome;
    this.btnMenu = btnMenu;
    this.tvBadge = tvBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the layout's root element are dropped by
    // LayoutInflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the error names the first missing view.
    int id;
    // Each failed lookup breaks to the throw below, so the code after the block runs only when a
    // view is missing.
    missingId: {
      id = R.id.bottomBar;
      // findChildViewById searches the views below rootView, so the root can never satisfy one of
      // these ids.
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnForward;
      ImageView btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btnHome;
      TextView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.tvBadge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, even after all six
      // views were found.
      return new ActivityHomeBinding((LinearLayout) rootView, bottomBar, btnBack, btnForward,
          btnHome, btnMenu, tvBadge);
    }
    // With btnForward and tvBadge both absent, id holds btnForward's, and the message names it as
    // com.jalvinor.browser:id/btnForward.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
