/*
 * Binds the item_bell_card layout and keeps only its CardView root, with no child references.
 * inflate forwards to bind, which rejects a null view and casts it, failing with
 * ClassCastException when the root is another type.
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

public final class ItemBellCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ItemBellCardBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBellCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBellCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. Attaching is done by the explicit addView, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bell_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBellCardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemBellCardBinding((CardView) rootView);
  }
}
