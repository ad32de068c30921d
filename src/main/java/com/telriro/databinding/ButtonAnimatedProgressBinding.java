/*
 * Holds references into the button_animated_progress layout: a MaterialCardView root, also
 * available as button, containing a text label, a MotionLayout and a ProgressBar. bind takes the
 * root as button, then looks up buttonText, motion_layout and progress_bar in that order and
 * throws for the first missing one. Callers reach bind through either inflate overload or by
 * passing a view they already have.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.telriro.R;

public final class ButtonAnimatedProgressBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same card as getRoot().
   */
  @NonNull
  public final MaterialCardView button;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ProgressBar progressBar;

  private ButtonAnimatedProgressBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView button, @NonNull TextView buttonText,
      @NonNull MotionLayout motionLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.button = button;
    this.buttonText = buttonText;
    this.motionLayout = motionLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonAnimatedProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonAnimatedProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the card itself, not parent, is returned and bound;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.button_animated_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonAnimatedProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // A root that is not a MaterialCardView fails here with ClassCastException, before any child
      // lookup.
      MaterialCardView button = (MaterialCardView) rootView;

      id = R.id.buttonText;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      // The lookup searches every level below the root, so the MotionLayout may be nested inside
      // other containers in the card.
      id = R.id.motion_layout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      // Checked last; if buttonText and the MotionLayout exist but this does not, the exception
      // names progress_bar.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ButtonAnimatedProgressBinding((MaterialCardView) rootView, button, buttonText,
          motionLayout, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
