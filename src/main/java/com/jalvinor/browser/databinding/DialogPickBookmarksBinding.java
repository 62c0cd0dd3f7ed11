/*
 * Binds the dialog_pick_bookmarks layout into typed references: a LinearLayout root, an image back
 * button, a text OK button, a SmartRefreshLayout and a RecyclerView. The inflate overloads inflate
 * the layout and pass the root to bind. bind resolves the four children by id, in order, and
 * throws naming the first that is missing. Every child is resolved from the root, so nesting
 * between the refresh layout and the list does not affect the lookups.
 */
package com.jalvinor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalvinor.browser.R;

public final class DialogPickBookmarksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Private; bind constructs the only instances, after checking each looked-up child for null.
   */
  private DialogPickBookmarksBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull TextView btnOk,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOk = btnOk;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, root-level layout_ attributes from the XML are not applied to the inflated
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind gets the layout root; attaching is then done by
    // hand and needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pick_bookmarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickBookmarksBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      // Searched from the root like the others, so the list is found wherever it sits beneath the
      // root, including inside refreshLayout.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root cast happens last, so a root of the wrong type is reported as ClassCastException
      // only once all four children exist.
      return new DialogPickBookmarksBinding((LinearLayout) rootView, btnBack, btnOk, refreshLayout,
          rv);
    }
    // id holds the lookup that returned null, so the message names that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
