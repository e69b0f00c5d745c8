/*
 * Binds the item_tournament layout, whose root is a CardView, to typed references for thirteen
 * child views, so callers reach them without repeated id lookups. Either inflate overload inflates
 * the layout and hands the root to bind. bind finds every child by id in a fixed order and builds
 * the instance only after all of them are found. A missing child aborts with an exception that
 * names its id, and the references set in the private constructor never change afterwards.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.melvivan.esport.android.R;

/**
 * Instances come only from bind, directly or through inflate, so every field is non-null once an
 * instance exists.
 */
public final class ItemTournamentBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SimpleDraweeView itemTournamentBanner;

  @NonNull
  public final TextView itemTournamentDate;

  @NonNull
  public final AppCompatImageView itemTournamentFundDivider;

  @NonNull
  public final AppCompatTextView itemTournamentFundValue;

  @NonNull
  public final TextView itemTournamentMode;

  @NonNull
  public final AppCompatImageView itemTournamentOverlay;

  @NonNull
  public final AppCompatTextView itemTournamentParticipants;

  @NonNull
  public final TextView itemTournamentTitle;

  /**
   * The four Guideline references are required like the visible views, so removing any guideline
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline lineBottom;

  @NonNull
  public final Guideline lineLeft;

  @NonNull
  public final Guideline lineRight;

  @NonNull
  public final Guideline lineTop;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Stores each looked-up view as given; bind passes them in the same order as this parameter
   * list, so reordering parameters means updating that call too.
   */
  private ItemTournamentBinding(@NonNull CardView rootView,
      @NonNull SimpleDraweeView itemTournamentBanner, @NonNull TextView itemTournamentDate,
      @NonNull AppCompatImageView itemTournamentFundDivider,
      @NonNull AppCompatTextView itemTournamentFundValue, @NonNull TextView itemTournamentMode,
      @NonNull AppCompatImageView itemTournamentOverlay,
      @NonNull AppCompatTextView itemTournamentParticipants,
      @NonNull TextView itemTournamentTitle, @NonNull Guideline lineBottom,
      @NonNull Guideline lineLeft, @NonNull Guideline lineRight, @NonNull Guideline lineTop,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.itemTournamentBanner = itemTournamentBanner;
    this.itemTournamentDate = itemTournamentDate;
    this.itemTournamentFundDivider = itemTournamentFundDivider;
    this.itemTournamentFundValue = itemTournamentFundValue;
    this.itemTournamentMode = itemTournamentMode;
    this.itemTournamentOverlay = itemTournamentOverlay;
    this.itemTournamentParticipants = itemTournamentParticipants;
    this.itemTournamentTitle = itemTournamentTitle;
    this.lineBottom = lineBottom;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.lineTop = lineTop;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemTournamentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself; a non-null parent still
    // supplies layout params, and attachment is decided only by attachToParent below.
    View root = inflater.inflate(R.layout.item_tournament, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree; rootView must be the CardView root of this layout, because
   * it is cast after all children are found.
   */
  @NonNull
  public static ItemTournamentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Each step writes id before its lookup, so when the block is left early id still holds the id
    // that failed. For example, if the banner is found but the date view is absent, id equals
    // R.id.item_tournament_date at the break.
    missingId: {
      id = R.id.item_tournament_banner;
      SimpleDraweeView itemTournamentBanner = ViewBindings.findChildViewById(rootView, id);
      if (itemTournamentBanner == null) {
        break missingId;
      }

      id = R.id.item_tournament_date;
      TextView itemTournamentDate = ViewBindings.findChildViewById(rootView, id);
      if (itemTournamentDate == null) {
        break missingId;
      }

      id = R.id.item_tournament_fund_divider;
      AppCompatImageView itemTournamentFundDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemTournamentFundDivider == null) {
        break missingId;
      }

      id = R.id.item_tournament_fund_value;
      AppCompatTextView itemTournamentFundValue = ViewBindings.findChildViewById(rootView, id);
      if (itemTournamentFundValue == null) {
        break missingId;
      }

      id = R.id.item_tournament_mode;
      TextView itemTournamentMode = ViewBindings.findChildViewById(rootView, id);
      if (itemTournamentMode == null) {
        break missingId;
      }

      id = R.id.item_tournament_overlay;
      AppCompatImageView itemTournamentOverlay = ViewBindings.findChildViewById(rootView, id);
      if (itemTournamentOverlay == null) {
        break missingId;
      }

      id = R.id.item_tournament_participants;
      AppCompatTextView itemTournamentParticipants = ViewBindings.findChildViewById(rootView, id);
      if (itemTournamentParticipants == null) {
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

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a CardView.
      return new ItemTournamentBinding((CardView) rootView, itemTournamentBanner, itemTournamentDate,
          itemTournamentFundDivider, itemTournamentFundValue, itemTournamentMode,
          itemTournamentOverlay, itemTournamentParticipants, itemTournamentTitle, lineBottom,
          lineLeft, lineRight, lineTop, linearLayout);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message names the
    // exact id entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
