/*
 * Binds the listview_stream layout to typed fields for a title, a description and two
 * SimpleDraweeView images; the LinearLayout root also serves as the container. Callers go through
 * an inflate overload, which passes the new root to bind, or call bind on an inflated root
 * directly. Each required child is looked up by id in a fixed order, and the first miss ends bind
 * with an exception naming that id.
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

public final class ListviewStreamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout listviewStreamContainer;

  @NonNull
  public final TextView listviewStreamDescription;

  @NonNull
  public final SimpleDraweeView listviewStreamImage;

  @NonNull
  public final TextView listviewStreamTitle;

  @NonNull
  public final SimpleDraweeView listviewStreamUserImage;

  private ListviewStreamBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listviewStreamContainer, @NonNull TextView listviewStreamDescription,
      @NonNull SimpleDraweeView listviewStreamImage, @NonNull TextView listviewStreamTitle,
      @NonNull SimpleDraweeView listviewStreamUserImage) {
    this.rootView = rootView;
    this.listviewStreamContainer = listviewStreamContainer;
    this.listviewStreamDescription = listviewStreamDescription;
    this.listviewStreamImage = listviewStreamImage;
    this.listviewStreamTitle = listviewStreamTitle;
    this.listviewStreamUserImage = listviewStreamUserImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attachment is deferred to the
    // attachToParent check.
    View root = inflater.inflate(R.layout.listview_stream, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewStreamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup for the container, because it is the root. A root that is not a LinearLayout
      // fails here with ClassCastException.
      LinearLayout listviewStreamContainer = (LinearLayout) rootView;

      // Lookups go description, image, title, user image. For example, a layout missing only
      // listview_stream_title passes the first two and breaks with id set to that title's id.
      id = R.id.listview_stream_description;
      TextView listviewStreamDescription = ViewBindings.findChildViewById(rootView, id);
      if (listviewStreamDescription == null) {
        break missingId;
      }

      id = R.id.listview_stream_image;
      SimpleDraweeView listviewStreamImage = ViewBindings.findChildViewById(rootView, id);
      if (listviewStreamImage == null) {
        break missingId;
      }

      id = R.id.listview_stream_title;
      TextView listviewStreamTitle = ViewBindings.findChildViewById(rootView, id);
      if (listviewStreamTitle == null) {
        break missingId;
      }

      id = R.id.listview_stream_user_image;
      SimpleDraweeView listviewStreamUserImage = ViewBindings.findChildViewById(rootView, id);
      if (listviewStreamUserImage == null) {
        break missingId;
      }

      // Only reached after all four views were found, so the binding never holds a null field.
      return new ListviewStreamBinding((LinearLayout) rootView, listviewStreamContainer,
          listviewStreamDescription, listviewStreamImage, listviewStreamTitle,
          listviewStreamUserImage);
    }
    // The id that failed, turned into its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
