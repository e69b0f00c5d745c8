/*
 * Binds the listview_ladder layout to typed fields for a title, a description and two
 * SimpleDraweeView images, with the LinearLayout root doubling as the container. The inflate
 * overloads build the layout and delegate to bind, and bind can also be called on any already
 * inflated root. bind checks each required child by id in a fixed order and throws, naming the
 * first id it cannot find, so a returned binding never holds a null view.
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

public final class ListviewLadderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Identical to rootView, because bind hands the cast root to both parameters.
   */
  @NonNull
  public final LinearLayout listviewLadderContainer;

  @NonNull
  public final TextView listviewLadderDescription;

  @NonNull
  public final SimpleDraweeView listviewLadderImage;

  @NonNull
  public final TextView listviewLadderTitle;

  @NonNull
  public final SimpleDraweeView listviewLadderUserImage;

  private ListviewLadderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listviewLadderContainer, @NonNull TextView listviewLadderDescription,
      @NonNull SimpleDraweeView listviewLadderImage, @NonNull TextView listviewLadderTitle,
      @NonNull SimpleDraweeView listviewLadderUserImage) {
    this.rootView = rootView;
    this.listviewLadderContainer = listviewLadderContainer;
    this.listviewLadderDescription = listviewLadderDescription;
    this.listviewLadderImage = listviewLadderImage;
    this.listviewLadderTitle = listviewLadderTitle;
    this.listviewLadderUserImage = listviewLadderUserImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewLadderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewLadderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params during inflation. Attaching is a separate,
    // optional step.
    View root = inflater.inflate(R.layout.listview_ladder, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewLadderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Using the root as the container avoids a lookup, but a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout listviewLadderContainer = (LinearLayout) rootView;

      // Order is description, image, title, then user image. If both images are missing, only
      // listview_ladder_image is reported, since it breaks first.
      id = R.id.listview_ladder_description;
      TextView listviewLadderDescription = ViewBindings.findChildViewById(rootView, id);
      if (listviewLadderDescription == null) {
        break missingId;
      }

      id = R.id.listview_ladder_image;
      SimpleDraweeView listviewLadderImage = ViewBindings.findChildViewById(rootView, id);
      if (listviewLadderImage == null) {
        break missingId;
      }

      id = R.id.listview_ladder_title;
      TextView listviewLadderTitle = ViewBindings.findChildViewById(rootView, id);
      if (listviewLadderTitle == null) {
        break missingId;
      }

      id = R.id.listview_ladder_user_image;
      SimpleDraweeView listviewLadderUserImage = ViewBindings.findChildViewById(rootView, id);
      if (listviewLadderUserImage == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views, so every field of the new binding is
      // non-null.
      return new ListviewLadderBinding((LinearLayout) rootView, listviewLadderContainer,
          listviewLadderDescription, listviewLadderImage, listviewLadderTitle,
          listviewLadderUserImage);
    }
    // Converts the id left at the break into its resource name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
