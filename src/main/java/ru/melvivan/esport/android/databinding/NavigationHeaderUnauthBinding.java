/*
 * Binds the navigation_header_unauth layout, a ConstraintLayout root with four Guideline views and
 * a single login button. Callers get an instance from inflate, which inflates and then binds, or
 * from bind on an existing root. bind checks the five children in order and throws on the first
 * one missing. It uses the same line_bottom, line_left, line_right and line_top id constants as
 * the auth header binding, so one set of ids resolves the guidelines in either header.
 */
package ru.melvivan.esport.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melvivan.esport.android.R;

public final class NavigationHeaderUnauthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline lineBottom;

  @NonNull
  public final Guideline lineLeft;

  @NonNull
  public final Guideline lineRight;

  @NonNull
  public final Guideline lineTop;

  /**
   * The only interactive view bound here; click listeners must be attached by the caller.
   */
  @NonNull
  public final AppCompatButton navActionLogin;

  private NavigationHeaderUnauthBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline lineBottom, @NonNull Guideline lineLeft, @NonNull Guideline lineRight,
      @NonNull Guideline lineTop, @NonNull AppCompatButton navActionLogin) {
    this.rootView = rootView;
    this.lineBottom = lineBottom;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.lineTop = lineTop;
    this.navActionLogin = navActionLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationHeaderUnauthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationHeaderUnauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; with attachToParent true a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.navigation_header_unauth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationHeaderUnauthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after break missingId it holds the id that returned
    // null. For example, if only the button is absent, id is nav_action_login when the block
    // exits.
    missingId: {
      id = R.id.line_bottom;
      Guideline lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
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

      id = R.id.line_top;
      Guideline lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.nav_action_login;
      AppCompatButton navActionLogin = ViewBindings.findChildViewById(rootView, id);
      if (navActionLogin == null) {
        break missingId;
      }

      return new NavigationHeaderUnauthBinding((ConstraintLayout) rootView, lineBottom, lineLeft,
          lineRight, lineTop, navActionLogin);
    }
    // Builds the error text from the full resource name of that id, so the exception identifies
    // the exact view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
