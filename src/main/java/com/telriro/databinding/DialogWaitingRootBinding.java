/*
 * Wraps the dialog_waiting_root layout, a FrameLayout root with no child views exposed. The
 * inflate overloads inflate it unattached, optionally add it to the parent, and call bind, which
 * checks only the root.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.R;

public final class DialogWaitingRootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogWaitingRootBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitingRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitingRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_waiting_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaitingRootBinding bind(@NonNull View rootView) {
    // With no child ids to resolve, a null root is the only case rejected, and it is reported by
    // the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a FrameLayout.
    return new DialogWaitingRootBinding((FrameLayout) rootView);
  }
}
