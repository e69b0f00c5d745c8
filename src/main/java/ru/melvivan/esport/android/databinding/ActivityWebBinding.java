/*
 * Binds a layout whose root is a DrawerLayout containing an included content layout, an included
 * navigation layout, a toolbar, and two containers named for video and non-video content. inflate
 * produces a detached root, and bind resolves each part by id. bind turns the two included
 * subtrees into their own bindings, ContentWebBinding and NavigationViewBinding. If any required
 * id is absent, bind throws with that id's resource name.
 */
package ru.melvivan.esport.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melvivan.esport.android.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Nested binding for the included content subtree; views inside it are reached through this
   * binding, not through fields here.
   */
  @NonNull
  public final ContentWebBinding content;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationViewBinding navigationInclude;

  @NonNull
  public final LinearLayout nonVideoLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout videoLayout;

  private ActivityWebBinding(@NonNull DrawerLayout rootView, @NonNull ContentWebBinding content,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationViewBinding navigationInclude,
      @NonNull LinearLayout nonVideoLayout, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout videoLayout) {
    this.rootView = rootView;
    this.content = content;
    this.drawerLayout = drawerLayout;
    this.navigationInclude = navigationInclude;
    this.nonVideoLayout = nonVideoLayout;
    this.toolbar = toolbar;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets layout params resolve against parent while still
    // returning the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its resource name is then reported.
    int id;
    missingId: {
      id = R.id.content;
      // content is checked before the root is cast, so a missing content id is reported ahead of a
      // root that is not a DrawerLayout.
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      ContentWebBinding binding_content = ContentWebBinding.bind(content);

      // The root is taken directly because the child search never returns rootView itself;
      // drawerLayout and the root field end up as the same object.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.navigationInclude;
      View navigationInclude = ViewBindings.findChildViewById(rootView, id);
      if (navigationInclude == null) {
        break missingId;
      }
      NavigationViewBinding binding_navigationInclude = NavigationViewBinding.bind(navigationInclude);

      id = R.id.nonVideoLayout;
      LinearLayout nonVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonVideoLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the two nested bind calls have already run by
      // this point.
      return new ActivityWebBinding((DrawerLayout) rootView, binding_content, drawerLayout,
          binding_navigationInclude, nonVideoLayout, toolbar, videoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
