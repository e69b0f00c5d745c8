/*
 * Holds typed references to the views of a layout whose root is a DrawerLayout, with an included
 * navigation subtree, a toolbar, text and autocomplete inputs, a seek bar, checkboxes and an
 * overlay modal. Callers get an instance only through inflate or bind. inflate creates the layout
 * detached, optionally adds it to a parent, and hands the root to bind. bind looks up each
 * required child by id in a fixed order, then either builds the binding from all of them or throws
 * naming the first id it could not find. Every field is final and set once, so the references stay
 * tied to that one inflated tree.
 */
package ru.melvivan.esport.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

import ru.melvivan.esport.android.R;
import ru.melvivan.esport.android.ui.components.DelayAutoCompleteTextView;

/**
 * Each public field points at a view inside the tree returned by getRoot; the binding keeps no
 * other state and registers nothing on the views.
 */
public final class ActivityStreamingBinding implements ViewBinding {
  /**
   * The view handed to bind; getRoot returns it, and it is the same object as drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * drawerLayout is the root itself, taken by a cast rather than a search, because the child
   * search in bind never matches the root view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Holds the binding for the included navigation layout, built from the view found under
   * navigationInclude, rather than that raw view.
   */
  @NonNull
  public final NavigationViewBinding navigationInclude;

  @NonNull
  public final AppCompatTextView stRestreamLabel;

  @NonNull
  public final AppCompatButton steamingButton;

  @NonNull
  public final DelayAutoCompleteTextView steamingGame;

  @NonNull
  public final ProgressBar steamingGameProgressBar;

  @NonNull
  public final TextInputEditText steamingName;

  @NonNull
  public final AppCompatSeekBar steamingQuality;

  @NonNull
  public final LinearLayout steamingQualityLabels;

  @NonNull
  public final AppCompatTextView steamingTitle;

  @NonNull
  public final FrameLayout streamingOverlayModal;

  @NonNull
  public final ImageButton streamingOverlayModalButtonClose;

  @NonNull
  public final AppCompatButton streamingOverlayModalButtonPrimary;

  @NonNull
  public final TextView streamingOverlayModalMessage;

  @NonNull
  public final TextView streamingOverlayModalTitle;

  @NonNull
  public final MaterialCheckBox streamingRestreamTwitchCheck;

  @NonNull
  public final ConstraintLayout streamingRestreamView;

  @NonNull
  public final MaterialCheckBox streamingRestreamYoutubeCheck;

