/*
 * Binds the dialog_actions layout, whose root is a FrameLayout: bind resolves bottomBar, three
 * ImageViews, the rvActions RecyclerView and sheetRoot, and returns them together with the root.
 * dialogRoot is not looked up but is the root itself cast to FrameLayout, so dialogRoot and
 * getRoot() return the same object.
 */
package com.jalvinor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvinor.browser.R;

public final class DialogActionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final FrameLayout dialogRoot;

  @NonNull
  public final ImageView ivBottomCollapse;

  @NonNull
  public final ImageView ivBottomSetting;

  @NonNull
  public final ImageView ivBottomShare;

  @NonNull
  public final RecyclerView rvActions;

  @NonNull
  public final LinearLayout sheetRoot;

  private DialogActionsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomBar,
      @NonNull FrameLayout dialogRoot, @NonNull ImageView ivBottomCollapse,
      @NonNull ImageView ivBottomSetting, @NonNull ImageView ivBottomShare,
      @NonNull RecyclerView rvActions, @NonNull LinearLayout sheetRoot) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.dialogRoot = dialogRoot;
    this.ivBottomCollapse = ivBottomCollapse;
    this.ivBottomSetting = ivBottomSetting;
    this.ivBottomShare = ivBottomShare;
    this.rvActions = rvActions;
    this.sheetRoot = sheetRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params; attachToParent true
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup order decides the reported id: with bottomBar present but ivBottomShare and
      // rvActions both absent, the break happens at ivBottomShare.
      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // dialogRoot takes the root directly by cast, so it needs no null check and never triggers a
      // break; a root of another type throws ClassCastException here, before the remaining lookups
      // run.
      FrameLayout dialogRoot = (FrameLayout) rootView;

      id = R.id.ivBottomCollapse;
      ImageView ivBottomCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomCollapse == null) {
        break missingId;
      }

      id = R.id.ivBottomSetting;
      ImageView ivBottomSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomSetting == null) {
        break missingId;
      }

      id = R.id.ivBottomShare;
      ImageView ivBottomShare = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomShare == null) {
        break missingId;
      }

      id = R.id.rvActions;
      RecyclerView rvActions = ViewBindings.findChildViewById(rootView, id);
      if (rvActions == null) {
        break missingId;
      }

      id = R.id.sheetRoot;
      LinearLayout sheetRoot = ViewBindings.findChildViewById(rootView, id);
      if (sheetRoot == null) {
        break missingId;
      }

      // The second cast of rootView repeats the one stored in dialogRoot, so both arguments refer
      // to the same view.
      return new DialogActionsBinding((FrameLayout) rootView, bottomBar, dialogRoot,
          ivBottomCollapse, ivBottomSetting, ivBottomShare, rvActions, sheetRoot);
    }
    // id still holds the lookup that broke out, and getResourceName renders it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
