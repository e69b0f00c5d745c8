/*
 * Binds the listview_game layout to typed fields for a container, an image, a fund text, a title
 * and a short description, rooted in a FrameLayout. The inflate overloads build the layout and
 * pass its root to bind, and bind can also be called directly on an inflated root. Every child,
 * including the container, must be found by id, or bind throws an exception naming the first one
 * missing.
 */
package ru.melvivan.esport.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.melvivan.esport.android.R;

public final class ListviewGameBinding implements ViewBinding {
  /**
   * A FrameLayout distinct from listviewContainer, because here the container is a child found by
   * id, not the root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout listviewContainer;

  @NonNull
  public final SimpleDraweeView listviewImage;

  @NonNull
  public final TextView listviewItemFund;

  @NonNull
  public final TextView listviewItemShortDescription;

  @NonNull
  public final TextView listviewItemTitle;

  private ListviewGameBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout listviewContainer, @NonNull SimpleDraweeView listviewImage,
      @NonNull TextView listviewItemFund, @NonNull TextView listviewItemShortDescription,
      @NonNull TextView listviewItemTitle) {
    this.rootView = rootView;
    this.listviewContainer = listviewContainer;
    this.listviewImage = listviewImage;
    this.listviewItemFund = listviewItemFund;
    this.listviewItemShortDescription = listviewItemShortDescription;
    this.listviewItemTitle = listviewItemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attachment stays under attachToParent. The parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.listview_game, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the first lookup here, so a layout without listview_container fails
      // before any other id is checked.
      id = R.id.listview_container;
      LinearLayout listviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (listviewContainer == null) {
        break missingId;
      }

      id = R.id.listview_image;
      SimpleDraweeView listviewImage = ViewBindings.findChildViewById(rootView, id);
      if (listviewImage == null) {
        break missingId;
      }

      // The fund text has no counterpart in the game_big binding. A layout lacking it is rejected
      // here, with this id named.
      id = R.id.listview_item_fund;
      TextView listviewItemFund = ViewBindings.findChildViewById(rootView, id);
      if (listviewItemFund == null) {
        break missingId;
      }

      id = R.id.listview_item_short_description;
      TextView listviewItemShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (listviewItemShortDescription == null) {
        break missingId;
      }

      id = R.id.listview_item_title;
      TextView listviewItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (listviewItemTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only at this point, so a root of another type passes every
      // lookup and then throws ClassCastException rather than the missing-id error.
      return new ListviewGameBinding((FrameLayout) rootView, listviewContainer, listviewImage,
          listviewItemFund, listviewItemShortDescription, listviewItemTitle);
    }
    // id still holds the last id tried, which is the one that failed, and getResourceName turns it
    // into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
