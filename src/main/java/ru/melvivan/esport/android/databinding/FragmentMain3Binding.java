/*
 * Looks up, checks and holds typed references to the views of the fragment_main3 layout, so
 * callers reach them as fields instead of by ID. A caller can inflate the layout through either
 * inflate method, both of which end in bind, or can pass an already inflated root straight to
 * bind. bind finds each required view by ID in a fixed order. At the first view that is absent it
 * stops and throws a NullPointerException naming that ID. Only when every lookup succeeds does it
 * build the immutable instance through the private constructor. The no-internet item is wrapped in
 * its own binding before being stored.
 */
package ru.melvivan.esport.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.relex.circleindicator.CircleIndicator;

import ru.melvivan.esport.android.R;
import ru.melvivan.esport.android.ui.WrapContentViewPager;
import ru.melvivan.esport.android.ui.components.T2LabelTextView;

/**
 * Instances come only from bind, so every final field is non-null once built. Adding a view means
 * adding a matching field, constructor parameter, lookup in bind and constructor argument, all in
 * the same relative order.
 */
public final class FragmentMain3Binding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind casts the root to FrameLayout, so the
     * layout's top element must be a FrameLayout or a ClassCastException follows.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ComposeView composeViewSelector;

    @NonNull
    public final NestedScrollView contentMain;

    /**
     * Holds a nested binding rather than a raw View. bind finds the included view by ID and hands
     * it to ItemNoInternetBinding.bind, so callers reach that item's children through this object.
     */
    @NonNull
    public final ItemNoInternetBinding itemNoInternet;

    @NonNull
    public final SwipeRefreshLayout pullToRefresh;

    @NonNull
    public final CircleIndicator sectionCarouselDots;

    @NonNull
    public final WrapContentViewPager sectionCarouselList;

    @NonNull
    public final LinearLayoutCompat sectionCarouselWrapper;

    /**
     * The header, header-all, wrapper and list fields come in groups of four: one group for
     * ladders and one for each of the three tournaments sections. Every one of them is a required
     * view checked in bind.
     */
    @NonNull
    public final T2LabelTextView sectionLaddersHeader;

    @NonNull
    public final LinearLayout sectionLaddersHeaderAll;

    @NonNull
    public final ConstraintLayout sectionLaddersHeaderWrapper;

    @NonNull
    public final RecyclerView sectionLaddersList;

    @NonNull
    public final T2LabelTextView sectionTournamentsHeader;

    @NonNull
    public final LinearLayout sectionTournamentsHeaderAll;

    @NonNull
    public final ConstraintLayout sectionTournamentsHeaderWrapper;

    @NonNull
    public final RecyclerView sectionTournamentsList;

    @NonNull
    public final T2LabelTextView sectionTournamentsMoneyCupHeader;

    @NonNull
    public final LinearLayout sectionTournamentsMoneyCupHeaderAll;

    @NonNull
    public final ConstraintLayout sectionTournamentsMoneyCupHeaderWrapper;

    @NonNull
    public final RecyclerView sectionTournamentsMoneyCupList;

    @NonNull
    public final T2LabelTextView sectionTournamentsSuperSeriesHeader;

    @NonNull
    public final LinearLayout sectionTournamentsSuperSeriesHeaderAll;

    @NonNull
    public final ConstraintLayout sectionTournamentsSuperSeriesHeaderWrapper;

    @NonNull
    public final RecyclerView sectionTournamentsSuperSeriesList;

    /**
     * Private, so the only way to build an instance is through bind, which checks each argument
     * first. Several neighbouring parameters share a type, such as the four RecyclerViews. The
     * argument order at the single call in bind must therefore match exactly, because a swap would
     * still compile.
     */
    private FragmentMain3Binding(@NonNull FrameLayout rootView, @NonNull ComposeView composeViewSelector,
            @NonNull NestedScrollView contentMain, @NonNull ItemNoInternetBinding itemNoInternet,
            @NonNull SwipeRefreshLayout pullToRefresh, @NonNull CircleIndicator sectionCarouselDots,
            @NonNull WrapContentViewPager sectionCarouselList,
            @NonNull LinearLayoutCompat sectionCarouselWrapper,
            @NonNull T2LabelTextView sectionLaddersHeader,
            @NonNull LinearLayout sectionLaddersHeaderAll,
            @NonNull ConstraintLayout sectionLaddersHeaderWrapper,
            @NonNull RecyclerView sectionLaddersList,
            @NonNull T2LabelTextView sectionTournamentsHeader,
            @NonNull LinearLayout sectionTournamentsHeaderAll,
            @NonNull ConstraintLayout sectionTournamentsHeaderWrapper,
            @NonNull RecyclerView sectionTournamentsList,
            @NonNull T2LabelTextView sectionTournamentsMoneyCupHeader,
            @NonNull LinearLayout sectionTournamentsMoneyCupHeaderAll,
            @NonNull ConstraintLayout sectionTournamentsMoneyCupHeaderWrapper,
            @NonNull RecyclerView sectionTournamentsMoneyCupList,
            @NonNull T2LabelTextView sectionTournamentsSuperSeriesHeader,
            @NonNull LinearLayout sectionTournamentsSuperSeriesHeaderAll,
            @NonNull ConstraintLayout sectionTournamentsSuperSeriesHeaderWrapper,
            @NonNull RecyclerView sectionTournamentsSuperSeriesList) {
        this.rootView = rootView;
        this.composeViewSelector = composeViewSelector;
        this.contentMain = contentMain;
        this.itemNoInternet = itemNoInternet;
        this.pullToRefresh = pullToRefresh;
        this.sectionCarouselDots = sectionCarouselDots;
        this.sectionCarouselList = sectionCarouselList;
        this.sectionCarouselWrapper = sectionCarouselWrapper;
        this.sectionLaddersHeader = sectionLaddersHeader;
        this.sectionLaddersHeaderAll = sectionLaddersHeaderAll;
        this.sectionLaddersHeaderWrapper = sectionLaddersHeaderWrapper;
        this.sectionLaddersList = sectionLaddersList;
        this.sectionTournamentsHeader = sectionTournamentsHeader;
        this.sectionTournamentsHeaderAll = sectionTournamentsHeaderAll;
        this.sectionTournamentsHeaderWrapper = sectionTournamentsHeaderWrapper;
        this.sectionTournamentsList = sectionTournamentsList;
        this.sectionTournamentsMoneyCupHeader = sectionTournamentsMoneyCupHeader;
        this.sectionTournamentsMoneyCupHeaderAll = sectionTournamentsMoneyCupHeaderAll;
        this.sectionTournamentsMoneyCupHeaderWrapper = sectionTournamentsMoneyCupHeaderWrapper;
        this.sectionTournamentsMoneyCupList = sectionTournamentsMoneyCupList;
        this.sectionTournamentsSuperSeriesHeader = sectionTournamentsSuperSeriesHeader;
        this.sectionTournamentsSuperSeriesHeaderAll = sectionTournamentsSuperSeriesHeaderAll;
        this.sectionTournamentsSuperSeriesHeaderWrapper = sectionTournamentsSuperSeriesHeaderWrapper;
        this.sectionTournamentsSuperSeriesList = sectionTournamentsSuperSeriesList;
    }

    /**
     * Returns the view that bind received, typed as FrameLayout rather than View through a
     * covariant override of ViewBinding.getRoot.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false. LayoutInflater then gives the root no
     * LayoutParams from a parent, and the view is added to nothing.
     */
    @NonNull
    public static FragmentMain3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMain3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets LayoutInflater build LayoutParams for the root from the
        // parent's type without attaching it. Attaching is done separately below, so bind always
        // receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_main3, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null; otherwise this call throws a
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any root that is a FrameLayout holding every required ID.
     * ViewBindings.findChildViewById searches below the root and skips the root itself. Each
     * result is cast to its declared type at assignment, so a view with the right ID but the wrong
     * class fails with a ClassCastException.
     */
    @NonNull
    public static FragmentMain3Binding bind(@NonNull View rootView) {
        // Set before each lookup, so that after a break it still names the view that was not
        // found. For example, if content_main is absent, id stays R.id.content_main and the
        // exception names it.
        int id;
        // Every failed lookup breaks out of this labelled block to the shared error code below,
        // while success returns from inside it, so the code after the block runs only on failure.
        // The label and the later String local share the name missingId, which Java allows because
        // labels have their own namespace.
        missingId: {
            id = R.id.compose_view_selector;
            ComposeView composeViewSelector = ViewBindings.findChildViewById(rootView, id);
            if (composeViewSelector == null) {
                break missingId;
            }

            id = R.id.content_main;
            NestedScrollView contentMain = ViewBindings.findChildViewById(rootView, id);
            if (contentMain == null) {
                break missingId;
            }

            id = R.id.item_no_internet;
            View itemNoInternet = ViewBindings.findChildViewById(rootView, id);
            if (itemNoInternet == null) {
                break missingId;
            }
            // The included item is bound right after its lookup, before the remaining views are
            // checked, so any checks inside ItemNoInternetBinding.bind run at this point. If a
            // later lookup fails, this nested binding is dropped.
            ItemNoInternetBinding binditemNoInternet = ItemNoInternetBinding.bind(itemNoInternet);

            id = R.id.pull_to_refresh;
            SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
            if (pullToRefresh == null) {
                break missingId;
            }

            id = R.id.section_carousel_dots;
            CircleIndicator sectionCarouselDots = ViewBindings.findChildViewById(rootView, id);
            if (sectionCarouselDots == null) {
                break missingId;
            }

            id = R.id.section_carousel_list;
            WrapContentViewPager sectionCarouselList = ViewBindings.findChildViewById(rootView, id);
            if (sectionCarouselList == null) {
                break missingId;
            }

            id = R.id.section_carousel_wrapper;
            LinearLayoutCompat sectionCarouselWrapper = ViewBindings.findChildViewById(rootView, id);
            if (sectionCarouselWrapper == null) {
                break missingId;
            }

            // Lookups follow the constructor's parameter order. Only the first missing ID is
            // reported, so a layout missing several of these views surfaces them one exception at
            // a time.
            id = R.id.section_ladders_header;
            T2LabelTextView sectionLaddersHeader = ViewBindings.findChildViewById(rootView, id);
            if (sectionLaddersHeader == null) {
                break missingId;
            }

            id = R.id.section_ladders_header_all;
            LinearLayout sectionLaddersHeaderAll = ViewBindings.findChildViewById(rootView, id);
            if (sectionLaddersHeaderAll == null) {
                break missingId;
            }

            id = R.id.section_ladders_header_wrapper;
            ConstraintLayout sectionLaddersHeaderWrapper = ViewBindings.findChildViewById(rootView, id);
            if (sectionLaddersHeaderWrapper == null) {
                break missingId;
            }

            id = R.id.section_ladders_list;
            RecyclerView sectionLaddersList = ViewBindings.findChildViewById(rootView, id);
            if (sectionLaddersList == null) {
                break missingId;
            }

            id = R.id.section_tournaments_header;
            T2LabelTextView sectionTournamentsHeader = ViewBindings.findChildViewById(rootView, id);
            if (sectionTournamentsHeader == null) {
                break missingId;
            }

            id = R.id.section_tournaments_header_all;
            LinearLayout sectionTournamentsHeaderAll = ViewBindings.findChildViewById(rootView, id);
            if (sectionTournamentsHeaderAll == null) {
                break missingId;
            }

            id = R.id.section_tournaments_header_wrapper;
            ConstraintLayout sectionTournamentsHeaderWrapper = ViewBindings.findChildViewById(rootView, id);
            if (sectionTournamentsHeaderWrapper == null) {
                break missingId;
            }

            id = R.id.section_tournaments_list;
            RecyclerView sectionTournamentsList = ViewBindings.findChildViewById(rootView, id);
            if (sectionTournamentsList == null) {
                break missingId;
            }

            id = R.id.section_tournaments_money_cup_header;
            T2LabelTextView sectionTournamentsMoneyCupHeader = ViewBindings.findChildViewById(rootView, id);
            if (sectionTournamentsMoneyCupHeader == null) {
                break missingId;
            }

            id = R.id.section_tournaments_money_cup_header_all;
            LinearLayout sectionTournamentsMoneyCupHeaderAll = ViewBindings.findChildViewById(rootView, id);
            if (sectionTournamentsMoneyCupHeaderAll == null) {
                break missingId;
            }

            id = R.id.section_tournaments_money_cup_header_wrapper;
            ConstraintLayout sectionTournamentsMoneyCupHeaderWrapper = ViewBindings.findChildViewById(rootView, id);
            if (sectionTournamentsMoneyCupHeaderWrapper == null) {
                break missingId;
            }

            id = R.id.section_tournaments_money_cup_list;
            RecyclerView sectionTournamentsMoneyCupList = ViewBindings.findChildViewById(rootView, id);
            if (sectionTournamentsMoneyCupList == null) {
                break missingId;
            }

            id = R.id.section_tournaments_super_series_header;
            T2LabelTextView sectionTournamentsSuperSeriesHeader = ViewBindings.findChildViewById(rootView, id);
            if (sectionTournamentsSuperSeriesHeader == null) {
                break missingId;
            }

            id = R.id.section_tournaments_super_series_header_all;
            LinearLayout sectionTournamentsSuperSeriesHeaderAll = ViewBindings.findChildViewById(rootView, id);
            if (sectionTournamentsSuperSeriesHeaderAll == null) {
                break missingId;
            }

            id = R.id.section_tournaments_super_series_header_wrapper;
            ConstraintLayout sectionTournamentsSuperSeriesHeaderWrapper = ViewBindings.findChildViewById(rootView, id);
            if (sectionTournamentsSuperSeriesHeaderWrapper == null) {
                break missingId;
            }

            id = R.id.section_tournaments_super_series_list;
            RecyclerView sectionTournamentsSuperSeriesList = ViewBindings.findChildViewById(rootView, id);
            if (sectionTournamentsSuperSeriesList == null) {
                break missingId;
            }

            // Reached only after all 23 lookups succeed, so every argument is non-null. The root
            // is cast rather than checked, so a root of another type throws a ClassCastException
            // even when every child exists.
            return new FragmentMain3Binding((FrameLayout) rootView, composeViewSelector, contentMain,
                    binditemNoInternet, pullToRefresh, sectionCarouselDots, sectionCarouselList,
                    sectionCarouselWrapper, sectionLaddersHeader, sectionLaddersHeaderAll,
                    sectionLaddersHeaderWrapper, sectionLaddersList, sectionTournamentsHeader,
                    sectionTournamentsHeaderAll, sectionTournamentsHeaderWrapper,
                    sectionTournamentsList, sectionTournamentsMoneyCupHeader,
                    sectionTournamentsMoneyCupHeaderAll, sectionTournamentsMoneyCupHeaderWrapper,
                    sectionTournamentsMoneyCupList, sectionTournamentsSuperSeriesHeader,
                    sectionTournamentsSuperSeriesHeaderAll,
                    sectionTournamentsSuperSeriesHeaderWrapper, sectionTournamentsSuperSeriesList);
        }
        // Turns the numeric ID into its full resource name, e.g.
        // ru.melvivan.esport.android:id/section_ladders_list, so the exception names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Being unchecked, this exception propagates out of bind and both inflate methods without
        // any throws clause. It uses the same message format whichever of the 23 IDs is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
