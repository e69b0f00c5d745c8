/*
 * Gives typed access to the launch screen layout, rooted at a DrawerLayout. inflate creates the
 * layout and passes it to bind. bind resolves two text views, two guidelines, the navigation
 * include and the toolbar by id, in a fixed order. Only when every lookup succeeds is the binding
 * built; the first miss throws with that view's resource name.
 */
package ru.melvivan.esport.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melvivan.esport.android.R;

public final class ActivityLaunchBinding implements ViewBinding {
  /**
   * Same object as drawerLayout; getRoot returns it so callers can set it as the activity content.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView launchStatus;

  @NonNull
  public final TextView launchTitle;

  /**
   * lineLeft and lineRight are ConstraintLayout guidelines; they hold no content but are required,
   * so their absence fails binding like any other view.
   */
  @NonNull
  public final Guideline lineLeft;

  @NonNull
  public final Guideline lineRight;

  /**
   * Wraps the included navigation layout; its own bind checks the views inside it.
   */
  @NonNull
  public final NavigationViewBinding navigationInclude;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLaunchBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView launchStatus,
      @NonNull TextView launchTitle, @NonNull Guideline lineLeft, @NonNull Guideline lineRight,
      @NonNull NavigationViewBinding navigationInclude, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.launchStatus = launchStatus;
    this.launchTitle = launchTitle;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.navigationInclude = navigationInclude;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind can run on the new root; attachment, if requested, is done next.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set
    int id;
    // Each step sets id before its lookup. If, say, both launch_title and toolbar are absent, the
    // break happens at launch_title, because checks run status, title, left, right, include,
    // toolbar.
    missingId: {
      // Cast without a lookup: the root is the drawer, and a non-DrawerLayout root throws
      // ClassCastException before any id is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.launch_status;
      TextView launchStatus = ViewBindings.findChildViewById(rootView, id);
      if (launchStatus == null) {
        break missingId;
      }

      id = R.id.launch_title;
      TextView launchTitle = ViewBindings.findChildViewById(rootView, id);
      if (launchTitle == null) {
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

      id = R.id.navigationInclude;
      View navigationInclude = ViewBindings.findChildViewById(rootView, id);
      if (navigationInclude == null) {
        break missingId;
      }
      // Runs only after the include is found, so the nested bind always gets a non-null view.
      NavigationViewBinding binding_navigationInclude = NavigationViewBinding.bind(navigationInclude);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new ActivityLaunchBinding((DrawerLayout) rootView, drawerLayout, launchStatus,
          launchTitle, lineLeft, lineRight, binding_navigationInclude, toolbar);
    }
    // Converts the id left by the failing step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
