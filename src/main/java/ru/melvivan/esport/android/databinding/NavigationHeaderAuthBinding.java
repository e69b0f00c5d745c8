/*
 * Binds the navigation_header_auth layout: a ConstraintLayout root holding four Guideline views,
 * an arrow image, an avatar image view and a nickname text view. The inflate overloads build the
 * tree and delegate to bind. bind looks up all seven children by id in a fixed order and builds
 * the binding only if each one exists; otherwise it throws, naming the first absent id. The fields
 * are final and set once, so the binding always points at the views found when it was bound.
 */
package ru.melvivan.esport.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.melvivan.esport.android.R;

public final class NavigationHeaderAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four guidelines are ConstraintLayout positioning helpers, but they are bound like any
   * other child, so each must be present in the layout or bind fails.
   */
  @NonNull
  public final Guideline lineBottom;

  @NonNull
  public final Guideline lineLeft;

  @NonNull
  public final Guideline lineRight;

  @NonNull
  public final Guideline lineTop;

  @NonNull
  public final AppCompatImageView navArrow;

  /**
   * A Fresco image view; the binding only exposes it, and loading an image into it is up to the
   * caller.
   */
  @NonNull
  public final SimpleDraweeView navAvatar;

  @NonNull
  public final AppCompatTextView navNick;

  private NavigationHeaderAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline lineBottom, @NonNull Guideline lineLeft, @NonNull Guideline lineRight,
      @NonNull Guideline lineTop, @NonNull AppCompatImageView navArrow,
      @NonNull SimpleDraweeView navAvatar, @NonNull AppCompatTextView navNick) {
    this.rootView = rootView;
    this.lineBottom = lineBottom;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.lineTop = lineTop;
    this.navArrow = navArrow;
    this.navAvatar = navAvatar;
    this.navNick = navNick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationHeaderAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationHeaderAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it happens below, so bind sees the
    // same root whether or not it is attached, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.navigation_header_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationHeaderAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order bottom, left, right, top guideline, then arrow, avatar, nick. The
    // first null breaks out with id still set to that view's id, so later views are never
    // searched.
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

      id = R.id.nav_arrow;
      AppCompatImageView navArrow = ViewBindings.findChildViewById(rootView, id);
      if (navArrow == null) {
        break missingId;
      }

      id = R.id.nav_avatar;
      SimpleDraweeView navAvatar = ViewBindings.findChildViewById(rootView, id);
      if (navAvatar == null) {
        break missingId;
      }

      id = R.id.nav_nick;
      AppCompatTextView navNick = ViewBindings.findChildViewById(rootView, id);
      if (navNick == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new NavigationHeaderAuthBinding((ConstraintLayout) rootView, lineBottom, lineLeft,
          lineRight, lineTop, navArrow, navAvatar, navNick);
    }
    // getResourceName gives "package:type/name", e.g.
    // "ru.melvivan.esport.android:id/nav_nick" when the nickname view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
