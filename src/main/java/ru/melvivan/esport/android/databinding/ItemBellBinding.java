/*
 * Inflates or wraps the item_bell layout and holds typed references to its eleven named child
 * views, while the ConstraintLayout root is kept private and returned by getRoot. Both inflate
 * overloads end in bind, which looks up every child by id and builds the instance only when all
 * are found. A single missing child stops the build with a NullPointerException naming that id.
 * The fields are final and set once in the private constructor, so a binding stays tied to the
 * view tree it was built from.
 */
package ru.melvivan.esport.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.melvivan.esport.android.R;

/**
 * Instances come only from bind, because the constructor is private, and callers read the public
 * fields instead of calling findViewById themselves.
 */
public final class ItemBellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout itemBellActionContainer;

  @NonNull
  public final ImageButton itemBellClose;

  @NonNull
  public final Space itemBellCloseSpacer;

  @NonNull
  public final TextView itemBellContent;

  @NonNull
  public final SimpleDraweeView itemBellIcon;

  @NonNull
  public final TextView itemBellTitle;

  @NonNull
  public final Flow itemBellTitleFlow;

  @NonNull
  public final Guideline lineCenter;

  @NonNull
  public final Guideline lineLeft;

  @NonNull
  public final Guideline lineRight;

  @NonNull
  public final Guideline lineTop;

  private ItemBellBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout itemBellActionContainer, @NonNull ImageButton itemBellClose,
      @NonNull Space itemBellCloseSpacer, @NonNull TextView itemBellContent,
      @NonNull SimpleDraweeView itemBellIcon, @NonNull TextView itemBellTitle,
      @NonNull Flow itemBellTitleFlow, @NonNull Guideline lineCenter, @NonNull Guideline lineLeft,
      @NonNull Guideline lineRight, @NonNull Guideline lineTop) {
    this.rootView = rootView;
    this.itemBellActionContainer = itemBellActionContainer;
    this.itemBellClose = itemBellClose;
    this.itemBellCloseSpacer = itemBellCloseSpacer;
    this.itemBellContent = itemBellContent;
    this.itemBellIcon = itemBellIcon;
    this.itemBellTitle = itemBellTitle;
    this.itemBellTitleFlow = itemBellTitleFlow;
    this.lineCenter = lineCenter;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.lineTop = lineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root is not attached and gets no layout params from a
    // container, so the caller must add it somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching, so the parent is used only to resolve the
    // root's layout params. The explicit addView below does the attaching, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_bell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBellBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, skipping the
    // constructor, while id still holds the resource id that was not found. For example, if
    // item_bell_close is absent, id equals R.id.item_bell_close when the break happens.
    missingId: {
      id = R.id.item_bell_action_container;
      LinearLayout itemBellActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemBellActionContainer == null) {
        break missingId;
      }

      id = R.id.item_bell_close;
      ImageButton itemBellClose = ViewBindings.findChildViewById(rootView, id);
      if (itemBellClose == null) {
        break missingId;
      }

      id = R.id.item_bell_close_spacer;
      Space itemBellCloseSpacer = ViewBindings.findChildViewById(rootView, id);
      if (itemBellCloseSpacer == null) {
        break missingId;
      }

      id = R.id.item_bell_content;
      TextView itemBellContent = ViewBindings.findChildViewById(rootView, id);
      if (itemBellContent == null) {
        break missingId;
      }

      id = R.id.item_bell_icon;
      SimpleDraweeView itemBellIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemBellIcon == null) {
        break missingId;
      }

      id = R.id.item_bell_title;
      TextView itemBellTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemBellTitle == null) {
        break missingId;
      }

      id = R.id.item_bell_title_flow;
      Flow itemBellTitleFlow = ViewBindings.findChildViewById(rootView, id);
      if (itemBellTitleFlow == null) {
        break missingId;
      }

      id = R.id.line_center;
      Guideline lineCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.line_left;
      Guideline lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.line_right;
      Guideline lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.line_top;
      Guideline lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups returned non-null. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemBellBinding((ConstraintLayout) rootView, itemBellActionContainer,
          itemBellClose, itemBellCloseSpacer, itemBellContent, itemBellIcon, itemBellTitle,
          itemBellTitleFlow, lineCenter, lineLeft, lineRight, lineTop);
    }
    // getResourceName turns the failed id into its full package:type/entry name, so the message
    // points at the exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
