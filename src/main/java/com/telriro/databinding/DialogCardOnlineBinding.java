/*
 * Wraps the dialog_card_online layout, a LinearLayout root holding one required TextView,
 * dialogMessage. Both inflate overloads inflate the layout unattached, optionally add it to the
 * parent, and hand the root to bind. bind looks the message view up by id and throws if it is
 * absent.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.R;

public final class DialogCardOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogMessage;

  private DialogCardOnlineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogMessage) {
    this.rootView = rootView;
    this.dialogMessage = dialogMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_card_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardOnlineBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labeled block has one break, so a failure always reports
    // R.id.dialog_message.
    missingId: {
      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the inflated or passed view is not a
      // LinearLayout.
      return new DialogCardOnlineBinding((LinearLayout) rootView, dialogMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
