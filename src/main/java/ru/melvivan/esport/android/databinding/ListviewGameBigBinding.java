/*
 * Binds the listview_game_big layout, whose LinearLayout root doubles as the container, to typed
 * fields for an image, a title and a short description. Callers either inflate through one of the
 * inflate overloads, which hand the root to bind, or call bind on a root they already hold. A
 * missing child id stops bind with an exception naming that id.
 */
package ru.melvivan.esport.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.melvivan.esport.android.R;

public final class ListviewGameBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind casts the root and passes it for both parameters.
   */
  @NonNull
  public final LinearLayout listviewContainer;

  @NonNull
  public final SimpleDraweeView listviewImage;

  @NonNull
  public final TextView listviewItemShortDescription;

  @NonNull
  public final TextView listviewItemTitle;

  private ListviewGameBigBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listviewContainer, @NonNull SimpleDraweeView listviewImage,
      @NonNull TextView listviewItemShortDescription, @NonNull TextView listviewItemTitle) {
    this.rootView = rootView;
    this.listviewContainer = listviewContainer;
    this.listviewImage = listviewImage;
    this.listviewItemShortDescription = listviewItemShortDescription;
    this.listviewItemTitle = listviewItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewGameBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewGameBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching, if requested, happens
    // separately just below.
    View root = inflater.inflate(R.layout.listview_game_big, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewGameBigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, so no lookup is needed, but a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout listviewContainer = (LinearLayout) rootView;

      // Checked in order (image, short description, title); the first id whose lookup returns null
      // is the one named in the error.
      id = R.id.listview_image;
      SimpleDraweeView listviewImage = ViewBindings.findChildViewById(rootView, id);
      if (listviewImage == null) {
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

      return new ListviewGameBigBinding((LinearLayout) rootView, listviewContainer, listviewImage,
          listviewItemShortDescription, listviewItemTitle);
    }
    // The resource name of the id held at the break, for example the title's name when only
    // listview_item_title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
