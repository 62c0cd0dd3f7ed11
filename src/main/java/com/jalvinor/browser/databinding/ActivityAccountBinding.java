/*
 * Binds the account screen layout to typed fields. inflate builds the view tree from
 * R.layout.activity_account and hands it to bind. bind looks up each required id, then either
 * builds the binding or throws, naming the missing view. The constructor is private, so every
 * instance comes through bind, and all ten view fields are non-null once a binding exists. The
 * root view must be a LinearLayout, or the cast in bind fails.
 */
package com.jalvinor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvinor.browser.R;

/**
 * Holds the views of R.layout.activity_account. groupLogin and groupUser are the logged-out and
 * logged-in sections; only one of them is shown at a time.
 */
public final class ActivityAccountBinding implements ViewBinding {
  /**
   * getRoot returns this field; it is the view passed to bind, not a view found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LinearLayout groupLogin;

  @NonNull
  public final LinearLayout groupUser;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvUserAccount;

  @NonNull
  public final TextView tvUserTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null here.
   */
  private ActivityAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnLogin, @NonNull TextView btnLogout, @NonNull EditText etAccount,
      @NonNull EditText etPassword, @NonNull LinearLayout groupLogin,
      @NonNull LinearLayout groupUser, @NonNull ProgressBar progress,
      @NonNull TextView tvUserAccount, @NonNull TextView tvUserTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLogin = btnLogin;
    this.btnLogout = btnLogout;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.groupLogin = groupLogin;
    this.groupUser = groupUser;
    this.progress = progress;
    this.tvUserAccount = tvUserAccount;
    this.tvUserTitle = tvUserTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout params from, so the layout_
    // attributes on the layout's root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the error names the first missing view.
    int id;
    // The labelled block lets any failed lookup break past the return and go straight to the throw
    // below; the block only ends normally by returning.
    missingId: {
      id = R.id.btnBack;
      // ViewBindings.findChildViewById searches the views below rootView, so the root itself never
      // matches one of these ids.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.etAccount;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.groupLogin;
      LinearLayout groupLogin = ViewBindings.findChildViewById(rootView, id);
      if (groupLogin == null) {
        break missingId;
      }

      id = R.id.groupUser;
      LinearLayout groupUser = ViewBindings.findChildViewById(rootView, id);
      if (groupUser == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvUserAccount;
      TextView tvUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAccount == null) {
        break missingId;
      }

      id = R.id.tvUserTitle;
      TextView tvUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout; none of the
      // checks above test the root's type.
      return new ActivityAccountBinding((LinearLayout) rootView, btnBack, btnLogin, btnLogout,
          etAccount, etPassword, groupLogin, groupUser, progress, tvUserAccount, tvUserTitle);
    }
    // getResourceName gives the full name, such as com.jalvinor.browser:id/tvUserTitle. If both
    // etAccount and groupUser were missing, id still holds etAccount's, because the lookups stop
    // at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
