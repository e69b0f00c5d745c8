/*
 * Binds the item_banner layout, whose root is a CardView, to typed fields. bind requires one
 * child, item_banner_background, and reuses the root as itemContainer. Without that child, bind
 * throws a NullPointerException carrying its resource name.
 */
package ru.melvivan.esport.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.melvivan.esport.android.R;

public final class ItemBannerBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final SimpleDraweeView itemBannerBackground;

    /**
     * The same object as rootView, so getRoot and this field return one CardView.
     */
    @NonNull
    public final CardView itemContainer;

    private ItemBannerBinding(@NonNull CardView rootView,
            @NonNull SimpleDraweeView itemBannerBackground, @NonNull CardView itemContainer) {
        this.rootView = rootView;
        this.itemBannerBackground = itemBannerBackground;
        this.itemContainer = itemContainer;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBannerBinding bind(@NonNull View rootView) {
        // With a single required child there is no labelled block, and the failure check throws
        // inline. findChildViewById does not match the root itself, so this ID must sit on a
        // descendant.
        int id = R.id.item_banner_background;
        SimpleDraweeView itemBannerBackground = ViewBindings.findChildViewById(rootView, id);
        if (itemBannerBackground == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root view doubles as the item container.
        CardView itemContainer = (CardView) rootView;

        // A root of any other type has already failed at the cast above with a ClassCastException.
        return new ItemBannerBinding(itemContainer, itemBannerBackground, itemContainer);
    }
}
