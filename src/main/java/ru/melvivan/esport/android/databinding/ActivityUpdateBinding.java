/*
 * Wraps a layout whose root is a NestedScrollView holding one required button, giving typed access
 * to that button. inflate creates the layout detached and passes its root to bind, which finds the
 * button by id or throws naming the missing id.
 */
package ru.melvivan.esport.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melvivan.esport.android.R;

public final class ActivityUpdateBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton buttonUpdateApplication;

  private ActivityUpdateBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton buttonUpdateApplication) {
    this.rootView = rootView;
    this.buttonUpdateApplication = buttonUpdateApplication;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the returned view is its own root. Attaching,
    // when asked, goes through parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its resource name is then reported.
    int id;
    missingId: {
      id = R.id.button_update_application;
      AppCompatButton buttonUpdateApplication = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdateApplication == null) {
        break missingId;
      }

      // The root is cast only here, after the lookup, so a missing button is reported before a
      // root that is not a NestedScrollView could fail the cast.
      return new ActivityUpdateBinding((NestedScrollView) rootView, buttonUpdateApplication);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
