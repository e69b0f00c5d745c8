/*
 * Holds typed references to the views of one inflated listview_cup layout, so the code filling
 * that row never repeats id lookups. There are two ways in: an inflate overload builds the layout
 * and then delegates to bind, or bind is called directly on a root that is already inflated. bind
 * requires every child by id in a fixed order and stops at the first one it cannot find, throwing
 * an exception that names it. The instance holds nothing but final view references, all set once
 * in the private constructor.
 */
package ru.melvivan.esport.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.melvivan.esport.android.R;

public final class ListviewCupBinding implements ViewBinding {
  /**
   * Same CardView object as itemContainer, because bind casts the single root view and passes it
   * for both.
   */
  @NonNull
  private final CardView rootView;

  /**
   * This is the root itself rather than a child found by id, so it is never looked up and can
   * never be reported missing.
   */
  @NonNull
  public final CardView itemContainer;

  @NonNull
  public final TextView itemCupDate;

  @NonNull
  public final AppCompatImageView itemCupDetail1Divider;

  @NonNull
  public final AppCompatTextView itemCupDetail1Value;

  @NonNull
  public final AppCompatImageView itemCupDetail2Divider;

  @NonNull
  public final AppCompatTextView itemCupDetail2Value;

  @NonNull
  public final LinearLayout itemCupDetails;

  @NonNull
  public final ConstraintLayout itemCupPrize;

  @NonNull
  public final LinearLayout itemCupPrizeBuff;

  @NonNull
  public final AppCompatImageView itemCupPrizeBuffIcon;

  @NonNull
  public final AppCompatImageView itemCupPrizeBuffPlus;

  @NonNull
  public final AppCompatTextView itemCupPrizeBuffText;

  @NonNull
  public final LinearLayout itemCupPrizeGeneral;

  @NonNull
  public final AppCompatTextView itemCupPrizeGeneralText;

  @NonNull
  public final LinearLayout itemCupPrizeRub;

  @NonNull
  public final AppCompatImageView itemCupPrizeRubIcon;

  @NonNull
  public final AppCompatImageView itemCupPrizeRubPlus;

  @NonNull
  public final AppCompatTextView itemCupPrizeRubText;

  @NonNull
  public final TextView itemCupTitle;

  @NonNull
  public final SimpleDraweeView itemIcon;

  /**
   * The four Guideline fields are views in the hierarchy too, so bind requires each of them by id
   * just like the visible widgets, and a layout without them fails to bind.
   */
  @NonNull
  public final Guideline lineBottom;

  @NonNull
  public final Guideline lineLeft;

  @NonNull
  public final Guideline lineRight;

  @NonNull
  public final Guideline lineTop;

