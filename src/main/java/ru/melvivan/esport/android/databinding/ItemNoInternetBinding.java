/*
 * Inflates or wraps the item_no_internet layout and holds typed references to its art image, its
 * title label and three guidelines, with the ConstraintLayout root returned by getRoot. Both
 * inflate overloads end in bind, which looks up the five children by id in order and builds the
 * binding only if all are present. Otherwise it throws a NullPointerException naming the first id
 * that was not found.
 */
package ru.melvivan.esport.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melvivan.esport.android.R;
import ru.melvivan.esport.android.ui.components.T2LabelTextView;

public final class ItemNoInternetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView idConstraintArt;

  @NonNull
  public final T2LabelTextView idConstraintTitle;

  @NonNull
  public final Guideline lineLeft;

  @NonNull
  public final Guideline lineRight;

  @NonNull
  public final Guideline lineTop;

  private ItemNoInternetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView idConstraintArt, @NonNull T2LabelTextView idConstraintTitle,
      @NonNull Guideline lineLeft, @NonNull Guideline lineRight, @NonNull Guideline lineTop) {
    this.rootView = rootView;
    this.idConstraintArt = idConstraintArt;
    this.idConstraintTitle = idConstraintTitle;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.lineTop = lineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and without container layout params, for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and attaching is done by addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoInternetBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the throw below with id still set. For example, a layout lacking
    // line_right passes the art, title and line_left lookups and then reports R.id.line_right.
    missingId: {
      id = R.id.id_constraint_art;
      AppCompatImageView idConstraintArt = ViewBindings.findChildViewById(rootView, id);
      if (idConstraintArt == null) {
        break missingId;
      }

      id = R.id.id_constraint_title;
      T2LabelTextView idConstraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (idConstraintTitle == null) {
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

      // This is reached only when all five lookups succeeded. The cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemNoInternetBinding((ConstraintLayout) rootView, idConstraintArt,
          idConstraintTitle, lineLeft, lineRight, lineTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
