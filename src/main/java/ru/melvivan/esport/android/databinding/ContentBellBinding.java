/*
 * Binds a layout whose root is a NestedScrollView holding a delete button, two LinearLayoutCompat
 * containers, a RecyclerView and an inner root container. inflate creates the layout detached, and
 * bind resolves the five children by id in a fixed order. If one is missing, bind throws with the
 * resource name of the first missing child. The binding holds only references; toggling between
 * the list and the empty container is left to its callers.
 */
package ru.melvivan.esport.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melvivan.esport.android.R;

public final class ContentBellBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button bellActionDelete;

  @NonNull
  public final LinearLayoutCompat bellNotifyEmpty;

  @NonNull
  public final LinearLayoutCompat bellNotifyHeader;

  @NonNull
  public final RecyclerView bellNotifyList;

  /**
   * An inner container distinct from getRoot, which is the NestedScrollView; code that needs the
   * scrolling view should use getRoot.
   */
  @NonNull
  public final LinearLayoutCompat bellRoot;

  private ContentBellBinding(@NonNull NestedScrollView rootView, @NonNull Button bellActionDelete,
      @NonNull LinearLayoutCompat bellNotifyEmpty, @NonNull LinearLayoutCompat bellNotifyHeader,
      @NonNull RecyclerView bellNotifyList, @NonNull LinearLayoutCompat bellRoot) {
    this.rootView = rootView;
    this.bellActionDelete = bellActionDelete;
    this.bellNotifyEmpty = bellNotifyEmpty;
    this.bellNotifyHeader = bellNotifyHeader;
    this.bellNotifyList = bellNotifyList;
    this.bellRoot = bellRoot;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root rather than parent, and attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.content_bell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBellBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its resource name is then reported.
    int id;
    missingId: {
      id = R.id.bell_action_delete;
      // findChildViewById skips the root and returns null on a miss; the typed assignment throws
      // ClassCastException if the found view is not a Button.
      Button bellActionDelete = ViewBindings.findChildViewById(rootView, id);
      if (bellActionDelete == null) {
        break missingId;
      }

      id = R.id.bell_notify_empty;
      LinearLayoutCompat bellNotifyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (bellNotifyEmpty == null) {
        break missingId;
      }

      id = R.id.bell_notify_header;
      LinearLayoutCompat bellNotifyHeader = ViewBindings.findChildViewById(rootView, id);
      if (bellNotifyHeader == null) {
        break missingId;
      }

      id = R.id.bell_notify_list;
      RecyclerView bellNotifyList = ViewBindings.findChildViewById(rootView, id);
      if (bellNotifyList == null) {
        break missingId;
      }

      id = R.id.bell_root;
      LinearLayoutCompat bellRoot = ViewBindings.findChildViewById(rootView, id);
      if (bellRoot == null) {
        break missingId;
      }

      // The NestedScrollView cast happens only after all lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new ContentBellBinding((NestedScrollView) rootView, bellActionDelete, bellNotifyEmpty,
          bellNotifyHeader, bellNotifyList, bellRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is named, and the message carries the full
    // package:type/entry resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
