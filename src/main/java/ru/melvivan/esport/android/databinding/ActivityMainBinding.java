/*
 * Gives typed access to the main screen layout: a DrawerLayout root with bottom navigation, a
 * ComposeView for the toolbar, a fragment container and the navigation include. inflate creates
 * the layout and delegates to bind. bind finds each child by id and builds the binding only when
 * all are present. Unlike the other two bindings, this layout has no Toolbar view; the toolbar
 * area is a ComposeView.
 */
package ru.melvivan.esport.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ru.melvivan.esport.android.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Also exposed as drawerLayout; the two fields hold the same view.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * A Compose host stored as a plain field, with its content supplied elsewhere.
   */
  @NonNull
  public final ComposeView composeViewToolbar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView fragmentMain;

  @NonNull
  public final NavigationViewBinding navigationInclude;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull ComposeView composeViewToolbar,
      @NonNull DrawerLayout drawerLayout, @NonNull FragmentContainerView fragmentMain,
      @NonNull NavigationViewBinding navigationInclude) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.composeViewToolbar = composeViewToolbar;
    this.drawerLayout = drawerLayout;
    this.fragmentMain = fragmentMain;
    this.navigationInclude = navigationInclude;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind works on the detached root; attachment follows if
    // requested.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set
    int id;
    // Lookup order is bottom_navigation, compose_view_toolbar, then the root cast, fragment_main
    // and navigationInclude; the id field always names the view being checked.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.compose_view_toolbar;
      ComposeView composeViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (composeViewToolbar == null) {
        break missingId;
      }

      // The cast comes after two lookups here. So a non-drawer root missing bottom_navigation
      // throws the missing-view NullPointerException, not ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fragment_main;
      FragmentContainerView fragmentMain = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMain == null) {
        break missingId;
      }

      id = R.id.navigationInclude;
      View navigationInclude = ViewBindings.findChildViewById(rootView, id);
      if (navigationInclude == null) {
        break missingId;
      }
      // Built only after the include view is confirmed present.
      NavigationViewBinding binding_navigationInclude = NavigationViewBinding.bind(navigationInclude);

      // All four lookups succeeded and the root cast held, so every field is non-null.
      return new ActivityMainBinding((DrawerLayout) rootView, bottomNavigation, composeViewToolbar,
          drawerLayout, fragmentMain, binding_navigationInclude);
    }
    // Turns the id of the first missing view into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
