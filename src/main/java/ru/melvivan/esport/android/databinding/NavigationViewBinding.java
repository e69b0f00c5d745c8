/*
 * Binds the navigation_view layout, whose root NavigationView is exposed twice, as getRoot() and
 * as the navigation field. The root contains six further NavigationView children and one
 * ComposeView, each resolved by id in bind. inflate builds the tree and passes it to bind. bind
 * casts the root up front, then looks up each child in order, and returns a binding only when all
 * seven are found.
 */
package ru.melvivan.esport.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import ru.melvivan.esport.android.R;

public final class NavigationViewBinding implements ViewBinding {
  @NonNull
  private final NavigationView rootView;

  /**
   * Same instance as rootView: the root view carries this id, so bind assigns it by cast rather
   * than by lookup.
   */
  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final NavigationView navigationAdvanced;

  @NonNull
  public final NavigationView navigationCommercial;

  @NonNull
  public final NavigationView navigationCommon;

  /**
   * A ComposeView hosts Jetpack Compose content inside this view tree; the binding only holds the
   * reference, and setting content is left to the caller.
   */
  @NonNull
  public final ComposeView navigationComposeView;

  @NonNull
  public final NavigationView navigationPremium;

  @NonNull
  public final NavigationView navigationProfile;

  @NonNull
  public final NavigationView navigationSettings;

  private NavigationViewBinding(@NonNull NavigationView rootView,
      @NonNull NavigationView navigation, @NonNull NavigationView navigationAdvanced,
      @NonNull NavigationView navigationCommercial, @NonNull NavigationView navigationCommon,
      @NonNull ComposeView navigationComposeView, @NonNull NavigationView navigationPremium,
      @NonNull NavigationView navigationProfile, @NonNull NavigationView navigationSettings) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.navigationAdvanced = navigationAdvanced;
    this.navigationCommercial = navigationCommercial;
    this.navigationCommon = navigationCommon;
    this.navigationComposeView = navigationComposeView;
    this.navigationPremium = navigationPremium;
    this.navigationProfile = navigationProfile;
    this.navigationSettings = navigationSettings;
  }

  @Override
  @NonNull
  public NavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is attached below when asked and must then be
    // non-null.
    View root = inflater.inflate(R.layout.navigation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    NavigationView navigation = (NavigationView) rootView;

    // Records the id currently being searched for; its value when the block is left identifies the
    // missing child.
    int id;
    // Children are checked in the order advanced, commercial, common, compose view, premium,
    // profile, settings. A null result exits the block early with that id and skips the remaining
    // lookups.
    missingId: {
      id = R.id.navigation_advanced;
      NavigationView navigationAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (navigationAdvanced == null) {
        break missingId;
      }

      id = R.id.navigation_commercial;
      NavigationView navigationCommercial = ViewBindings.findChildViewById(rootView, id);
      if (navigationCommercial == null) {
        break missingId;
      }

      id = R.id.navigation_common;
      NavigationView navigationCommon = ViewBindings.findChildViewById(rootView, id);
      if (navigationCommon == null) {
        break missingId;
      }

      id = R.id.navigation_compose_view;
      ComposeView navigationComposeView = ViewBindings.findChildViewById(rootView, id);
      if (navigationComposeView == null) {
        break missingId;
      }

      id = R.id.navigation_premium;
      NavigationView navigationPremium = ViewBindings.findChildViewById(rootView, id);
      if (navigationPremium == null) {
        break missingId;
      }

      id = R.id.navigation_profile;
      NavigationView navigationProfile = ViewBindings.findChildViewById(rootView, id);
      if (navigationProfile == null) {
        break missingId;
      }

      id = R.id.navigation_settings;
      NavigationView navigationSettings = ViewBindings.findChildViewById(rootView, id);
      if (navigationSettings == null) {
        break missingId;
      }

      // rootView is cast again here although navigation already holds the same cast, so both
      // fields point at one object.
      return new NavigationViewBinding((NavigationView) rootView, navigation, navigationAdvanced,
          navigationCommercial, navigationCommon, navigationComposeView, navigationPremium,
          navigationProfile, navigationSettings);
    }
    // e.g. a missing settings menu yields "Missing required view with ID:
    // ru.melvivan.esport.android:id/navigation_settings".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
