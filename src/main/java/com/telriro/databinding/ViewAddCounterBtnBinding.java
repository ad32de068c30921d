/*
 * Binds view_add_counter_btn, a ConstraintLayout holding a main material button and a
 * CounterButton, and exposes both as final fields. The inflate overloads create the tree,
 * optionally add it to a parent, and call bind. bind requires both ids and reports the first
 * missing one by resource name.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telriro.R;
import com.telriro.ui.views.CounterButton;

public final class ViewAddCounterBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view found at counter_layout is assigned to this type, so the layout must place a
   * CounterButton there or the lookup's result fails with ClassCastException.
   */
  @NonNull
  public final CounterButton counterLayout;

  @NonNull
  public final MaterialButton mainBtn;

  private ViewAddCounterBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull CounterButton counterLayout, @NonNull MaterialButton mainBtn) {
    this.rootView = rootView;
    this.counterLayout = counterLayout;
    this.mainBtn = mainBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddCounterBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddCounterBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given, but adding happens below; attachToParent
    // true with a null parent ends in NullPointerException.
    View root = inflater.inflate(R.layout.view_add_counter_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddCounterBtnBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // The counter is checked before the main button, so if both are absent the error names
      // counter_layout.
      id = R.id.counter_layout;
      CounterButton counterLayout = ViewBindings.findChildViewById(rootView, id);
      if (counterLayout == null) {
        break missingId;
      }

      id = R.id.main_btn;
      MaterialButton mainBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewAddCounterBtnBinding((ConstraintLayout) rootView, counterLayout, mainBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
