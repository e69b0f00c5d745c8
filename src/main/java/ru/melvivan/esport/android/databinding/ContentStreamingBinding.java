/*
 * Binds the content_streaming layout, whose only bound view is its NestedScrollView root. The
 * inflate methods pass the built tree to bind, which has no children to resolve. bind only
 * null-checks and casts the root, throwing ClassCastException for any other root type.
 */
package ru.melvivan.esport.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import ru.melvivan.esport.android.R;

public final class ContentStreamingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private ContentStreamingBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentStreamingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_streaming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentStreamingBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this explicit check makes a null root throw with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentStreamingBinding((NestedScrollView) rootView);
  }
}
