/*
 * Binds the activity_share_bookmark layout, which mixes platform views with a SmartRefreshLayout
 * from the SmartRefresh library; bind finds each of eight child views by id and returns a binding
 * only when all are present. The exposed references include an etSearch EditText, a recycler list,
 * an emptyView TextView and a btnCreate TextView, all final and fixed at construction, alongside
 * the ConstraintLayout root returned by getRoot.
 */
package com.jalvinor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalvinor.browser.R;

public final class ActivityShareBookmarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View statusBarPad;

  @NonNull
  public final TextView tvTitle;

  private ActivityShareBookmarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnCreate, @NonNull TextView emptyView,
      @NonNull EditText etSearch, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull View statusBarPad,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCreate = btnCreate;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.statusBarPad = statusBarPad;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params; attachToParent true
    // then calls addView on parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_share_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBookmarkBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checks follow the fields' alphabetical order, which decides the reported id: if both
      // etSearch and recycler are absent, id still equals R.id.etSearch at the break.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      TextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // findChildViewById is generic and the target type comes from this assignment, so a view
      // with this id that is not a SmartRefreshLayout throws ClassCastException here rather than
      // returning null.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      // The root is cast without a check; a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view message.
      return new ActivityShareBookmarkBinding((ConstraintLayout) rootView, btnBack, btnCreate,
          emptyView, etSearch, recycler, refreshLayout, statusBarPad, tvTitle);
    }
    // Only a break reaches here, so id holds the first failed lookup, which getResourceName
    // renders as its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
