/*
 * Gives typed access to the dialog_debug layout: a ConstraintLayout root holding two divider
 * views, a MaterialSwitch and a TextView. inflate attaches according to the caller's flag and then
 * calls bind. bind resolves the four children by id in declaration order and either builds the
 * binding with all of them or throws, naming the first one missing.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.telriro.R;

public final class DialogDebugBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * divider and divider1 are typed only as View, so bind accepts any view class under those ids.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final MaterialSwitch enableModalPresentation;

  @NonNull
  public final TextView openDbTv;

  private DialogDebugBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View divider1, @NonNull MaterialSwitch enableModalPresentation,
      @NonNull TextView openDbTv) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider1 = divider1;
    this.enableModalPresentation = enableModalPresentation;
    this.openDbTv = openDbTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDebugBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error: the lookups run divider, divider1,
    // enable_modal_presentation, then open_db_tv, and the first null stops the rest.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.enable_modal_presentation;
      // findChildViewById is generic, so its result is assigned as MaterialSwitch with no check
      // before this line; a view of another type under this id fails with ClassCastException at
      // this assignment.
      MaterialSwitch enableModalPresentation = ViewBindings.findChildViewById(rootView, id);
      if (enableModalPresentation == null) {
        break missingId;
      }

      id = R.id.open_db_tv;
      TextView openDbTv = ViewBindings.findChildViewById(rootView, id);
      if (openDbTv == null) {
        break missingId;
      }

      return new DialogDebugBinding((ConstraintLayout) rootView, divider, divider1,
          enableModalPresentation, openDbTv);
    }
    // id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
