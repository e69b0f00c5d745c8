/*
 * Binds R.layout.fragment_ladder: a swipe-to-refresh wrapper, a RecyclerView, and an included
 * no-internet section exposed as its own ItemNoInternetBinding. The inflate overloads inflate the
 * layout and call bind. bind resolves the three children in order and throws a
 * NullPointerException with the resource name of the first missing id. The included section is
 * found as a plain view and passed to ItemNoInternetBinding.bind before the remaining lookups run.
 */
package ru.melvivan.esport.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melvivan.esport.android.R;

public final class FragmentLadderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a nested binding, not a raw view, so callers reach the included layout's children
   * through it.
   */
  @NonNull
  public final ItemNoInternetBinding itemNoInternet;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView sectionLadderList;

  /**
   * Private so that only bind creates instances, after every child has been found.
   */
  private FragmentLadderBinding(@NonNull FrameLayout rootView,
      @NonNull ItemNoInternetBinding itemNoInternet,
      @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull RecyclerView sectionLadderList) {
    this.rootView = rootView;
    this.itemNoInternet = itemNoInternet;
    this.pullToRefresh = pullToRefresh;
    this.sectionLadderList = sectionLadderList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLadderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLadderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so that the inflater returns the layout root for bind. Attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.fragment_ladder, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLadderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.item_no_internet;
      // Looked up as a plain View because its children are bound by ItemNoInternetBinding rather
      // than here.
      View itemNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (itemNoInternet == null) {
        break missingId;
      }
      // Runs before pull_to_refresh is looked up, so any failure inside this nested bind occurs
      // before the remaining lookups of this method.
      ItemNoInternetBinding binditemNoInternet = ItemNoInternetBinding.bind(itemNoInternet);

      id = R.id.pull_to_refresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.section_ladder_list;
      RecyclerView sectionLadderList = ViewBindings.findChildViewById(rootView, id);
      if (sectionLadderList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentLadderBinding((FrameLayout) rootView, binditemNoInternet, pullToRefresh,
          sectionLadderList);
    }
    // Produces the resource name of the first missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
