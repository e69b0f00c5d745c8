/*
 * Binds the item_ladder_header layout, whose root is a single T2LabelTextView, so
 * sectionLadderHeader and getRoot return the same object. There are no child lookups: bind only
 * rejects null and casts, throwing ClassCastException for a root of any other view type.
 */
package ru.melvivan.esport.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.melvivan.esport.android.R;
import ru.melvivan.esport.android.ui.components.T2LabelTextView;

public final class ItemLadderHeaderBinding implements ViewBinding {
  @NonNull
  private final T2LabelTextView rootView;

  @NonNull
  public final T2LabelTextView sectionLadderHeader;

  private ItemLadderHeaderBinding(@NonNull T2LabelTextView rootView,
      @NonNull T2LabelTextView sectionLadderHeader) {
    this.rootView = rootView;
    this.sectionLadderHeader = sectionLadderHeader;
  }

  @Override
  @NonNull
  public T2LabelTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLadderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLadderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params here. The explicit addView does the attaching, so a
    // null parent with attachToParent set to true fails there.
    View root = inflater.inflate(R.layout.item_ladder_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLadderHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This field aliases the root instead of searching by id, so it can never be missing.
    T2LabelTextView sectionLadderHeader = (T2LabelTextView) rootView;

    return new ItemLadderHeaderBinding((T2LabelTextView) rootView, sectionLadderHeader);
  }
}
