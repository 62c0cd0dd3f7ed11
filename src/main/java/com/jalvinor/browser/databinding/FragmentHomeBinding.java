/*
 * Wraps the home layout's views in one object, so callers reach each view through a typed final
 * field instead of repeated id lookups. Every instance comes from bind. The inflate overloads
 * build the view tree and hand its root to bind. bind looks up all seventeen child views in a
 * fixed order and throws at the first one that is absent. Otherwise it passes them with the root
 * to the private constructor, and getRoot later returns that same root for the caller to place on
 * screen.
 */
package com.jalvinor.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvinor.browser.R;

/**
 * Holds the views of R.layout.fragment_home: the home page, the web page container and the input
 * sheet. HomeFragment inflates the layout itself and calls bind on its view.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and reached only through getRoot; bind casts it to
   * FrameLayout, so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is final and set once by the constructor, and bind never passes null
   * for any of them, so callers can use them without null checks for the binding's lifetime.
   */
  @NonNull
  public final TextView btnConnect;

  @NonNull
  public final ImageView btnLangDrop;

  @NonNull
  public final EditText etQuery;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivEngine;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout langGroup;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout omniboxSheet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvShortcuts;

  @NonNull
  public final TextView tvEngine;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout webContainer;

  @NonNull
  public final WebView webView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull TextView btnConnect,
      @NonNull ImageView btnLangDrop, @NonNull EditText etQuery, @NonNull ImageView ivClose,
      @NonNull ImageView ivDel, @NonNull ImageView ivEngine, @NonNull ImageView ivScan,
      @NonNull LinearLayout langGroup, @NonNull LinearLayout llInput,
      @NonNull LinearLayout omniboxSheet, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvShortcuts, @NonNull TextView tvEngine, @NonNull TextView tvHint,
      @NonNull TextView tvTitle, @NonNull FrameLayout webContainer, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnLangDrop = btnLangDrop;
    this.etQuery = etQuery;
    this.ivClose = ivClose;
    this.ivDel = ivDel;
    this.ivEngine = ivEngine;
    this.ivScan = ivScan;
    this.langGroup = langGroup;
    this.llInput = llInput;
    this.omniboxSheet = omniboxSheet;
    this.progressBar = progressBar;
    this.rvShortcuts = rvShortcuts;
    this.tvEngine = tvEngine;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
    this.webContainer = webContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root object on every call; no view is created here.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes of the XML root are not applied, and the root stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing view, the root has
    // already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the error names the first missing view.
    int id;
    // The labeled block gives failures one exit: any break skips the return and lands on the error
    // code below, with id still holding the view that was not found.
    missingId: {
      id = R.id.btnConnect;
      // findChildViewById searches only the descendants of rootView, not rootView itself. It
      // returns null when no descendant has the id or when rootView is not a ViewGroup. A found
      // view of the wrong type fails with ClassCastException at this assignment.
      TextView btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btnLangDrop;
      ImageView btnLangDrop = ViewBindings.findChildViewById(rootView, id);
      if (btnLangDrop == null) {
        break missingId;
      }

      id = R.id.etQuery;
      EditText etQuery = ViewBindings.findChildViewById(rootView, id);
      if (etQuery == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivEngine;
      ImageView ivEngine = ViewBindings.findChildViewById(rootView, id);
      if (ivEngine == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.langGroup;
      LinearLayout langGroup = ViewBindings.findChildViewById(rootView, id);
      if (langGroup == null) {
        break missingId;
      }

      id = R.id.llInput;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.omniboxSheet;
      LinearLayout omniboxSheet = ViewBindings.findChildViewById(rootView, id);
      if (omniboxSheet == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvShortcuts;
      RecyclerView rvShortcuts = ViewBindings.findChildViewById(rootView, id);
      if (rvShortcuts == null) {
        break missingId;
      }

      id = R.id.tvEngine;
      TextView tvEngine = ViewBindings.findChildViewById(rootView, id);
      if (tvEngine == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webContainer;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all seventeen views were found.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a missing child view is reported
      // before a wrong root type would be.
      return new FragmentHomeBinding((FrameLayout) rootView, btnConnect, btnLangDrop, etQuery,
          ivClose, ivDel, ivEngine, ivScan, langGroup, llInput, omniboxSheet, progressBar,
          rvShortcuts, tvEngine, tvHint, tvTitle, webContainer, webView);
    }
    // getResourceName returns the full package:type/entry name, so a missing web view gives a
    // message ending in id/webView rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means any binding that bind returns is fully populated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
