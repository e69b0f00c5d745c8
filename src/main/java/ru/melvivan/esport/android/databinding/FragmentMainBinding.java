/*
 * Holds checked references to the three required parts of the fragment_main layout. Two of them
 * are wrapped as nested bindings, so the inner views are reached through contentMain and
 * itemNoInternet rather than by ID. bind looks up content_main, item_no_internet and
 * pull_to_refresh in that order, and throws a NullPointerException naming the first one absent.
 */
package ru.melvivan.esport.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melvivan.esport.android.R;

public final class FragmentMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same name as the NestedScrollView field in FragmentMain3Binding, but here it is a
     * ContentMain2Binding wrapping the found view, so its child views are reached through it.
     */
    @NonNull
    public final ContentMain2Binding contentMain;

    @NonNull
    public final ItemNoInternetBinding itemNoInternet;

    @NonNull
    public final SwipeRefreshLayout pullToRefresh;

    private FragmentMainBinding(@NonNull FrameLayout rootView, @NonNull ContentMain2Binding contentMain,
            @NonNull ItemNoInternetBinding itemNoInternet,
            @NonNull SwipeRefreshLayout pullToRefresh) {
        this.rootView = rootView;
        this.contentMain = contentMain;
        this.itemNoInternet = itemNoInternet;
        this.pullToRefresh = pullToRefresh;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies the root's LayoutParams. Attaching, which needs a non-null parent,
        // is done by hand so that bind gets the layout root.
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content_main;
            View contentMain = ViewBindings.findChildViewById(rootView, id);
            if (contentMain == null) {
                break missingId;
            }
            // Runs before item_no_internet and pull_to_refresh are checked; if either is then
            // missing, this result is discarded and id names that view.
            ContentMain2Binding bindcontentMain = ContentMain2Binding.bind(contentMain);

            id = R.id.item_no_internet;
            View itemNoInternet = ViewBindings.findChildViewById(rootView, id);
            if (itemNoInternet == null) {
                break missingId;
            }
            ItemNoInternetBinding binditemNoInternet = ItemNoInternetBinding.bind(itemNoInternet);

            id = R.id.pull_to_refresh;
            SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
            if (pullToRefresh == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a FrameLayout; any other type fails
            // here with a ClassCastException.
            return new FragmentMainBinding((FrameLayout) rootView, bindcontentMain, binditemNoInternet,
                    pullToRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
