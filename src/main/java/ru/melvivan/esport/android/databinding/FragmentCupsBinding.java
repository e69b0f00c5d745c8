/*
 * Gives typed access to the views of R.layout.fragment_cups: a scroll container, a
 * swipe-to-refresh wrapper, a ladder section header and wrapper, and two view pagers. Both inflate
 * overloads inflate that layout and hand the root to bind. bind resolves each of the six children
 * by id in declaration order. It constructs the holder only when every lookup succeeds, and
 * otherwise throws a NullPointerException carrying the resource name of the first id that was not
 * found. getRoot returns the layout root, which must be a FrameLayout.
 */
package ru.melvivan.esport.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melvivan.esport.android.R;
import ru.melvivan.esport.android.ui.WrapContentViewPager;
import ru.melvivan.esport.android.ui.components.T2LabelTextView;

public final class FragmentCupsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView contentMain;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final T2LabelTextView sectionLadderHeader;

  @NonNull
  public final LinearLayoutCompat sectionLadderWrapper;

  /**
   * sectionTournamentsAllList and sectionTournamentsStreamList share a type, so their ids, not
   * their types, keep them apart.
   */
  @NonNull
  public final WrapContentViewPager sectionTournamentsAllList;

  @NonNull
  public final WrapContentViewPager sectionTournamentsStreamList;

  /**
   * Private, so every instance comes from bind with all six views checked as non-null.
   */
  private FragmentCupsBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView contentMain, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull T2LabelTextView sectionLadderHeader,
      @NonNull LinearLayoutCompat sectionLadderWrapper,
      @NonNull WrapContentViewPager sectionTournamentsAllList,
      @NonNull WrapContentViewPager sectionTournamentsStreamList) {
    this.rootView = rootView;
    this.contentMain = contentMain;
    this.pullToRefresh = pullToRefresh;
    this.sectionLadderHeader = sectionLadderHeader;
    this.sectionLadderWrapper = sectionLadderWrapper;
    this.sectionTournamentsAllList = sectionTournamentsAllList;
    this.sectionTournamentsStreamList = sectionTournamentsStreamList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCupsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so that the returned view is the layout root that bind expects. The
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_cups, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCupsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still set to the view that was missing.
    missingId: {
      id = R.id.content_main;
      // Lookups are ordered as the fields are declared. If, for example, both pull_to_refresh and
      // section_ladder_wrapper were absent, only pull_to_refresh would be reported, because the
      // break happens at the first miss.
      NestedScrollView contentMain = ViewBindings.findChildViewById(rootView, id);
      if (contentMain == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.section_ladder_header;
      T2LabelTextView sectionLadderHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionLadderHeader == null) {
        break missingId;
      }

      id = R.id.section_ladder_wrapper;
      LinearLayoutCompat sectionLadderWrapper = ViewBindings.findChildViewById(rootView, id);
      if (sectionLadderWrapper == null) {
        break missingId;
      }

      id = R.id.section_tournaments_all_list;
      WrapContentViewPager sectionTournamentsAllList = ViewBindings.findChildViewById(rootView, id);
      if (sectionTournamentsAllList == null) {
        break missingId;
      }

      id = R.id.section_tournaments_stream_list;
      WrapContentViewPager sectionTournamentsStreamList = ViewBindings.findChildViewById(rootView, id);
      if (sectionTournamentsStreamList == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The cast requires the layout's top
      // element to be a FrameLayout.
      return new FragmentCupsBinding((FrameLayout) rootView, contentMain, pullToRefresh,
          sectionLadderHeader, sectionLadderWrapper, sectionTournamentsAllList,
          sectionTournamentsStreamList);
    }
    // Converts the integer id into its package:id/entry name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
