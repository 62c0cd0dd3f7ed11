/*
 * Binds the popup_shortcut_menu layout, whose root is a MaterialCardView, to three text views used
 * as change-icon, delete and edit buttons. Both inflate overloads pass the new view to bind, which
 * resolves each child by id. bind throws a NullPointerException with the resource name of the
 * first child it cannot resolve.
 */
package com.jalvinor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalvinor.browser.R;

public final class PopupShortcutMenuBinding implements ViewBinding {
  /**
   * Holds the card that was inflated or passed to bind; getRoot returns it typed as
   * MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The btn fields are typed as TextView, so they expose only TextView members even though they
   * act as buttons in this menu.
   */
  @NonNull
  public final TextView btnChangeIcon;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnEdit;

  private PopupShortcutMenuBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView btnChangeIcon, @NonNull TextView btnDelete, @NonNull TextView btnEdit) {
    this.rootView = rootView;
    this.btnChangeIcon = btnChangeIcon;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShortcutMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller must add getRoot()
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShortcutMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the addView below runs when attachToParent is true
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_shortcut_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShortcutMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      // Lookups run btnChangeIcon, btnDelete, then btnEdit, and the first null stops the chain, so
      // this order decides which id the error names.
      id = R.id.btnChangeIcon;
      TextView btnChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeIcon == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      // The cast requires a MaterialCardView root; any other type throws ClassCastException
      // instead of the missing-view error.
      return new PopupShortcutMenuBinding((MaterialCardView) rootView, btnChangeIcon, btnDelete,
          btnEdit);
    }
    // id still holds the failed lookup; for example, if btnChangeIcon and btnDelete resolve but
    // btnEdit does not, the message names R.id.btnEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
