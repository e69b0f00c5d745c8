/*
 * Gives typed access to the views of the about screen layout, whose root is a DrawerLayout.
 * inflate builds the layout and hands it to bind. bind looks up each required child by id and
 * builds the binding only when all are found; otherwise it throws. The navigation include is
 * wrapped in its own NavigationViewBinding instead of a plain view.
 */
package ru.melvivan.esport.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melvivan.esport.android.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * The inflated root; drawerLayout below refers to this same object, so both fields point at one
   * view.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView fragmentMain;

  /**
   * A nested binding for the included navigation layout, reached through the include's id on this
   * root.
   */
  @NonNull
  public final NavigationViewBinding navigationInclude;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAboutBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull FragmentContainerView fragmentMain, @NonNull NavigationViewBinding navigationInclude,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.fragmentMain = fragmentMain;
    this.navigationInclude = navigationInclude;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root can be bound first; attaching is then done manually
    // below.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set
    int id;
    // id always holds the id being looked up, so a break reports exactly the view that failed; the
    // first missing one in lookup order wins.
    missingId: {
      // The root itself serves as the drawer; a root of another type throws ClassCastException
      // here, before any lookup.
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
      // Only reached once the include view exists; its children are checked by
      // NavigationViewBinding.bind.
      NavigationViewBinding binding_navigationInclude = NavigationViewBinding.bind(navigationInclude);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All three lookups succeeded, so every non-null field is filled.
      return new ActivityAboutBinding((DrawerLayout) rootView, drawerLayout, fragmentMain,
          binding_navigationInclude, toolbar);
    }
    // getResourceName turns the numeric id into its readable resource name, for example one ending
    // in fragment_main, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
