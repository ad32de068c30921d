/*
 * Wraps the dialog_container layout, whose root is a ConstraintLayout with no child lookups. The
 * inflate overloads inflate it unattached, optionally add it to the parent, and pass it to bind.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telriro.R;

public final class DialogContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogCommon;

  private DialogContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogCommon) {
    this.rootView = rootView;
    this.dialogCommon = dialogCommon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContainerBinding bind(@NonNull View rootView) {
    // There are no child ids to check, so the only failure handled here is a null root, reported
    // with the parameter name rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // dialogCommon is the root view itself, so getRoot() and dialogCommon return the same object.
    ConstraintLayout dialogCommon = (ConstraintLayout) rootView;

    return new DialogContainerBinding((ConstraintLayout) rootView, dialogCommon);
  }
}
