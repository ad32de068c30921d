/*
 * Binds the button_counter layout, whose views are inflated straight into a caller-supplied parent
 * instead of under a root of their own. The only inflate requires a parent: it adds the layout's
 * views to that parent and then binds the parent, so getRoot returns the parent itself. bind finds
 * countInCart, minus and plus by ID and throws for the first one missing.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telriro.R;

public final class ButtonCounterBinding implements ViewBinding {
  /**
   * Typed only as View because it is whichever view received the inflated children.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView countInCart;

  @NonNull
  public final MaterialButton minus;

  @NonNull
  public final MaterialButton plus;

  private ButtonCounterBinding(@NonNull View rootView, @NonNull TextView countInCart,
      @NonNull MaterialButton minus, @NonNull MaterialButton plus) {
    this.rootView = rootView;
    this.countInCart = countInCart;
    this.minus = minus;
    this.plus = plus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonCounterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent there is nowhere to put the views, so a null parent fails immediately with
    // the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null parent with no attach flag adds the views to parent; the return value is
    // ignored because parent is then bound.
    inflater.inflate(R.layout.button_counter, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonCounterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.countInCart;
      TextView countInCart = ViewBindings.findChildViewById(rootView, id);
      if (countInCart == null) {
        break missingId;
      }

      id = R.id.minus;
      MaterialButton minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.plus;
      MaterialButton plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any view containing the three IDs can be bound.
      return new ButtonCounterBinding(rootView, countInCart, minus, plus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
