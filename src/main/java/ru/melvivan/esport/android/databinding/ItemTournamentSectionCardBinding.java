/*
 * Wraps the item_tournament_section_card layout, whose CardView root has no bound children, so the
 * binding only gives typed access to that root.
 */
package ru.melvivan.esport.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.melvivan.esport.android.R;

public final class ItemTournamentSectionCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ItemTournamentSectionCardBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTournamentSectionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching requires a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ItemTournamentSectionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tournament_section_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to look up, bind only guards against a null root, throwing
   * NullPointerException with the message rootView, and then casts to CardView, which throws
   * ClassCastException for any other root type.
   */
  @NonNull
  public static ItemTournamentSectionCardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTournamentSectionCardBinding((CardView) rootView);
  }
}
