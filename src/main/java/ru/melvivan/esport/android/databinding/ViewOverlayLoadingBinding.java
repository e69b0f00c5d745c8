/*
 * Binds the view_overlay_loading layout: a FrameLayout root holding a progress section with a
 * ProgressBar and a message section with text plus retry and dismiss buttons. inflate builds the
 * tree and delegates to bind. bind resolves the six children by id in a fixed order and either
 * returns a fully filled binding or throws, naming the first missing id. The root is exposed both
 * as getRoot() and as overlayLoadingView.
 */
package ru.melvivan.esport.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melvivan.esport.android.R;

public final class ViewOverlayLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The dismiss and retry buttons are bound but given no listeners here; the caller wires up their
   * actions.
   */
  @NonNull
  public final AppCompatButton overlayLoadingMessageButtonDismiss;

  @NonNull
  public final AppCompatButton overlayLoadingMessageButtonRetry;

  @NonNull
  public final TextView overlayLoadingMessageText;

  /**
   * Message and progress containers are separate LinearLayouts; the binding sets no visibility on
   * either, so which one shows depends on the layout and the caller.
   */
  @NonNull
  public final LinearLayout overlayLoadingMessageView;

  @NonNull
  public final LinearLayout overlayLoadingProgressView;

  /**
   * Same object as rootView; bind fills it by cast, not by id lookup.
   */
  @NonNull
  public final FrameLayout overlayLoadingView;

  @NonNull
  public final ProgressBar progressBar;

  private ViewOverlayLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton overlayLoadingMessageButtonDismiss,
      @NonNull AppCompatButton overlayLoadingMessageButtonRetry,
      @NonNull TextView overlayLoadingMessageText, @NonNull LinearLayout overlayLoadingMessageView,
      @NonNull LinearLayout overlayLoadingProgressView, @NonNull FrameLayout overlayLoadingView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.overlayLoadingMessageButtonDismiss = overlayLoadingMessageButtonDismiss;
    this.overlayLoadingMessageButtonRetry = overlayLoadingMessageButtonRetry;
    this.overlayLoadingMessageText = overlayLoadingMessageText;
    this.overlayLoadingMessageView = overlayLoadingMessageView;
    this.overlayLoadingProgressView = overlayLoadingProgressView;
    this.overlayLoadingView = overlayLoadingView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOverlayLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOverlayLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; with attachToParent true it must be non-null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.view_overlay_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOverlayLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup breaks out on null with id left at that view's id. The order is dismiss, retry,
    // text, message view, progress view, then progressBar last.
    missingId: {
      id = R.id.overlay_loading_message_button_dismiss;
      AppCompatButton overlayLoadingMessageButtonDismiss = ViewBindings
          .findChildViewById(rootView, id);
      if (overlayLoadingMessageButtonDismiss == null) {
        break missingId;
      }

      id = R.id.overlay_loading_message_button_retry;
      AppCompatButton overlayLoadingMessageButtonRetry = ViewBindings
          .findChildViewById(rootView, id);
      if (overlayLoadingMessageButtonRetry == null) {
        break missingId;
      }

      id = R.id.overlay_loading_message_text;
      TextView overlayLoadingMessageText = ViewBindings.findChildViewById(rootView, id);
      if (overlayLoadingMessageText == null) {
        break missingId;
      }

      id = R.id.overlay_loading_message_view;
      LinearLayout overlayLoadingMessageView = ViewBindings.findChildViewById(rootView, id);
      if (overlayLoadingMessageView == null) {
        break missingId;
      }

      id = R.id.overlay_loading_progress_view;
      LinearLayout overlayLoadingProgressView = ViewBindings.findChildViewById(rootView, id);
      if (overlayLoadingProgressView == null) {
        break missingId;
      }

      // No lookup is made for the overlay view, because the root itself carries that role and id
      // is not updated. A root that is not a FrameLayout throws ClassCastException here, after
      // five children were already found.
      FrameLayout overlayLoadingView = (FrameLayout) rootView;

      // This id constant is camelCase, unlike the others, so the layout must use exactly
      // progressBar as the id.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ViewOverlayLoadingBinding((FrameLayout) rootView,
          overlayLoadingMessageButtonDismiss, overlayLoadingMessageButtonRetry,
          overlayLoadingMessageText, overlayLoadingMessageView, overlayLoadingProgressView,
          overlayLoadingView, progressBar);
    }
    // For example, if the retry button is absent, the message ends with
    // ru.melvivan.esport.android:id/overlay_loading_message_button_retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
