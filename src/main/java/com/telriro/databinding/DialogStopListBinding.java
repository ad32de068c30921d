/*
 * Wraps the dialog_stop_list layout, whose ConstraintLayout root contains a title TextView and a
 * RecyclerView, stoppedProductsList. inflate creates the tree unattached, optionally adds it to
 * the parent, and defers to bind. bind requires both children and throws with the resource name of
 * the first one it cannot find.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.R;

public final class DialogStopListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final RecyclerView stoppedProductsList;

  private DialogStopListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dialogTitle,
      @NonNull RecyclerView stoppedProductsList) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.stoppedProductsList = stoppedProductsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_stop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStopListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This layout uses the camelCase id R.id.dialogTitle, a different resource from the
      // R.id.dialog_title looked up by the other dialog bindings.
      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.stoppedProductsList;
      // Only the presence and type of the view under this id are checked; its adapter and contents
      // are not touched.
      RecyclerView stoppedProductsList = ViewBindings.findChildViewById(rootView, id);
      if (stoppedProductsList == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root cast requires a ConstraintLayout.
      return new DialogStopListBinding((ConstraintLayout) rootView, dialogTitle,
          stoppedProductsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
