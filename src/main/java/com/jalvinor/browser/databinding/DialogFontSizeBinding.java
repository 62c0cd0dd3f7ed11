/*
 * Binds the dialog_font_size layout into typed references: a LinearLayout root that doubles as the
 * card, two text buttons, a Material Components Slider and a percent label. Inflation goes through
 * bind, which resolves the children by id in declaration order and throws with the resource name
 * of the first missing one. A caller therefore gets either every view or an exception.
 */
package com.jalvinor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.jalvinor.browser.R;

public final class DialogFontSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  /**
   * Same instance as the root from getRoot; bind takes it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout card;

  @NonNull
  public final Slider slider;

  @NonNull
  public final TextView tvPercent;

  private DialogFontSizeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull LinearLayout card, @NonNull Slider slider,
      @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.card = card;
    this.slider = slider;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root-level layout_ attributes from the XML are dropped until
    // the caller gives the view layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params be built while attachToRoot stays false; when
    // attachToParent is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_font_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFontSizeBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, before slider and
      // tvPercent are looked up.
      LinearLayout card = (LinearLayout) rootView;

      id = R.id.slider;
      // The declared Slider type must match the view at this id, or the assignment fails with
      // ClassCastException rather than the missing-view error.
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      return new DialogFontSizeBinding((LinearLayout) rootView, btnCancel, btnOk, card, slider,
          tvPercent);
    }
    // id holds whichever lookup came back null, for example R.id.slider, and its resource name
    // becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
