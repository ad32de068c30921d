/*
 * Binds the dialog_app_info layout, a ScrollView whose one bound child is the message TextView.
 * inflate builds the tree and passes its root to bind, which finds dialog_message by ID or throws
 * an exception naming the missing ID.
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

public final class DialogAppInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView dialogMessage;

  private DialogAppInfoBinding(@NonNull ScrollView rootView, @NonNull TextView dialogMessage) {
    this.rootView = rootView;
    this.dialogMessage = dialogMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the ScrollView itself is returned and bound; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The lookup searches below the ScrollView, so the message view may be wrapped in another
      // container inside it.
      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView.
      return new DialogAppInfoBinding((ScrollView) rootView, dialogMessage);
    }
    // Reached only when the single lookup fails, so the message always names dialog_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
