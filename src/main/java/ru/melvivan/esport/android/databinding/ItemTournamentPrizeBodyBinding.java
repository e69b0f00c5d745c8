/*
 * Binds the item_tournament_prize_body layout, rooted in a ConstraintLayout, to twelve typed child
 * references: three SimpleDraweeView images, five text views and four guidelines. Both inflate
 * overloads inflate the layout without letting the inflater attach it, optionally attach it, and
 * delegate to bind. bind resolves every child by id in declaration order and builds the instance
 * only if all are present; otherwise it throws, naming the first id not found.
 */
package ru.melvivan.esport.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.melvivan.esport.android.R;

/**
 * All references are final and set only through the private constructor, so a binding mirrors the
 * tree it was built from for its whole life.
 */
public final class ItemTournamentPrizeBodyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView itemTournamentBackground;

  @NonNull
  public final SimpleDraweeView itemTournamentBackgroundOverlay;

  @NonNull
  public final TextView itemTournamentDate;

  @NonNull
  public final TextView itemTournamentFundTitle;

  @NonNull
  public final TextView itemTournamentFundValue;

  @NonNull
  public final SimpleDraweeView itemTournamentIcon;

  @NonNull
  public final TextView itemTournamentMessage;

  @NonNull
  public final TextView itemTournamentTitle;

  /**
   * Guidelines are required too: bind fails if any of the four is absent, even though a Guideline
   * draws nothing.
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
   * Parameter order must match the argument order in bind; the views are stored without checks
   * because bind has already rejected nulls.
   */
  private ItemTournamentPrizeBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView itemTournamentBackground,
      @NonNull SimpleDraweeView itemTournamentBackgroundOverlay,
      @NonNull TextView itemTournamentDate, @NonNull TextView itemTournamentFundTitle,
      @NonNull TextView itemTournamentFundValue, @NonNull SimpleDraweeView itemTournamentIcon,
      @NonNull TextView itemTournamentMessage, @NonNull TextView itemTournamentTitle,
      @NonNull Guideline lineBottom, @NonNull Guideline lineLeft, @NonNull Guideline lineRight,
      @NonNull Guideline lineTop) {
    this.rootView = rootView;
    this.itemTournamentBackground = itemTournamentBackground;
    this.itemTournamentBackgroundOverlay = itemTournamentBackgroundOverlay;
    this.itemTournamentDate = itemTournamentDate;
    this.itemTournamentFundTitle = itemTournamentFundTitle;
    this.itemTournamentFundValue = itemTournamentFundValue;
    this.itemTournamentIcon = itemTournamentIcon;
    this.itemTournamentMessage = itemTournamentMessage;
    this.itemTournamentTitle = itemTournamentTitle;
    this.lineBottom = lineBottom;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.lineTop = lineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with a null parent and no attachment, leaving the caller to add getRoot to a
   * container.
   */
  @NonNull
  public static ItemTournamentPrizeBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTournamentPrizeBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params for the root; attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.item_tournament_prize_body, parent, false);
    // When true, parent must not be null because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout; the cast happens only after every
   * child lookup has succeeded.
   */
  @NonNull
  public static ItemTournamentPrizeBodyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // path with id set to the failed lookup. If both the icon and the title were missing, the icon
    // is reported, since its lookup comes first.
    missingId: {
      id = R.id.item_tournament_background;
      SimpleDraweeView itemTournamentBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemTournamentBackground == null) {
        break missingId;
      }

      id = R.id.item_tournament_background_overlay;
      SimpleDraweeView itemTournamentBackgroundOverlay = ViewBindings.findChildViewById(rootView, id);
      if (itemTournamentBackgroundOverlay == null) {
        break missingId;
      }

      id = R.id.item_tournament_date;
      TextView itemTournamentDate = ViewBindings.findChildViewById(rootView, id);
      if (itemTournamentDate == null) {
        break missingId;
      }

      id = R.id.item_tournament_fund_title;
      TextView itemTournamentFundTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTournamentFundTitle == null) {
        break missingId;
      }

      id = R.id.item_tournament_fund_value;
      TextView itemTournamentFundValue = ViewBindings.findChildViewById(rootView, id);
      if (itemTournamentFundValue == null) {
        break missingId;
      }

      id = R.id.item_tournament_icon;
      SimpleDraweeView itemTournamentIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemTournamentIcon == null) {
        break missingId;
      }

      id = R.id.item_tournament_message;
      TextView itemTournamentMessage = ViewBindings.findChildViewById(rootView, id);
      if (itemTournamentMessage == null) {
        break missingId;
      }

      id = R.id.item_tournament_title;
      TextView itemTournamentTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTournamentTitle == null) {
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

      // A root of any other type makes this cast throw ClassCastException rather than the
      // missing-view error.
      return new ItemTournamentPrizeBodyBinding((ConstraintLayout) rootView, itemTournamentBackground,
          itemTournamentBackgroundOverlay, itemTournamentDate, itemTournamentFundTitle,
          itemTournamentFundValue, itemTournamentIcon, itemTournamentMessage, itemTournamentTitle,
          lineBottom, lineLeft, lineRight, lineTop);
    }
    // Turns the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
