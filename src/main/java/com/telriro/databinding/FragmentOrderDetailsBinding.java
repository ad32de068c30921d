/*
 * Binds the fragment_order_details layout to typed fields. Inflate builds the view tree, and bind
 * looks up addToCart, orderState, orderSum and productsList in that order, wrapping addToCart in a
 * ButtonCommonBinding. The first absent id ends the lookups and is reported in a
 * NullPointerException.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.R;

public final class FragmentOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view, built over the child with id addToCart.
   */
  @NonNull
  public final ButtonCommonBinding addToCart;

  @NonNull
  public final TextView orderState;

  @NonNull
  public final TextView orderSum;

  @NonNull
  public final RecyclerView productsList;

  private FragmentOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonCommonBinding addToCart, @NonNull TextView orderState,
      @NonNull TextView orderSum, @NonNull RecyclerView productsList) {
    this.rootView = rootView;
    this.addToCart = addToCart;
    this.orderState = orderState;
    this.orderSum = orderSum;
    this.productsList = productsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout parameters come from parent when it is non-null. Attaching is done below
    // only if attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addToCart;
      // Taken as a plain View because ButtonCommonBinding.bind resolves its contents. A missing id
      // inside that layout throws from that bind, before orderState is checked.
      View addToCart = ViewBindings.findChildViewById(rootView, id);
      if (addToCart == null) {
        break missingId;
      }
      ButtonCommonBinding bindaddToCart = ButtonCommonBinding.bind(addToCart);

      id = R.id.orderState;
      TextView orderState = ViewBindings.findChildViewById(rootView, id);
      if (orderState == null) {
        break missingId;
      }

      id = R.id.orderSum;
      TextView orderSum = ViewBindings.findChildViewById(rootView, id);
      if (orderSum == null) {
        break missingId;
      }

      id = R.id.productsList;
      RecyclerView productsList = ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new FragmentOrderDetailsBinding((LinearLayout) rootView, bindaddToCart, orderState,
          orderSum, productsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
