/*
 * Holds typed references to the views of the listview_user layout, so callers do not need repeated
 * id lookups. Callers get an instance from one of the inflate overloads, which inflate the layout
 * and pass the root to bind, or from bind on an already inflated root. bind resolves each required
 * child by id and either returns a fully filled binding or throws. The root LinearLayout also
 * serves as listviewContainer.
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

public final class ListviewUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: the layout's root carries this id, so bind fills it by casting the
   * root rather than by searching for a child.
   */
  @NonNull
  public final LinearLayout listviewContainer;

  @NonNull
  public final SimpleDraweeView listviewImage;

  @NonNull
  public final TextView listviewItemShortDescription;

  @NonNull
  public final TextView listviewItemTitle;

  private ListviewUserBinding(@NonNull LinearLayout rootView,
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
  public static ListviewUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and attaching it is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root; attaching is
    // done separately below, so the same root is returned either way. With attachToParent true the
    // parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.listview_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout listviewContainer = (LinearLayout) rootView;

    // Holds the id being looked up, so that after a break it names the view that was missing.
    int id;
    // Labeled block: each null lookup breaks out, skipping the return and falling to the error
    // path. Lookups run in the order image, short description, title, so only the first missing
    // one is reported.
    missingId: {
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

      return new ListviewUserBinding((LinearLayout) rootView, listviewContainer, listviewImage,
          listviewItemShortDescription, listviewItemTitle);
    }
    // The exception text carries the full resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
