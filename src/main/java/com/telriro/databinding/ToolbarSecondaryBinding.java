/*
 * Binds the secondary toolbar layout, a ConstraintLayout holding left and right material buttons
 * and a title text, so screens set these three through final fields. The inflate overloads build
 * the tree and pass it to bind. bind finds each id below the root in order and throws naming the
 * first one absent, so no instance ever has a null field. The same ids appear in the main toolbar
 * binding, but here the layout has its own ConstraintLayout root instead of being inflated into
 * the caller's parent.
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

import com.google.android.material.button.MaterialButton;
import com.telriro.R;

public final class ToolbarSecondaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton leftToolbarBtn;

  @NonNull
  public final MaterialButton rightToolbarBtn;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarSecondaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton leftToolbarBtn, @NonNull MaterialButton rightToolbarBtn,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.leftToolbarBtn = leftToolbarBtn;
    this.rightToolbarBtn = rightToolbarBtn;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from it without
    // being added. The manual addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_secondary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSecondaryBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookup order is left button, right button, title, so with several views absent the message
      // names the earliest of these.
      id = R.id.left_toolbar_btn;
      MaterialButton leftToolbarBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftToolbarBtn == null) {
        break missingId;
      }

      id = R.id.right_toolbar_btn;
      MaterialButton rightToolbarBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightToolbarBtn == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other type throws ClassCastException
      // after the three lookups succeed.
      return new ToolbarSecondaryBinding((ConstraintLayout) rootView, leftToolbarBtn,
          rightToolbarBtn, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
