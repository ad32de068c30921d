/*
 * Holds typed references to the views of the add_to_cart_bottom layout so callers need no per-view
 * lookups. Both inflate overloads build the view tree and end in bind, and a caller with an
 * existing root can call bind directly. bind resolves each required child by ID, wraps the basket
 * button in its own ButtonCommonBinding, and throws for the first absent view; the root itself
 * serves as bottomContainer.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.R;
import com.telriro.ui.views.CounterButton;

public final class AddToCartBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final CounterButton counterBtn;

  /**
   * A nested binding, not a bare view: the view found under intoTheBasket is passed to
   * ButtonCommonBinding.bind, so its button is reached through this object.
   */
  @NonNull
  public final ButtonCommonBinding intoTheBasket;

  @NonNull
  public final TextView price;

  private AddToCartBottomBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout bottomContainer, @NonNull CounterButton counterBtn,
      @NonNull ButtonCommonBinding intoTheBasket, @NonNull TextView price) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottomContainer = bottomContainer;
    this.counterBtn = counterBtn;
    this.intoTheBasket = intoTheBasket;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToCartBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddToCartBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the call returns the layout's own
    // root rather than parent, and that root is added by hand below; passing true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.add_to_cart_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddToCartBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block with id still naming the missing view, so the
    // message below reports exactly that view; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The root is this field, so it is cast rather than looked up; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout bottomContainer = (ConstraintLayout) rootView;

      id = R.id.counter_btn;
      CounterButton counterBtn = ViewBindings.findChildViewById(rootView, id);
      if (counterBtn == null) {
        break missingId;
      }

      id = R.id.intoTheBasket;
      View intoTheBasket = ViewBindings.findChildViewById(rootView, id);
      if (intoTheBasket == null) {
        break missingId;
      }
      ButtonCommonBinding binding_intoTheBasket = ButtonCommonBinding.bind(intoTheBasket);

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      return new AddToCartBottomBinding((ConstraintLayout) rootView, barrier, bottomContainer,
          counterBtn, binding_intoTheBasket, price);
    }
    // Converts the numeric ID into its full resource name so the exception shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
