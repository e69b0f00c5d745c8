/*
 * Holds typed references to the views of the about-screen layout so callers reach them without
 * looking up ids again. Callers use either inflate overload, which inflates
 * R.layout.fragment_about and passes the root to bind, or call bind directly on a view that is
 * already inflated. bind looks up the eleven required children by id in a fixed order. It builds
 * the holder only when all of them are found, and the first missing one ends the lookup with a
 * NullPointerException naming that id. getRoot returns the FrameLayout the layout was inflated as.
 */
package ru.melvivan.esport.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melvivan.esport.android.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button actionInfoLicenseAgreement;

  @NonNull
  public final Button actionInfoPublicOfferT2;

  @NonNull
  public final Button actionInfoPublicOfferT2cups;

  @NonNull
  public final Button actionInfoPublicOfferT2not;

  @NonNull
  public final Button actionInfoUserAgreement;

  @NonNull
  public final TextView helpAppName;

  @NonNull
  public final TextView helpAppVersion;

  @NonNull
  public final Guideline lineLeft;

  @NonNull
  public final Guideline lineRight;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textVersionLabel;

  /**
   * Private so that instances come only from bind, which passes a value for every field only after
   * checking each one for null.
   */
  private FragmentAboutBinding(@NonNull FrameLayout rootView,
      @NonNull Button actionInfoLicenseAgreement, @NonNull Button actionInfoPublicOfferT2,
      @NonNull Button actionInfoPublicOfferT2cups, @NonNull Button actionInfoPublicOfferT2not,
      @NonNull Button actionInfoUserAgreement, @NonNull TextView helpAppName,
      @NonNull TextView helpAppVersion, @NonNull Guideline lineLeft, @NonNull Guideline lineRight,
      @NonNull NestedScrollView scrollView, @NonNull TextView textVersionLabel) {
    this.rootView = rootView;
    this.actionInfoLicenseAgreement = actionInfoLicenseAgreement;
    this.actionInfoPublicOfferT2 = actionInfoPublicOfferT2;
    this.actionInfoPublicOfferT2cups = actionInfoPublicOfferT2cups;
    this.actionInfoPublicOfferT2not = actionInfoPublicOfferT2not;
    this.actionInfoUserAgreement = actionInfoUserAgreement;
    this.helpAppName = helpAppName;
    this.helpAppVersion = helpAppVersion;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.scrollView = scrollView;
    this.textVersionLabel = textVersionLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_* attributes are not applied until something attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach so that the inflater returns the layout's own root, which
    // bind needs, rather than the parent. The parent is still used to build the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here, before any view
      // is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup assigns id before searching, so breaking out leaves id holding the first missing
    // view. The order of these steps therefore decides which id is reported when several views are
    // absent.
    missingId: {
      id = R.id.action_info_license_agreement;
      // findChildViewById searches the descendants of rootView. A view with the right id but the
      // wrong type would fail on the implicit cast to Button rather than produce null.
      Button actionInfoLicenseAgreement = ViewBindings.findChildViewById(rootView, id);
      if (actionInfoLicenseAgreement == null) {
        break missingId;
      }

      id = R.id.action_info_public_offer_t2;
      Button actionInfoPublicOfferT2 = ViewBindings.findChildViewById(rootView, id);
      if (actionInfoPublicOfferT2 == null) {
        break missingId;
      }

      id = R.id.action_info_public_offer_t2cups;
      Button actionInfoPublicOfferT2cups = ViewBindings.findChildViewById(rootView, id);
      if (actionInfoPublicOfferT2cups == null) {
        break missingId;
      }

      id = R.id.action_info_public_offer_t2not;
      Button actionInfoPublicOfferT2not = ViewBindings.findChildViewById(rootView, id);
      if (actionInfoPublicOfferT2not == null) {
        break missingId;
      }

      id = R.id.action_info_user_agreement;
      Button actionInfoUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (actionInfoUserAgreement == null) {
        break missingId;
      }

      id = R.id.help_app_name;
      TextView helpAppName = ViewBindings.findChildViewById(rootView, id);
      if (helpAppName == null) {
        break missingId;
      }

      id = R.id.help_app_version;
      TextView helpAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (helpAppVersion == null) {
        break missingId;
      }

      id = R.id.line_left;
      Guideline lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.line_right;
      Guideline lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textVersionLabel;
      TextView textVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (textVersionLabel == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null views.
      return new FragmentAboutBinding((FrameLayout) rootView, actionInfoLicenseAgreement,
          actionInfoPublicOfferT2, actionInfoPublicOfferT2cups, actionInfoPublicOfferT2not,
          actionInfoUserAgreement, helpAppName, helpAppVersion, lineLeft, lineRight, scrollView,
          textVersionLabel);
    }
    // Turns the numeric id into a readable resource name of the form package:id/entry, so the
    // message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
