/*
 * Binds the views of the row_settings_switch_sub layout to typed fields: a ConstraintLayout with a
 * CheckBox, a title TextView and a subtitle TextView. inflate creates the tree from the layout
 * resource and hands it to bind, which resolves the three children in turn. A complete lookup
 * yields a binding whose fields callers use directly. The first absent child ends the lookup with
 * an exception that names that child's resource.
 */
package com.jalvinor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvinor.browser.R;

public final class RowSettingsSwitchSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CheckBox sw;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTitle;

  /**
   * rootView and root are the same object, as bind passes the one top view for both.
   */
  private RowSettingsSwitchSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull CheckBox sw, @NonNull TextView tvSub,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.root = root;
    this.sw = sw;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSettingsSwitchSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSettingsSwitchSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so a caller passing true must also pass a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_settings_switch_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSettingsSwitchSubBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    missingId: {
      // Casting the top view to ConstraintLayout throws ClassCastException if the layout's root is
      // another type.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.sw;
      CheckBox sw = ViewBindings.findChildViewById(rootView, id);
      if (sw == null) {
        break missingId;
      }

      id = R.id.tvSub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RowSettingsSwitchSubBinding((ConstraintLayout) rootView, root, sw, tvSub, tvTitle);
    }
    // The exception reports the last id assigned before the break, for example R.id.tvSub when sw
    // exists but tvSub does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
