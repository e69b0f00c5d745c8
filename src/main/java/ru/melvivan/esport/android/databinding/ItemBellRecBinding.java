/*
 * Binds the item_bell_rec layout and keeps only its LinearLayout root, with no child views. Both
 * inflate overloads end in bind, which throws NullPointerException on a null view and
 * ClassCastException on a root that is not a LinearLayout.
 */
package ru.melvivan.esport.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.melvivan.esport.android.R;

public final class ItemBellRecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemBellRecBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBellRecBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container, which
    // leaves both to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBellRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bell_rec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBellRecBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemBellRecBinding((LinearLayout) rootView);
  }
}
