/*
 * Binds the fragment_pdf layout. The inflate methods end in bind, which finds the overlay and
 * pdfview children by ID and wraps the overlay in its own ViewOverlayLoadingBinding. It then
 * returns an instance holding both, or throws a NullPointerException naming the first ID that is
 * absent.
 */
package ru.melvivan.esport.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pdfview.PDFView;

import ru.melvivan.esport.android.R;

public final class FragmentPdfBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ViewOverlayLoadingBinding overlay;

    @NonNull
    public final PDFView pdfview;

    private FragmentPdfBinding(@NonNull FrameLayout rootView, @NonNull ViewOverlayLoadingBinding overlay,
            @NonNull PDFView pdfview) {
        this.rootView = rootView;
        this.overlay = overlay;
        this.pdfview = pdfview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pdf, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this throws a NullPointerException
            // before any view is looked up.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPdfBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.overlay;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }
            // The overlay is bound before pdfview is checked, so a missing pdfview discards this
            // binding and the exception reports R.id.pdfview.
            ViewOverlayLoadingBinding bindoverlay = ViewOverlayLoadingBinding.bind(overlay);

            id = R.id.pdfview;
            PDFView pdfview = ViewBindings.findChildViewById(rootView, id);
            if (pdfview == null) {
                break missingId;
            }

            // Requires the layout's top element to be a FrameLayout, or the cast throws a
            // ClassCastException.
            return new FragmentPdfBinding((FrameLayout) rootView, bindoverlay, pdfview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
