/*
 * Wraps the menu_filter layout, whose root is a SearchView with no bound children, so the binding
 * holds only that root. inflate builds the view tree and passes it to bind, which rejects null and
 * casts.
 */
package ru.melvivan.esport.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.melvivan.esport.android.R;

public final class MenuFilterBinding implements ViewBinding {
  @NonNull
  private final SearchView rootView;

  private MenuFilterBinding(@NonNull SearchView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SearchView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_filter, parent, false);
    // With attachToParent true a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFilterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a SearchView fails here with ClassCastException; no child ids are
    // checked.
    return new MenuFilterBinding((SearchView) rootView);
  }
}
