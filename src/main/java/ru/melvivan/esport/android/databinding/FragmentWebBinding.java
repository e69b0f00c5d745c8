/*
 * Binds the fragment_web layout to typed fields. The inflate methods end in bind, which looks up
 * content, nonVideoLayout and videoLayout by ID in that order and wraps content in a
 * ContentWebBinding. It builds the instance only when all three exist; otherwise it throws a
 * NullPointerException carrying the resource name of the first missing ID.
 */
package ru.melvivan.esport.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melvivan.esport.android.R;

public final class FragmentWebBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A nested ContentWebBinding, so the views inside the content include are reached through this
     * field rather than by ID.
     */
    @NonNull
    public final ContentWebBinding content;

    @NonNull
    public final LinearLayout nonVideoLayout;

    @NonNull
    public final RelativeLayout videoLayout;

    private FragmentWebBinding(@NonNull FrameLayout rootView, @NonNull ContentWebBinding content,
            @NonNull LinearLayout nonVideoLayout, @NonNull RelativeLayout videoLayout) {
        this.rootView = rootView;
        this.content = content;
        this.nonVideoLayout = nonVideoLayout;
        this.videoLayout = videoLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies LayoutParams here. The root is attached separately, so bind always
        // receives the layout root.
        View root = inflater.inflate(R.layout.fragment_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content;
            View content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            ContentWebBinding bindcontent = ContentWebBinding.bind(content);

            // These IDs are camelCase in the layout, so the field names keep them as written.
            // Snake_case IDs elsewhere in these bindings are converted to camelCase fields.
            id = R.id.nonVideoLayout;
            LinearLayout nonVideoLayout = ViewBindings.findChildViewById(rootView, id);
            if (nonVideoLayout == null) {
                break missingId;
            }

            id = R.id.videoLayout;
            RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoLayout == null) {
                break missingId;
            }

            return new FragmentWebBinding((FrameLayout) rootView, bindcontent, nonVideoLayout,
                    videoLayout);
        }
        // Reached only by a break, with id naming the lookup that failed. For example, it holds
        // R.id.videoLayout when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
