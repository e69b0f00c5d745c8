/*
 * Binds a layout whose root is a NestedScrollView containing three header-and-list pairs, each a
 * T2LabelTextView over a WrapContentViewPager, plus a CircleIndicator and a wrapper container for
 * the ladder pair. inflate produces a detached root. bind casts the root into contentMain, then
 * looks up the eight children by id. The first missing id stops the lookups and is reported by
 * resource name in a NullPointerException.
 */
package ru.melvivan.esport.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.relex.circleindicator.CircleIndicator;

import ru.melvivan.esport.android.R;
import ru.melvivan.esport.android.ui.WrapContentViewPager;
import ru.melvivan.esport.android.ui.components.T2LabelTextView;

/**
 * The three header-and-pager pairs follow one pattern; only the ladder pair also exposes its dots
 * indicator and wrapper.
 */
public final class ContentMain2Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The same object as rootView, because bind casts the root into this field rather than searching
   * for it.
   */
  @NonNull
  public final NestedScrollView contentMain;

  /**
   * This binding does not connect the indicator to sectionLadderList; any linking between them
   * happens in caller code.
   */
  @NonNull
  public final CircleIndicator sectionLadderDots;

  @NonNull
  public final T2LabelTextView sectionLadderHeader;

  @NonNull
  public final WrapContentViewPager sectionLadderList;

  @NonNull
  public final LinearLayoutCompat sectionLadderWrapper;

  @NonNull
  public final T2LabelTextView sectionTournamentsBigHeader;

  @NonNull
  public final WrapContentViewPager sectionTournamentsBigList;

  @NonNull
  public final T2LabelTextView sectionTournamentsNearestHeader;

  @NonNull
  public final WrapContentViewPager sectionTournamentsNearestList;

  private ContentMain2Binding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView contentMain, @NonNull CircleIndicator sectionLadderDots,
      @NonNull T2LabelTextView sectionLadderHeader,
      @NonNull WrapContentViewPager sectionLadderList,
      @NonNull LinearLayoutCompat sectionLadderWrapper,
      @NonNull T2LabelTextView sectionTournamentsBigHeader,
      @NonNull WrapContentViewPager sectionTournamentsBigList,
      @NonNull T2LabelTextView sectionTournamentsNearestHeader,
      @NonNull WrapContentViewPager sectionTournamentsNearestList) {
    this.rootView = rootView;
    this.contentMain = contentMain;
    this.sectionLadderDots = sectionLadderDots;
    this.sectionLadderHeader = sectionLadderHeader;
    this.sectionLadderList = sectionLadderList;
    this.sectionLadderWrapper = sectionLadderWrapper;
    this.sectionTournamentsBigHeader = sectionTournamentsBigHeader;
    this.sectionTournamentsBigList = sectionTournamentsBigList;
    this.sectionTournamentsNearestHeader = sectionTournamentsNearestHeader;
    this.sectionTournamentsNearestList = sectionTournamentsNearestList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.content_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMain2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its resource name is then reported.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a NestedScrollView throws
      // ClassCastException before any missing-id check. The child search could not have found the
      // root anyway, since it skips rootView.
      NestedScrollView contentMain = (NestedScrollView) rootView;

      id = R.id.section_ladder_dots;
      // id is updated before each lookup, so a break leaves the failing id in place. For example,
      // if section_ladder_list is missing, the dots and header have already passed, and the
      // message names section_ladder_list.
      CircleIndicator sectionLadderDots = ViewBindings.findChildViewById(rootView, id);
      if (sectionLadderDots == null) {
        break missingId;
      }

      id = R.id.section_ladder_header;
      T2LabelTextView sectionLadderHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionLadderHeader == null) {
        break missingId;
      }

      id = R.id.section_ladder_list;
      // The generic result is cast to WrapContentViewPager on assignment, so a plain view under
      // this id throws ClassCastException rather than being reported as missing.
      WrapContentViewPager sectionLadderList = ViewBindings.findChildViewById(rootView, id);
      if (sectionLadderList == null) {
        break missingId;
      }

      id = R.id.section_ladder_wrapper;
      LinearLayoutCompat sectionLadderWrapper = ViewBindings.findChildViewById(rootView, id);
      if (sectionLadderWrapper == null) {
        break missingId;
      }

      id = R.id.section_tournaments_big_header;
      T2LabelTextView sectionTournamentsBigHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionTournamentsBigHeader == null) {
        break missingId;
      }

      id = R.id.section_tournaments_big_list;
      WrapContentViewPager sectionTournamentsBigList = ViewBindings.findChildViewById(rootView, id);
      if (sectionTournamentsBigList == null) {
        break missingId;
      }

      id = R.id.section_tournaments_nearest_header;
      T2LabelTextView sectionTournamentsNearestHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionTournamentsNearestHeader == null) {
        break missingId;
      }

      id = R.id.section_tournaments_nearest_list;
      WrapContentViewPager sectionTournamentsNearestList = ViewBindings.findChildViewById(rootView, id);
      if (sectionTournamentsNearestList == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so the root and contentMain arguments
      // are the same object.
      return new ContentMain2Binding((NestedScrollView) rootView, contentMain, sectionLadderDots,
          sectionLadderHeader, sectionLadderList, sectionLadderWrapper, sectionTournamentsBigHeader,
          sectionTournamentsBigList, sectionTournamentsNearestHeader, sectionTournamentsNearestList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout used with this binding must keep all eight child ids; removing any one makes every
    // bind call throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
