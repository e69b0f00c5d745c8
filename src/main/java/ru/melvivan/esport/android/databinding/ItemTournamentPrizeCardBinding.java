/*
 * Binds the item_tournament_prize_card layout, a CardView root, to three child references: an
 * image view, an overlay image and a LinearLayout. Inflation always goes through bind, which
 * checks the three ids in order and throws on the first one absent.
 */
package ru.melvivan.esport.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.melvivan.esport.android.R;

/**
 * Other views in the tree are ignored; only these three ids must exist for bind to succeed.
 */
public final class ItemTournamentPrizeCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SimpleDraweeView itemTournamentBanner;

  @NonNull
  public final AppCompatImageView itemTournamentOverlay;

  @NonNull
  public final LinearLayout linearLayout;

  private ItemTournamentPrizeCardBinding(@NonNull CardView rootView,
      @NonNull SimpleDraweeView itemTournamentBanner,
      @NonNull AppCompatImageView itemTournamentOverlay, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.itemTournamentBanner = itemTournamentBanner;
    this.itemTournamentOverlay = itemTournamentOverlay;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTournamentPrizeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then attaches only on request; setting attachToParent with a null
   * parent fails at addView.
   */
  @NonNull
  public static ItemTournamentPrizeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tournament_prize_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTournamentPrizeCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // id is reassigned before each lookup, so after a break it names the child not found; with the
    // banner and overlay present but no linearLayout, the message cites the resource name of
    // R.id.linearLayout.
    missingId: {
      id = R.id.item_tournament_banner;
      SimpleDraweeView itemTournamentBanner = ViewBindings.findChildViewById(rootView, id);
      if (itemTournamentBanner == null) {
        break missingId;
      }

      id = R.id.item_tournament_overlay;
      AppCompatImageView itemTournamentOverlay = ViewBindings.findChildViewById(rootView, id);
      if (itemTournamentOverlay == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root cast to CardView happens last, so a missing child is reported before a wrong root
      // type would be.
      return new ItemTournamentPrizeCardBinding((CardView) rootView, itemTournamentBanner,
          itemTournamentOverlay, linearLayout);
    }
    // getResourceName yields the package:type/entry name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