  @NonNull
  public final AppCompatTextView streamingTip;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, which supplies every argument only after
   * finding it; rootView and drawerLayout arrive as the same DrawerLayout.
   */
  private ActivityStreamingBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationViewBinding navigationInclude, @NonNull AppCompatTextView stRestreamLabel,
      @NonNull AppCompatButton steamingButton, @NonNull DelayAutoCompleteTextView steamingGame,
      @NonNull ProgressBar steamingGameProgressBar, @NonNull TextInputEditText steamingName,
      @NonNull AppCompatSeekBar steamingQuality, @NonNull LinearLayout steamingQualityLabels,
      @NonNull AppCompatTextView steamingTitle, @NonNull FrameLayout streamingOverlayModal,
      @NonNull ImageButton streamingOverlayModalButtonClose,
      @NonNull AppCompatButton streamingOverlayModalButtonPrimary,
      @NonNull TextView streamingOverlayModalMessage, @NonNull TextView streamingOverlayModalTitle,
      @NonNull MaterialCheckBox streamingRestreamTwitchCheck,
      @NonNull ConstraintLayout streamingRestreamView,
      @NonNull MaterialCheckBox streamingRestreamYoutubeCheck,
      @NonNull AppCompatTextView streamingTip, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navigationInclude = navigationInclude;
    this.stRestreamLabel = stRestreamLabel;
    this.steamingButton = steamingButton;
    this.steamingGame = steamingGame;
    this.steamingGameProgressBar = steamingGameProgressBar;
    this.steamingName = steamingName;
    this.steamingQuality = steamingQuality;
    this.steamingQualityLabels = steamingQualityLabels;
    this.steamingTitle = steamingTitle;
    this.streamingOverlayModal = streamingOverlayModal;
    this.streamingOverlayModalButtonClose = streamingOverlayModalButtonClose;
    this.streamingOverlayModalButtonPrimary = streamingOverlayModalButtonPrimary;
    this.streamingOverlayModalMessage = streamingOverlayModalMessage;
    this.streamingOverlayModalTitle = streamingOverlayModalTitle;
    this.streamingRestreamTwitchCheck = streamingRestreamTwitchCheck;
    this.streamingRestreamView = streamingRestreamView;
    this.streamingRestreamYoutubeCheck = streamingRestreamYoutubeCheck;
    this.streamingTip = streamingTip;
    this.toolbar = toolbar;
  }

  /**
   * The return type is DrawerLayout rather than View, so callers can use drawer methods without
   * casting.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attachment; the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityStreamingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * called on it.
   */
  @NonNull
  public static ActivityStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root instead of parent, which is
    // the view bind expects; parent is still passed so that the root's layout params are resolved
    // against it.
    View root = inflater.inflate(R.layout.activity_streaming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree matches activity_streaming; throws ClassCastException if rootView
   * is not a DrawerLayout or a found view has another class, and NullPointerException if a
   * required id is absent.
   */
  @NonNull
  public static ActivityStreamingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its resource name is then reported.
    int id;
    // id is assigned before each lookup, so after a break it holds exactly the id that failed.
    missingId: {
      // The cast comes first, so a root of the wrong type fails before any lookup runs.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.navigationInclude;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself, and returns null on a miss.
      View navigationInclude = ViewBindings.findChildViewById(rootView, id);
      if (navigationInclude == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces ahead of
      // a missing view later in this list.
      NavigationViewBinding binding_navigationInclude = NavigationViewBinding.bind(navigationInclude);

      id = R.id.st_restream_label;
      // The assignment casts the generic result, so a view that has this id but another class
      // throws ClassCastException instead of reaching the null check.
      AppCompatTextView stRestreamLabel = ViewBindings.findChildViewById(rootView, id);
      if (stRestreamLabel == null) {
        break missingId;
      }

      id = R.id.steaming_button;
      AppCompatButton steamingButton = ViewBindings.findChildViewById(rootView, id);
      if (steamingButton == null) {
        break missingId;
      }

      id = R.id.steaming_game;
      DelayAutoCompleteTextView steamingGame = ViewBindings.findChildViewById(rootView, id);
      if (steamingGame == null) {
        break missingId;
      }

      id = R.id.steaming_game_progress_bar;
      ProgressBar steamingGameProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (steamingGameProgressBar == null) {
        break missingId;
      }

      id = R.id.steaming_name;
      TextInputEditText steamingName = ViewBindings.findChildViewById(rootView, id);
      if (steamingName == null) {
        break missingId;
      }

      id = R.id.steaming_quality;
      AppCompatSeekBar steamingQuality = ViewBindings.findChildViewById(rootView, id);
      if (steamingQuality == null) {
        break missingId;
      }

      id = R.id.steaming_quality_labels;
      LinearLayout steamingQualityLabels = ViewBindings.findChildViewById(rootView, id);
      if (steamingQualityLabels == null) {
        break missingId;
      }

      id = R.id.steaming_title;
      AppCompatTextView steamingTitle = ViewBindings.findChildViewById(rootView, id);
      if (steamingTitle == null) {
        break missingId;
      }

      id = R.id.streaming_overlay_modal;
      FrameLayout streamingOverlayModal = ViewBindings.findChildViewById(rootView, id);
      if (streamingOverlayModal == null) {
        break missingId;
      }

      id = R.id.streaming_overlay_modal_button_close;
      ImageButton streamingOverlayModalButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (streamingOverlayModalButtonClose == null) {
        break missingId;
      }

      id = R.id.streaming_overlay_modal_button_primary;
      AppCompatButton streamingOverlayModalButtonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (streamingOverlayModalButtonPrimary == null) {
        break missingId;
      }

      id = R.id.streaming_overlay_modal_message;
      TextView streamingOverlayModalMessage = ViewBindings.findChildViewById(rootView, id);
      if (streamingOverlayModalMessage == null) {
        break missingId;
      }

      id = R.id.streaming_overlay_modal_title;
      TextView streamingOverlayModalTitle = ViewBindings.findChildViewById(rootView, id);
      if (streamingOverlayModalTitle == null) {
        break missingId;
      }

      id = R.id.streaming_restream_twitch_check;
      MaterialCheckBox streamingRestreamTwitchCheck = ViewBindings.findChildViewById(rootView, id);
      if (streamingRestreamTwitchCheck == null) {
        break missingId;
      }

      id = R.id.streaming_restream_view;
      ConstraintLayout streamingRestreamView = ViewBindings.findChildViewById(rootView, id);
      if (streamingRestreamView == null) {
        break missingId;
      }

      id = R.id.streaming_restream_youtube_check;
      MaterialCheckBox streamingRestreamYoutubeCheck = ViewBindings.findChildViewById(rootView, id);
      if (streamingRestreamYoutubeCheck == null) {
        break missingId;
      }

      id = R.id.streaming_tip;
      AppCompatTextView streamingTip = ViewBindings.findChildViewById(rootView, id);
      if (streamingTip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the same object is passed twice.
      return new ActivityStreamingBinding((DrawerLayout) rootView, drawerLayout,
          binding_navigationInclude, stRestreamLabel, steamingButton, steamingGame,
          steamingGameProgressBar, steamingName, steamingQuality, steamingQualityLabels,
          steamingTitle, streamingOverlayModal, streamingOverlayModalButtonClose,
          streamingOverlayModalButtonPrimary, streamingOverlayModalMessage,
          streamingOverlayModalTitle, streamingRestreamTwitchCheck, streamingRestreamView,
          streamingRestreamYoutubeCheck, streamingTip, toolbar);
    }
    // getResourceName yields the package:type/entry form; for example, if steaming_button were
    // absent, the message would end with id/steaming_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; restoring it may expose the next one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
