/*
 * Binds the content_web layout: a RelativeLayout root containing a swipe-to-refresh container, a
 * VideoEnabledWebView, a floating action button, two progress bars and overlay layouts with a
 * message text and retry and dismiss buttons. The inflate methods build the tree and pass it to
 * bind. bind casts the root first, then resolves twelve children by id in a fixed order, throwing
 * with the resource name of the first missing one. Only a fully resolved tree reaches the private
 * constructor, so every public field is non-null afterward.
 */
package ru.melvivan.esport.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.melvivan.esport.android.R;
import ru.melvivan.esport.android.ui.web.VideoEnabledWebView;

public final class ContentWebBinding implements ViewBinding {
  /**
   * Layout root, returned typed as RelativeLayout through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, since bind passes the one cast root for both.
   */
  @NonNull
  public final RelativeLayout activityWeb;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ProgressBar messageProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final VideoEnabledWebView webview;

  @NonNull
  public final AppCompatButton webviewButtonDismiss;

  @NonNull
  public final AppCompatButton webviewButtonRetry;

  @NonNull
  public final TextView webviewMessage;

  /**
   * The four overlay containers are each looked up on their own, so removing any of them from the
   * layout makes bind throw even if no caller uses it.
   */
  @NonNull
  public final LinearLayout webviewMessageOverlay;

  @NonNull
  public final LinearLayout webviewMessageProgressOverlay;

  @NonNull
  public final FrameLayout webviewOverlay;

  @NonNull
  public final LinearLayout webviewProgressOverlay;

  /**
   * Private; only bind calls it, once all twelve child lookups have succeeded.
   */
  private ContentWebBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout activityWeb,
      @NonNull FloatingActionButton fab, @NonNull ProgressBar messageProgressBar,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull VideoEnabledWebView webview, @NonNull AppCompatButton webviewButtonDismiss,
      @NonNull AppCompatButton webviewButtonRetry, @NonNull TextView webviewMessage,
      @NonNull LinearLayout webviewMessageOverlay,
      @NonNull LinearLayout webviewMessageProgressOverlay, @NonNull FrameLayout webviewOverlay,
      @NonNull LinearLayout webviewProgressOverlay) {
    this.rootView = rootView;
    this.activityWeb = activityWeb;
    this.fab = fab;
    this.messageProgressBar = messageProgressBar;
    this.progressBar = progressBar;
    this.swipeContainer = swipeContainer;
    this.webview = webview;
    this.webviewButtonDismiss = webviewButtonDismiss;
    this.webviewButtonRetry = webviewButtonRetry;
    this.webviewMessage = webviewMessage;
    this.webviewMessageOverlay = webviewMessageOverlay;
    this.webviewMessageProgressOverlay = webviewMessageProgressOverlay;
    this.webviewOverlay = webviewOverlay;
    this.webviewProgressOverlay = webviewProgressOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and nothing attached.
   */
  @NonNull
  public static ContentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is then added with
   * parent.addView.
   */
  @NonNull
  public static ContentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value the layout root; attached inflation would return
    // parent, which bind would then treat as the root.
    View root = inflater.inflate(R.layout.content_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout throws ClassCastException
      // before its children are checked.
      RelativeLayout activityWeb = (RelativeLayout) rootView;

      // Lookups follow field order and stop at the first null: with both fab and webview absent,
      // the message names fab.
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.messageProgressBar;
      ProgressBar messageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (messageProgressBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.webview;
      // The view under this id is assigned as VideoEnabledWebView, so the layout must declare that
      // type here or the assignment throws ClassCastException.
      VideoEnabledWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webview_button_dismiss;
      AppCompatButton webviewButtonDismiss = ViewBindings.findChildViewById(rootView, id);
      if (webviewButtonDismiss == null) {
        break missingId;
      }

      id = R.id.webview_button_retry;
      AppCompatButton webviewButtonRetry = ViewBindings.findChildViewById(rootView, id);
      if (webviewButtonRetry == null) {
        break missingId;
      }

      id = R.id.webview_message;
      TextView webviewMessage = ViewBindings.findChildViewById(rootView, id);
      if (webviewMessage == null) {
        break missingId;
      }

      id = R.id.webview_message_overlay;
      LinearLayout webviewMessageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (webviewMessageOverlay == null) {
        break missingId;
      }

      id = R.id.webview_message_progress_overlay;
      LinearLayout webviewMessageProgressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (webviewMessageProgressOverlay == null) {
        break missingId;
      }

      id = R.id.webview_overlay;
      FrameLayout webviewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (webviewOverlay == null) {
        break missingId;
      }

      id = R.id.webview_progress_overlay;
      LinearLayout webviewProgressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (webviewProgressOverlay == null) {
        break missingId;
      }

      // Reached only after all twelve lookups; the cast root is the same object as activityWeb.
      return new ContentWebBinding((RelativeLayout) rootView, activityWeb, fab, messageProgressBar,
          progressBar, swipeContainer, webview, webviewButtonDismiss, webviewButtonRetry,
          webviewMessage, webviewMessageOverlay, webviewMessageProgressOverlay, webviewOverlay,
          webviewProgressOverlay);
    }
    // Converts the saved id to its full resource name, so a missing overlay is reported as, for
    // instance, ...:id/webview_overlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
