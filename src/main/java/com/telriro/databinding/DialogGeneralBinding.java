/*
 * Wraps the dialog_general layout, a ScrollView root containing a title TextView and a message
 * TextView. Both inflate overloads inflate the layout without attaching, optionally add it to the
 * parent, and pass the root to bind. bind finds the message first and then the title, throwing for
 * the first one missing.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.R;

public final class DialogGeneralBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Not a child view: bind sets it to the root, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final ScrollView scrollView;

  private DialogGeneralBinding(@NonNull ScrollView rootView, @NonNull TextView dialogMessage,
      @NonNull TextView dialogTitle, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGeneralBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The message is looked up before the title, so if both are absent the exception names
      // dialog_message.
      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The ScrollView needs no lookup, but if the root is another view type this cast throws
      // ClassCastException before the constructor runs.
      ScrollView scrollView = (ScrollView) rootView;

      return new DialogGeneralBinding((ScrollView) rootView, dialogMessage, dialogTitle, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
