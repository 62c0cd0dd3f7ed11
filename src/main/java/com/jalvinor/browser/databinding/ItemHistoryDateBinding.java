/*
 * Wraps a layout that is a single TextView, which serves both as the root and as the date field.
 * inflate builds that view and hands it to bind. bind rejects a null view and casts the view to
 * TextView without any id lookup. As a result, the layout can only fail to bind through a null or
 * wrongly typed root.
 */
package com.jalvinor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvinor.browser.R;

/**
 * Holds R.layout.item_history_date, whose root TextView is tvDate itself.
 */
public final class ItemHistoryDateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDate;

  /**
   * Both arguments are the same TextView, so rootView and tvDate always point to one object.
   */
  private ItemHistoryDateBinding(@NonNull TextView rootView, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_history_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind here never searches by id, so a root with any id or none binds as long as it is a
    // TextView.
    return bind(root);
  }

  @NonNull
  public static ItemHistoryDateBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java, so without this check a null root would yield
    // a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView tvDate = (TextView) rootView;

    return new ItemHistoryDateBinding((TextView) rootView, tvDate);
  }
}
