/*
 * Gives typed access to the button_date_time layout: two MaterialButtons inside a LinearLayout
 * root that is also exposed as container. The inflate overloads build the tree and call bind,
 * which finds btnDay and then btnTime by ID, throwing for whichever is missing first, and only
 * afterwards takes the root as container.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telriro.R;

public final class ButtonDateTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDay;

  @NonNull
  public final MaterialButton btnTime;

  /**
   * Same object as the root view; bind passes one cast of rootView for both.
   */
  @NonNull
  public final LinearLayout container;

  private ButtonDateTimeBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnDay,
      @NonNull MaterialButton btnTime, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.btnDay = btnDay;
    this.btnTime = btnTime;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so the LinearLayout root is what gets bound;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.button_date_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonDateTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Looked up first; if both buttons are missing, the exception names btnDay.
      id = R.id.btnDay;
      MaterialButton btnDay = ViewBindings.findChildViewById(rootView, id);
      if (btnDay == null) {
        break missingId;
      }

      id = R.id.btnTime;
      MaterialButton btnTime = ViewBindings.findChildViewById(rootView, id);
      if (btnTime == null) {
        break missingId;
      }

      // Because this cast follows both lookups, a missing button is reported before a root of the
      // wrong type would raise ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      return new ButtonDateTimeBinding((LinearLayout) rootView, btnDay, btnTime, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
