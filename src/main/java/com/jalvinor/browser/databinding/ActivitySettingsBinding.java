/*
 * Binds the activity_settings screen: besides plain views (btnBack, the scroll container,
 * statusBarPad and tvTitle) it exposes ten setting rows, each wrapped in a row binding type so
 * callers reach a row's contents through that nested binding. bind looks up each row's outer view
 * by id and passes it straight to the matching row class's bind before moving to the next id, so
 * rows are bound in the order they are checked. Four row binding classes are used:
 * RowSettingsSwitchBinding for five rows, RowSettingsSwitchSubBinding for three, and
 * RowSettingsCheckboxBinding and RowSettingsNavBinding for one each.
 */
package com.jalvinor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvinor.browser.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Typed as a row binding, not a View; rowAdBlock, rowDisableCookie, rowDisableJs,
   * rowFollowSystem and rowKeepScreenOn all share RowSettingsSwitchBinding, so code written
   * against that type serves all five.
   */
  @NonNull
  public final RowSettingsSwitchBinding rowAdBlock;

  @NonNull
  public final RowSettingsSwitchSubBinding rowAggressive;

  @NonNull
  public final RowSettingsSwitchSubBinding rowAllowWindow;

  @NonNull
  public final RowSettingsCheckboxBinding rowBlockWindow;

  @NonNull
  public final RowSettingsSwitchBinding rowDisableCookie;

  @NonNull
  public final RowSettingsSwitchBinding rowDisableJs;

  @NonNull
  public final RowSettingsSwitchBinding rowFollowSystem;

  @NonNull
  public final RowSettingsSwitchSubBinding rowForceZoom;

  @NonNull
  public final RowSettingsSwitchBinding rowKeepScreenOn;

  @NonNull
  public final RowSettingsNavBinding rowSearchEngine;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final View statusBarPad;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes every reference already resolved and performs no lookups or checks, so a fully populated
   * instance is only obtained through bind.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull RowSettingsSwitchBinding rowAdBlock,
      @NonNull RowSettingsSwitchSubBinding rowAggressive,
      @NonNull RowSettingsSwitchSubBinding rowAllowWindow,
      @NonNull RowSettingsCheckboxBinding rowBlockWindow,
      @NonNull RowSettingsSwitchBinding rowDisableCookie,
      @NonNull RowSettingsSwitchBinding rowDisableJs,
      @NonNull RowSettingsSwitchBinding rowFollowSystem,
      @NonNull RowSettingsSwitchSubBinding rowForceZoom,
      @NonNull RowSettingsSwitchBinding rowKeepScreenOn,
      @NonNull RowSettingsNavBinding rowSearchEngine, @NonNull NestedScrollView scroll,
      @NonNull View statusBarPad, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rowAdBlock = rowAdBlock;
    this.rowAggressive = rowAggressive;
    this.rowAllowWindow = rowAllowWindow;
    this.rowBlockWindow = rowBlockWindow;
    this.rowDisableCookie = rowDisableCookie;
    this.rowDisableJs = rowDisableJs;
    this.rowFollowSystem = rowFollowSystem;
    this.rowForceZoom = rowForceZoom;
    this.rowKeepScreenOn = rowKeepScreenOn;
    this.rowSearchEngine = rowSearchEngine;
    this.scroll = scroll;
    this.statusBarPad = statusBarPad;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only supplies layout params, and the manual addView
    // below means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids are checked in field order, so with both rowDisableJs and scroll missing the break
      // happens at rowDisableJs and that id is reported.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rowAdBlock;
      // Looked up as a plain View because only the row's outer view is located here; its typing is
      // left to RowSettingsSwitchBinding.bind on the next step.
      View rowAdBlock = ViewBindings.findChildViewById(rootView, id);
      if (rowAdBlock == null) {
        break missingId;
      }
      // Each row is bound right after its own null check, before the next id is looked up, so
      // earlier rows' bind calls have already run when a later top-level view turns out to be
      // missing.
      RowSettingsSwitchBinding binding_rowAdBlock = RowSettingsSwitchBinding.bind(rowAdBlock);

      id = R.id.rowAggressive;
      View rowAggressive = ViewBindings.findChildViewById(rootView, id);
      if (rowAggressive == null) {
        break missingId;
      }
      // rowAggressive, rowAllowWindow and rowForceZoom share RowSettingsSwitchSubBinding, so they
      // expose the same set of fields.
      RowSettingsSwitchSubBinding binding_rowAggressive = RowSettingsSwitchSubBinding.bind(rowAggressive);

      id = R.id.rowAllowWindow;
      View rowAllowWindow = ViewBindings.findChildViewById(rootView, id);
      if (rowAllowWindow == null) {
        break missingId;
      }
      RowSettingsSwitchSubBinding binding_rowAllowWindow = RowSettingsSwitchSubBinding.bind(rowAllowWindow);

      id = R.id.rowBlockWindow;
      View rowBlockWindow = ViewBindings.findChildViewById(rootView, id);
      if (rowBlockWindow == null) {
        break missingId;
      }
      // rowBlockWindow is the only row bound as RowSettingsCheckboxBinding.
      RowSettingsCheckboxBinding binding_rowBlockWindow = RowSettingsCheckboxBinding.bind(rowBlockWindow);

      id = R.id.rowDisableCookie;
      View rowDisableCookie = ViewBindings.findChildViewById(rootView, id);
      if (rowDisableCookie == null) {
        break missingId;
      }
      RowSettingsSwitchBinding binding_rowDisableCookie = RowSettingsSwitchBinding.bind(rowDisableCookie);

      id = R.id.rowDisableJs;
      View rowDisableJs = ViewBindings.findChildViewById(rootView, id);
      if (rowDisableJs == null) {
        break missingId;
      }
      RowSettingsSwitchBinding binding_rowDisableJs = RowSettingsSwitchBinding.bind(rowDisableJs);

      id = R.id.rowFollowSystem;
      View rowFollowSystem = ViewBindings.findChildViewById(rootView, id);
      if (rowFollowSystem == null) {
        break missingId;
      }
      RowSettingsSwitchBinding binding_rowFollowSystem = RowSettingsSwitchBinding.bind(rowFollowSystem);

      id = R.id.rowForceZoom;
      View rowForceZoom = ViewBindings.findChildViewById(rootView, id);
      if (rowForceZoom == null) {
        break missingId;
      }
      RowSettingsSwitchSubBinding binding_rowForceZoom = RowSettingsSwitchSubBinding.bind(rowForceZoom);

      id = R.id.rowKeepScreenOn;
      View rowKeepScreenOn = ViewBindings.findChildViewById(rootView, id);
      if (rowKeepScreenOn == null) {
        break missingId;
      }
      RowSettingsSwitchBinding binding_rowKeepScreenOn = RowSettingsSwitchBinding.bind(rowKeepScreenOn);

      id = R.id.rowSearchEngine;
      View rowSearchEngine = ViewBindings.findChildViewById(rootView, id);
      if (rowSearchEngine == null) {
        break missingId;
      }
      // rowSearchEngine is the only row bound as RowSettingsNavBinding.
      RowSettingsNavBinding binding_rowSearchEngine = RowSettingsNavBinding.bind(rowSearchEngine);

      // From here on the lookups are plain views again, with no nested bind.
      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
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

      // rootView is cast unchecked only after every lookup above has succeeded; a root that is not
      // a ConstraintLayout throws ClassCastException, not the missing-view error.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, btnBack, binding_rowAdBlock,
          binding_rowAggressive, binding_rowAllowWindow, binding_rowBlockWindow,
          binding_rowDisableCookie, binding_rowDisableJs, binding_rowFollowSystem,
          binding_rowForceZoom, binding_rowKeepScreenOn, binding_rowSearchEngine, scroll,
          statusBarPad, tvTitle);
    }
    // Only reached by a break, so id is the first missing top-level id, e.g.
    // "com.jalvinor.browser:id/rowDisableJs".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
