/*
 * Binds the item_bell_butt layout, whose root is itself a Button, so the binding holds no children
 * and itemBellActionRef is the same object as the root. bind only checks for null and casts, so
 * any View that is not a Button fails with ClassCastException.
 */
package ru.melvivan.esport.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.melvivan.esport.android.R;

public final class ItemBellButtBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button itemBellActionRef;

  private ItemBellButtBinding(@NonNull Button rootView, @NonNull Button itemBellActionRef) {
    this.rootView = rootView;
    this.itemBellActionRef = itemBellActionRef;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBellButtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBellButtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bell_butt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBellButtBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check turns a null argument into an exception
    // that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Button itemBellActionRef = (Button) rootView;

    return new ItemBellButtBinding((Button) rootView, itemBellActionRef);
  }
}