  /**
   * Found by id as a child, unlike itemContainer, which is the root. bind checks it last, so it is
   * reported missing only when every earlier lookup succeeded.
   */
  @NonNull
  public final LinearLayout listviewContainer;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup has
   * returned a non-null view.
   */
  private ListviewCupBinding(@NonNull CardView rootView, @NonNull CardView itemContainer,
      @NonNull TextView itemCupDate, @NonNull AppCompatImageView itemCupDetail1Divider,
      @NonNull AppCompatTextView itemCupDetail1Value,
      @NonNull AppCompatImageView itemCupDetail2Divider,
      @NonNull AppCompatTextView itemCupDetail2Value, @NonNull LinearLayout itemCupDetails,
      @NonNull ConstraintLayout itemCupPrize, @NonNull LinearLayout itemCupPrizeBuff,
      @NonNull AppCompatImageView itemCupPrizeBuffIcon,
      @NonNull AppCompatImageView itemCupPrizeBuffPlus,
      @NonNull AppCompatTextView itemCupPrizeBuffText, @NonNull LinearLayout itemCupPrizeGeneral,
      @NonNull AppCompatTextView itemCupPrizeGeneralText, @NonNull LinearLayout itemCupPrizeRub,
      @NonNull AppCompatImageView itemCupPrizeRubIcon,
      @NonNull AppCompatImageView itemCupPrizeRubPlus,
      @NonNull AppCompatTextView itemCupPrizeRubText, @NonNull TextView itemCupTitle,
      @NonNull SimpleDraweeView itemIcon, @NonNull Guideline lineBottom,
      @NonNull Guideline lineLeft, @NonNull Guideline lineRight, @NonNull Guideline lineTop,
      @NonNull LinearLayout listviewContainer) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.itemCupDate = itemCupDate;
    this.itemCupDetail1Divider = itemCupDetail1Divider;
    this.itemCupDetail1Value = itemCupDetail1Value;
    this.itemCupDetail2Divider = itemCupDetail2Divider;
    this.itemCupDetail2Value = itemCupDetail2Value;
    this.itemCupDetails = itemCupDetails;
    this.itemCupPrize = itemCupPrize;
    this.itemCupPrizeBuff = itemCupPrizeBuff;
    this.itemCupPrizeBuffIcon = itemCupPrizeBuffIcon;
    this.itemCupPrizeBuffPlus = itemCupPrizeBuffPlus;
    this.itemCupPrizeBuffText = itemCupPrizeBuffText;
    this.itemCupPrizeGeneral = itemCupPrizeGeneral;
    this.itemCupPrizeGeneralText = itemCupPrizeGeneralText;
    this.itemCupPrizeRub = itemCupPrizeRub;
    this.itemCupPrizeRubIcon = itemCupPrizeRubIcon;
    this.itemCupPrizeRubPlus = itemCupPrizeRubPlus;
    this.itemCupPrizeRubText = itemCupPrizeRubText;
    this.itemCupTitle = itemCupTitle;
    this.itemIcon = itemIcon;
    this.lineBottom = lineBottom;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.lineTop = lineTop;
    this.listviewContainer = listviewContainer;
  }

  /**
   * Returns the root with its concrete CardView type, narrowing the View return type declared by
   * the ViewBinding interface.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to resolve
   * against, and the caller attaches the returned root itself.
   */
  @NonNull
  public static ListviewCupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewCupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params suited to
    // that parent, while attachment is left to the next step.
    View root = inflater.inflate(R.layout.listview_cup, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, and its lookups search only beneath root, so the result is
    // the same whether or not the row was attached.
    return bind(root);
  }

  @NonNull
  public static ListviewCupBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Labeled block: any failed lookup breaks out past the return and falls through to the throw
    // below, so only a complete set of views reaches the constructor.
    missingId: {
      // The root becomes the container through a cast, so a root of another type throws
      // ClassCastException instead of the missing-id error.
      CardView itemContainer = (CardView) rootView;

      id = R.id.item_cup_date;
      // findChildViewById searches the views beneath rootView and yields null when none has the
      // id, which is the case each check below turns into a break.
      TextView itemCupDate = ViewBindings.findChildViewById(rootView, id);
      if (itemCupDate == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first gap. For example, if item_cup_date
      // exists but item_cup_detail1_divider does not, id equals R.id.item_cup_detail1_divider at
      // the break and the message names that view, even if later ids are missing too.
      id = R.id.item_cup_detail1_divider;
      AppCompatImageView itemCupDetail1Divider = ViewBindings.findChildViewById(rootView, id);
      if (itemCupDetail1Divider == null) {
        break missingId;
      }

      id = R.id.item_cup_detail1_value;
      AppCompatTextView itemCupDetail1Value = ViewBindings.findChildViewById(rootView, id);
      if (itemCupDetail1Value == null) {
        break missingId;
      }

      id = R.id.item_cup_detail2_divider;
      AppCompatImageView itemCupDetail2Divider = ViewBindings.findChildViewById(rootView, id);
      if (itemCupDetail2Divider == null) {
        break missingId;
      }

      id = R.id.item_cup_detail2_value;
      AppCompatTextView itemCupDetail2Value = ViewBindings.findChildViewById(rootView, id);
      if (itemCupDetail2Value == null) {
        break missingId;
      }

      id = R.id.item_cup_details;
      LinearLayout itemCupDetails = ViewBindings.findChildViewById(rootView, id);
      if (itemCupDetails == null) {
        break missingId;
      }

      id = R.id.item_cup_prize;
      ConstraintLayout itemCupPrize = ViewBindings.findChildViewById(rootView, id);
      if (itemCupPrize == null) {
        break missingId;
      }

      id = R.id.item_cup_prize_buff;
      LinearLayout itemCupPrizeBuff = ViewBindings.findChildViewById(rootView, id);
      if (itemCupPrizeBuff == null) {
        break missingId;
      }

      id = R.id.item_cup_prize_buff_icon;
      AppCompatImageView itemCupPrizeBuffIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCupPrizeBuffIcon == null) {
        break missingId;
      }

      id = R.id.item_cup_prize_buff_plus;
      AppCompatImageView itemCupPrizeBuffPlus = ViewBindings.findChildViewById(rootView, id);
      if (itemCupPrizeBuffPlus == null) {
        break missingId;
      }

      id = R.id.item_cup_prize_buff_text;
      AppCompatTextView itemCupPrizeBuffText = ViewBindings.findChildViewById(rootView, id);
      if (itemCupPrizeBuffText == null) {
        break missingId;
      }

      id = R.id.item_cup_prize_general;
      LinearLayout itemCupPrizeGeneral = ViewBindings.findChildViewById(rootView, id);
      if (itemCupPrizeGeneral == null) {
        break missingId;
      }

      id = R.id.item_cup_prize_general_text;
      AppCompatTextView itemCupPrizeGeneralText = ViewBindings.findChildViewById(rootView, id);
      if (itemCupPrizeGeneralText == null) {
        break missingId;
      }

      id = R.id.item_cup_prize_rub;
      LinearLayout itemCupPrizeRub = ViewBindings.findChildViewById(rootView, id);
      if (itemCupPrizeRub == null) {
        break missingId;
      }

      id = R.id.item_cup_prize_rub_icon;
      AppCompatImageView itemCupPrizeRubIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCupPrizeRubIcon == null) {
        break missingId;
      }

      id = R.id.item_cup_prize_rub_plus;
      AppCompatImageView itemCupPrizeRubPlus = ViewBindings.findChildViewById(rootView, id);
      if (itemCupPrizeRubPlus == null) {
        break missingId;
      }

      id = R.id.item_cup_prize_rub_text;
      AppCompatTextView itemCupPrizeRubText = ViewBindings.findChildViewById(rootView, id);
      if (itemCupPrizeRubText == null) {
        break missingId;
      }

      id = R.id.item_cup_title;
      TextView itemCupTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCupTitle == null) {
        break missingId;
      }

      id = R.id.item_icon;
      SimpleDraweeView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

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

      id = R.id.listview_container;
      LinearLayout listviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (listviewContainer == null) {
        break missingId;
      }

      // rootView is passed twice, once as the binding root and once as itemContainer, and both are
      // the same CardView.
      return new ListviewCupBinding((CardView) rootView, itemContainer, itemCupDate,
          itemCupDetail1Divider, itemCupDetail1Value, itemCupDetail2Divider, itemCupDetail2Value,
          itemCupDetails, itemCupPrize, itemCupPrizeBuff, itemCupPrizeBuffIcon, itemCupPrizeBuffPlus,
          itemCupPrizeBuffText, itemCupPrizeGeneral, itemCupPrizeGeneralText, itemCupPrizeRub,
          itemCupPrizeRubIcon, itemCupPrizeRubPlus, itemCupPrizeRubText, itemCupTitle, itemIcon,
          lineBottom, lineLeft, lineRight, lineTop, listviewContainer);
    }
    // Turns the failing int id into its resource name, in package:type/entry form, so the error
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name, so bind never returns a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
