/*
 * Wraps one share group row: a header with name, time, expand arrow and more button, plus a nested
 * RecyclerView for the group's links. The inflate overloads build the row and pass its root to
 * bind. bind looks up the five children starting with the nested list and throws at the first
 * missing one. Otherwise it hands them to the private constructor, and getRoot returns that root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvinor.browser.R;

/**
 * Holds the views of R.layout.item_share_group: the group header and its expandable link list.
 */
public final class ItemShareGroupBinding implements ViewBinding {
  /**
   * Group root, cast to LinearLayout in bind after every child is found.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nested list is bound like any other view here; its adapter and layout manager are left to
   * the caller.
   */
  @NonNull
  public final RecyclerView childRecycler;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, after checking that all five views are non-null.
   */
  private ItemShareGroupBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView childRecycler,
      @NonNull ImageView ivArrow, @NonNull ImageView ivMore, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.childRecycler = childRecycler;
    this.ivArrow = ivArrow;
    this.ivMore = ivMore;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's XML layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_share_group, parent, false);
    // The root joins parent before bind, so a missing-view failure still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the error names the first missing view.
    int id;
    missingId: {
      // childRecycler is checked first, so a layout missing both it and the header views reports
      // childRecycler.
      id = R.id.childRecycler;
      RecyclerView childRecycler = ViewBindings.findChildViewById(rootView, id);
      if (childRecycler == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Last lookup; past this point the binding is built with all five views.
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails here with ClassCastException.
      return new ItemShareGroupBinding((LinearLayout) rootView, childRecycler, ivArrow, ivMore,
          tvName, tvTime);
    }
    // Gives the full resource name of the missing id, e.g. ending in id/ivMore, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
