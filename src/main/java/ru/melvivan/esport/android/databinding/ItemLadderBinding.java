/*
 * Inflates or wraps the item_ladder layout and exposes sixteen typed references to its views. The
 * CardView root is held privately and is also exposed as itemLadderContainer. Both inflate
 * overloads end in bind, which resolves each child by id in a fixed order and builds the binding
 * only if every lookup succeeds. The first missing id stops the search and is reported by resource
 * name in a NullPointerException. All references are final, so the binding stays tied to the tree
 * passed to bind.
 */
package ru.melvivan.esport.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.melvivan.esport.android.R;

/**
 * Because the constructor is private, instances exist only through bind, and rootView and
 * itemLadderContainer always refer to the same CardView.
 */
public final class ItemLadderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SimpleDraweeView itemLadderBackground;

  @NonNull
  public final AppCompatButton itemLadderButton;

  /**
   * This field is set from the root itself rather than found by id, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final CardView itemLadderContainer;

  @NonNull
  public final AppCompatTextView itemLadderDescription;

  @NonNull
  public final AppCompatTextView itemLadderDescriptionDetails;

  @NonNull
  public final AppCompatTextView itemLadderFundTitle;

  @NonNull
  public final AppCompatTextView itemLadderFundValue;

  @NonNull
  public final LinearLayoutCompat itemLadderFundWrapper;

  @NonNull
  public final SimpleDraweeView itemLadderIcon;

  @NonNull
  public final ContentLoadingProgressBar itemLadderProgress;

  @NonNull
  public final AppCompatTextView itemLadderStatus;

  @NonNull
  public final AppCompatTextView itemLadderTitle;

  @NonNull
  public final Guideline lineBottom;

  @NonNull
  public final Guideline lineLeft;

  @NonNull
  public final Guideline lineRight;

  @NonNull
  public final Guideline lineTop;

  private ItemLadderBinding(@NonNull CardView rootView,
      @NonNull SimpleDraweeView itemLadderBackground, @NonNull AppCompatButton itemLadderButton,
      @NonNull CardView itemLadderContainer, @NonNull AppCompatTextView itemLadderDescription,
      @NonNull AppCompatTextView itemLadderDescriptionDetails,
      @NonNull AppCompatTextView itemLadderFundTitle,
      @NonNull AppCompatTextView itemLadderFundValue,
      @NonNull LinearLayoutCompat itemLadderFundWrapper, @NonNull SimpleDraweeView itemLadderIcon,
      @NonNull ContentLoadingProgressBar itemLadderProgress,
      @NonNull AppCompatTextView itemLadderStatus, @NonNull AppCompatTextView itemLadderTitle,
      @NonNull Guideline lineBottom, @NonNull Guideline lineLeft, @NonNull Guideline lineRight,
      @NonNull Guideline lineTop) {
    this.rootView = rootView;
    this.itemLadderBackground = itemLadderBackground;
    this.itemLadderButton = itemLadderButton;
    this.itemLadderContainer = itemLadderContainer;
    this.itemLadderDescription = itemLadderDescription;
    this.itemLadderDescriptionDetails = itemLadderDescriptionDetails;
    this.itemLadderFundTitle = itemLadderFundTitle;
    this.itemLadderFundValue = itemLadderFundValue;
    this.itemLadderFundWrapper = itemLadderFundWrapper;
    this.itemLadderIcon = itemLadderIcon;
    this.itemLadderProgress = itemLadderProgress;
    this.itemLadderStatus = itemLadderStatus;
    this.itemLadderTitle = itemLadderTitle;
    this.lineBottom = lineBottom;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.lineTop = lineTop;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLadderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root unattached and without container layout params, so
    // the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLadderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent only resolves layout params. The
    // addView below does the attaching and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_ladder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLadderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // Breaks in this labeled block skip the constructor and land on the throw, with id holding the
    // last id tried. For example, if item_ladder_fund_value is absent, the background, button,
    // description, details and fund title lookups succeed, and id is R.id.item_ladder_fund_value
    // at the break.
    missingId: {
      id = R.id.item_ladder_background;
      SimpleDraweeView itemLadderBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemLadderBackground == null) {
        break missingId;
      }

      id = R.id.item_ladder_button;
      AppCompatButton itemLadderButton = ViewBindings.findChildViewById(rootView, id);
      if (itemLadderButton == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup and can never be reported missing.
      // The cast fails with ClassCastException if the root is not a CardView.
      CardView itemLadderContainer = (CardView) rootView;

      id = R.id.item_ladder_description;
      AppCompatTextView itemLadderDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemLadderDescription == null) {
        break missingId;
      }

      id = R.id.item_ladder_description_details;
      AppCompatTextView itemLadderDescriptionDetails = ViewBindings.findChildViewById(rootView, id);
      if (itemLadderDescriptionDetails == null) {
        break missingId;
      }

      id = R.id.item_ladder_fund_title;
      AppCompatTextView itemLadderFundTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemLadderFundTitle == null) {
        break missingId;
      }

      id = R.id.item_ladder_fund_value;
      AppCompatTextView itemLadderFundValue = ViewBindings.findChildViewById(rootView, id);
      if (itemLadderFundValue == null) {
        break missingId;
      }

      id = R.id.item_ladder_fund_wrapper;
      LinearLayoutCompat itemLadderFundWrapper = ViewBindings.findChildViewById(rootView, id);
      if (itemLadderFundWrapper == null) {
        break missingId;
      }

      id = R.id.item_ladder_icon;
      SimpleDraweeView itemLadderIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemLadderIcon == null) {
        break missingId;
      }

      id = R.id.item_ladder_progress;
      ContentLoadingProgressBar itemLadderProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemLadderProgress == null) {
        break missingId;
      }

      id = R.id.item_ladder_status;
      AppCompatTextView itemLadderStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemLadderStatus == null) {
        break missingId;
      }

      id = R.id.item_ladder_title;
      AppCompatTextView itemLadderTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemLadderTitle == null) {
        break missingId;
      }

      // The four guidelines are required just like the visible views, so a layout lacking any of
      // them also fails bind.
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

      // This is reached only after all fifteen id lookups succeed, and the root is cast to
      // CardView again for the private field.
      return new ItemLadderBinding((CardView) rootView, itemLadderBackground, itemLadderButton,
          itemLadderContainer, itemLadderDescription, itemLadderDescriptionDetails,
          itemLadderFundTitle, itemLadderFundValue, itemLadderFundWrapper, itemLadderIcon,
          itemLadderProgress, itemLadderStatus, itemLadderTitle, lineBottom, lineLeft, lineRight,
          lineTop);
    }
    // getResourceName expands the failed id into its package:type/entry form, so the message names
    // the exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
