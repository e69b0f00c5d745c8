/*
 * Exposes the dropdown_game layout as typed fields: a ConstraintLayout holding a Fresco image
 * view, a name text, two label texts and a Flow helper. Inflation passes the tree to bind, which
 * resolves the five children by id in field order and throws with the resource name of the first
 * missing one. The root is cast only once all lookups succeed.
 */
package ru.melvivan.esport.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.melvivan.esport.android.R;

/**
 * Holds view references only; the root has no field of its own and is reached through getRoot.
 */
public final class DropdownGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Image view from the Fresco library.
   */
  @NonNull
  public final SimpleDraweeView dropdownGameImage;

  @NonNull
  public final TextView dropdownGameLabelAndroid;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references; it still has an id,
   * so it must be present for bind to succeed.
   */
  @NonNull
  public final Flow dropdownGameLabelFlow;

  @NonNull
  public final TextView dropdownGameLabelInstalled;

  @NonNull
  public final TextView dropdownGameName;

  private DropdownGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView dropdownGameImage,
      @NonNull TextView dropdownGameLabelAndroid, @NonNull Flow dropdownGameLabelFlow,
      @NonNull TextView dropdownGameLabelInstalled, @NonNull TextView dropdownGameName) {
    this.rootView = rootView;
    this.dropdownGameImage = dropdownGameImage;
    this.dropdownGameLabelAndroid = dropdownGameLabelAndroid;
    this.dropdownGameLabelFlow = dropdownGameLabelFlow;
    this.dropdownGameLabelInstalled = dropdownGameLabelInstalled;
    this.dropdownGameName = dropdownGameName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is then added with
   * parent.addView.
   */
  @NonNull
  public static DropdownGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root, not parent, is returned and bound.
    View root = inflater.inflate(R.layout.dropdown_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dropdown_game_image;
      SimpleDraweeView dropdownGameImage = ViewBindings.findChildViewById(rootView, id);
      if (dropdownGameImage == null) {
        break missingId;
      }

      id = R.id.dropdown_game_label_android;
      TextView dropdownGameLabelAndroid = ViewBindings.findChildViewById(rootView, id);
      if (dropdownGameLabelAndroid == null) {
        break missingId;
      }

      id = R.id.dropdown_game_label_flow;
      Flow dropdownGameLabelFlow = ViewBindings.findChildViewById(rootView, id);
      if (dropdownGameLabelFlow == null) {
        break missingId;
      }

      id = R.id.dropdown_game_label_installed;
      TextView dropdownGameLabelInstalled = ViewBindings.findChildViewById(rootView, id);
      if (dropdownGameLabelInstalled == null) {
        break missingId;
      }

      id = R.id.dropdown_game_name;
      TextView dropdownGameName = ViewBindings.findChildViewById(rootView, id);
      if (dropdownGameName == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all five lookups, so a missing child is reported
      // before a wrong root type.
      return new DropdownGameBinding((ConstraintLayout) rootView, dropdownGameImage,
          dropdownGameLabelAndroid, dropdownGameLabelFlow, dropdownGameLabelInstalled,
          dropdownGameName);
    }
    // Maps the saved id to its resource name, for example ...:id/dropdown_game_label_installed,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
