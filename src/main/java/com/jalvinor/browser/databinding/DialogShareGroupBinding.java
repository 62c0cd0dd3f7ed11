/*
 * Binds the dialog_share_group layout into typed references: a FrameLayout root, a close image, a
 * panel, a RecyclerView of links and a title label. Both inflate overloads hand the inflated root
 * to bind. bind checks the four children in order and throws with the first missing id's resource
 * name, so a returned binding always has every view. The root is kept only as rootView and is
 * reached through getRoot.
 */
package com.jalvinor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvinor.browser.R;

public final class DialogShareGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final RecyclerView rvLinks;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the sole caller and passes four children it has null-checked.
   */
  private DialogShareGroupBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout panel, @NonNull RecyclerView rvLinks, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.panel = panel;
    this.rvLinks = rvLinks;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root-level layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; the attach is done by hand
    // afterwards and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_share_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The panel is looked up by id, not taken from the root, so it must be a LinearLayout
      // beneath the FrameLayout root.
      id = R.id.panel;
      LinearLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.rvLinks;
      RecyclerView rvLinks = ViewBindings.findChildViewById(rootView, id);
      if (rvLinks == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all lookups, so a wrong root type shows up as
      // ClassCastException only when every child was found.
      return new DialogShareGroupBinding((FrameLayout) rootView, ivClose, panel, rvLinks, tvTitle);
    }
    // id holds the failed lookup, for example R.id.rvLinks, whose resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
