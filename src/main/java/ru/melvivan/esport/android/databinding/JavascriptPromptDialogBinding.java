/*
 * Binds the javascript_prompt_dialog layout, a LinearLayout root holding an EditText and a
 * TextView, to typed fields. inflate creates the tree and defers to bind. bind looks up both ids,
 * the input field first, and throws naming the first one missing.
 */
package ru.melvivan.esport.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melvivan.esport.android.R;

public final class JavascriptPromptDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText promptInputField;

  @NonNull
  public final TextView promptMessageText;

  private JavascriptPromptDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText promptInputField, @NonNull TextView promptMessageText) {
    this.rootView = rootView;
    this.promptInputField = promptInputField;
    this.promptMessageText = promptMessageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JavascriptPromptDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JavascriptPromptDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the caller, or attachToParent, decides where the root goes.
    View root = inflater.inflate(R.layout.javascript_prompt_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JavascriptPromptDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // If the input field is present but prompt_message_text is not, id holds
    // R.id.prompt_message_text when the block is left, and that name appears in the exception.
    missingId: {
      id = R.id.prompt_input_field;
      EditText promptInputField = ViewBindings.findChildViewById(rootView, id);
      if (promptInputField == null) {
        break missingId;
      }

      id = R.id.prompt_message_text;
      TextView promptMessageText = ViewBindings.findChildViewById(rootView, id);
      if (promptMessageText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; it runs only after both children
      // were found.
      return new JavascriptPromptDialogBinding((LinearLayout) rootView, promptInputField,
          promptMessageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
