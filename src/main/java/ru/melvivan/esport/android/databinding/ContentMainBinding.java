/*
 * Typed access to the content_main layout: a NestedScrollView root holding games, streams and
 * tournaments sections, each with a header, a button and a list. Both inflate methods build the
 * tree and hand it to bind. bind resolves the nine children by id, stops at the first absent one
 * and throws with its resource name. The private constructor runs only after every lookup
 * succeeds, so all public fields are non-null.
 */
package ru.melvivan.esport.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melvivan.esport.android.R;
import ru.melvivan.esport.android.ui.components.T2LabelTextView;

public final class ContentMainBinding implements ViewBinding {
  /**
   * Layout root, kept private and returned through getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same object as rootView: bind casts the root once and passes it for both fields.
   */
  @NonNull
  public final NestedScrollView contentMain;

  @NonNull
  public final AppCompatButton sectionGamesButton;

  @NonNull
  public final T2LabelTextView sectionGamesHeader;

  @NonNull
  public final RecyclerView sectionGamesList;

  @NonNull
  public final AppCompatButton sectionStreamsButton;

  @NonNull
  public final T2LabelTextView sectionStreamsHeader;

  @NonNull
  public final RecyclerView sectionStreamsList;

  @NonNull
  public final AppCompatButton sectionTournamentsButton;

  @NonNull
  public final T2LabelTextView sectionTournamentsHeader;

  @NonNull
  public final ListView sectionTournamentsList;

  /**
   * Private so instances come only from bind, which has already checked each child for null.
   */
  private ContentMainBinding(@NonNull NestedScrollView rootView, @NonNull NestedScrollView contentMain,
      @NonNull AppCompatButton sectionGamesButton, @NonNull T2LabelTextView sectionGamesHeader,
      @NonNull RecyclerView sectionGamesList, @NonNull AppCompatButton sectionStreamsButton,
      @NonNull T2LabelTextView sectionStreamsHeader, @NonNull RecyclerView sectionStreamsList,
      @NonNull AppCompatButton sectionTournamentsButton,
      @NonNull T2LabelTextView sectionTournamentsHeader, @NonNull ListView sectionTournamentsList) {
    this.rootView = rootView;
    this.contentMain = contentMain;
    this.sectionGamesButton = sectionGamesButton;
    this.sectionGamesHeader = sectionGamesHeader;
    this.sectionGamesList = sectionGamesList;
    this.sectionStreamsButton = sectionStreamsButton;
    this.sectionStreamsHeader = sectionStreamsHeader;
    this.sectionStreamsList = sectionStreamsList;
    this.sectionTournamentsButton = sectionTournamentsButton;
    this.sectionTournamentsHeader = sectionTournamentsHeader;
    this.sectionTournamentsList = sectionTournamentsList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and nothing attached, so the root's layout params are not resolved
   * against any container.
   */
  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the new root is then added with
   * parent.addView.
   */
  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself; attaching here would return
    // parent instead, which bind would then treat as the root.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a NestedScrollView throws
      // ClassCastException even when every child exists.
      NestedScrollView contentMain = (NestedScrollView) rootView;

      // Lookups run in field order and the block is left at the first null: with both
      // section_games_header and section_streams_list absent, only section_games_header is
      // reported.
      id = R.id.section_games_button;
      AppCompatButton sectionGamesButton = ViewBindings.findChildViewById(rootView, id);
      if (sectionGamesButton == null) {
        break missingId;
      }

      id = R.id.section_games_header;
      T2LabelTextView sectionGamesHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionGamesHeader == null) {
        break missingId;
      }

      id = R.id.section_games_list;
      RecyclerView sectionGamesList = ViewBindings.findChildViewById(rootView, id);
      if (sectionGamesList == null) {
        break missingId;
      }

      id = R.id.section_streams_button;
      AppCompatButton sectionStreamsButton = ViewBindings.findChildViewById(rootView, id);
      if (sectionStreamsButton == null) {
        break missingId;
      }

      id = R.id.section_streams_header;
      T2LabelTextView sectionStreamsHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionStreamsHeader == null) {
        break missingId;
      }

      id = R.id.section_streams_list;
      RecyclerView sectionStreamsList = ViewBindings.findChildViewById(rootView, id);
      if (sectionStreamsList == null) {
        break missingId;
      }

      id = R.id.section_tournaments_button;
      AppCompatButton sectionTournamentsButton = ViewBindings.findChildViewById(rootView, id);
      if (sectionTournamentsButton == null) {
        break missingId;
      }

      id = R.id.section_tournaments_header;
      T2LabelTextView sectionTournamentsHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionTournamentsHeader == null) {
        break missingId;
      }

      id = R.id.section_tournaments_list;
      ListView sectionTournamentsList = ViewBindings.findChildViewById(rootView, id);
      if (sectionTournamentsList == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the second cast of rootView yields the
      // same object as contentMain.
      return new ContentMainBinding((NestedScrollView) rootView, contentMain, sectionGamesButton,
          sectionGamesHeader, sectionGamesList, sectionStreamsButton, sectionStreamsHeader,
          sectionStreamsList, sectionTournamentsButton, sectionTournamentsHeader,
          sectionTournamentsList);
    }
    // Turns the saved int id back into its package:type/entry name, ending in
    // id/section_games_button for the first lookup, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
