/*
 * The content_search layout, exposed as typed fields: a NestedScrollView root with header and list
 * pairs for channels, users and videos, plus a not-found container. Inflation hands the tree to
 * bind, which resolves the seven children by id in a fixed order and throws with the resource name
 * of the first one absent. Only a complete set reaches the private constructor. Unlike
 * content_main, the root has no public field of its own.
 */
package ru.melvivan.esport.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melvivan.esport.android.R;
import ru.melvivan.esport.android.ui.components.T2LabelTextView;

public final class ContentSearchBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final T2LabelTextView searchChannelsHeader;

  @NonNull
  public final RecyclerView searchChannelsList;

  /**
   * The not-found view is a LinearLayoutCompat container; it is required like the lists, so bind
   * fails if the layout drops it.
   */
  @NonNull
  public final LinearLayoutCompat searchNotFound;

  @NonNull
  public final T2LabelTextView searchUsersHeader;

  @NonNull
  public final RecyclerView searchUsersList;

  @NonNull
  public final T2LabelTextView searchVideosHeader;

  @NonNull
  public final RecyclerView searchVideosList;

  /**
   * Private; bind is its only caller and passes views it has already null-checked.
   */
  private ContentSearchBinding(@NonNull NestedScrollView rootView,
      @NonNull T2LabelTextView searchChannelsHeader, @NonNull RecyclerView searchChannelsList,
      @NonNull LinearLayoutCompat searchNotFound, @NonNull T2LabelTextView searchUsersHeader,
      @NonNull RecyclerView searchUsersList, @NonNull T2LabelTextView searchVideosHeader,
      @NonNull RecyclerView searchVideosList) {
    this.rootView = rootView;
    this.searchChannelsHeader = searchChannelsHeader;
    this.searchChannelsList = searchChannelsList;
    this.searchNotFound = searchNotFound;
    this.searchUsersHeader = searchUsersHeader;
    this.searchUsersList = searchUsersList;
    this.searchVideosHeader = searchVideosHeader;
    this.searchVideosList = searchVideosList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and nothing attached.
   */
  @NonNull
  public static ContentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is then added with
   * parent.addView.
   */
  @NonNull
  public static ContentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root, not parent.
    View root = inflater.inflate(R.layout.content_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // First of seven lookups; if several views are missing, the one checked earliest is the one
      // reported, so search_channels_header wins over the others.
      id = R.id.search_channels_header;
      T2LabelTextView searchChannelsHeader = ViewBindings.findChildViewById(rootView, id);
      if (searchChannelsHeader == null) {
        break missingId;
      }

      id = R.id.search_channels_list;
      RecyclerView searchChannelsList = ViewBindings.findChildViewById(rootView, id);
      if (searchChannelsList == null) {
        break missingId;
      }

      id = R.id.search_not_found;
      LinearLayoutCompat searchNotFound = ViewBindings.findChildViewById(rootView, id);
      if (searchNotFound == null) {
        break missingId;
      }

      id = R.id.search_users_header;
      T2LabelTextView searchUsersHeader = ViewBindings.findChildViewById(rootView, id);
      if (searchUsersHeader == null) {
        break missingId;
      }

      id = R.id.search_users_list;
      RecyclerView searchUsersList = ViewBindings.findChildViewById(rootView, id);
      if (searchUsersList == null) {
        break missingId;
      }

      id = R.id.search_videos_header;
      T2LabelTextView searchVideosHeader = ViewBindings.findChildViewById(rootView, id);
      if (searchVideosHeader == null) {
        break missingId;
      }

      id = R.id.search_videos_list;
      RecyclerView searchVideosList = ViewBindings.findChildViewById(rootView, id);
      if (searchVideosList == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeded, so a missing child is reported
      // before a wrong root type raises ClassCastException.
      return new ContentSearchBinding((NestedScrollView) rootView, searchChannelsHeader,
          searchChannelsList, searchNotFound, searchUsersHeader, searchUsersList,
          searchVideosHeader, searchVideosList);
    }
    // Maps the saved id back to its resource name, so the message ends in, for instance,
    // id/search_not_found rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
