/*
 * Binds the post-order screen, a LinearLayout root with eleven child views, one of them an
 * included button layout wrapped in its own ButtonCommonBinding. The inflate overloads create
 * R.layout.fragment_post_order and pass its root to bind. bind resolves the children one by one
 * and either builds the binding from all of them or throws naming the first absent id. Callers
 * read the public final fields to fill in order details, and nothing is looked up again after
 * construction.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.R;

public final class FragmentPostOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callUs;

  /**
   * This is not a view but a nested binding for the included layout found under R.id.close; its
   * own fields reach the views inside that include.
   */
  @NonNull
  public final ButtonCommonBinding close;

  @NonNull
  public final TextView confirmation;

  @NonNull
  public final TextView deliveryDateTime;

  @NonNull
  public final RelativeLayout deliveryDateTimeField;

  /**
   * Typed as a plain View, so without a cast only generic View operations, such as changing
   * visibility, apply.
   */
  @NonNull
  public final View deliveryDivider;

  @NonNull
  public final TextView orderSum;

  @NonNull
  public final TextView paymentState;

  @NonNull
  public final RecyclerView productsList;

  @NonNull
  public final TextView yourAddress;

  @NonNull
  public final TextView yourOrder;

  private FragmentPostOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView callUs,
      @NonNull ButtonCommonBinding close, @NonNull TextView confirmation,
      @NonNull TextView deliveryDateTime, @NonNull RelativeLayout deliveryDateTimeField,
      @NonNull View deliveryDivider, @NonNull TextView orderSum, @NonNull TextView paymentState,
      @NonNull RecyclerView productsList, @NonNull TextView yourAddress,
      @NonNull TextView yourOrder) {
    this.rootView = rootView;
    this.callUs = callUs;
    this.close = close;
    this.confirmation = confirmation;
    this.deliveryDateTime = deliveryDateTime;
    this.deliveryDateTimeField = deliveryDateTimeField;
    this.deliveryDivider = deliveryDivider;
    this.orderSum = orderSum;
    this.paymentState = paymentState;
    this.productsList = productsList;
    this.yourAddress = yourAddress;
    this.yourOrder = yourOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same two-step pattern as the other bindings: inflate detached, then attach only on request.
    // attachToParent = true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_post_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes id before searching, which lets the code after the block report the
    // right name. The order here decides which id is reported when more than one view is missing.
    missingId: {
      id = R.id.callUs;
      TextView callUs = ViewBindings.findChildViewById(rootView, id);
      if (callUs == null) {
        break missingId;
      }

      id = R.id.close;
      // Fetched as a plain View because it is the root of an included layout. It is then handed to
      // ButtonCommonBinding.bind, which maps that subtree into its own typed fields.
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so it happens even if a later view
      // turns out to be missing and the method throws.
      ButtonCommonBinding binding_close = ButtonCommonBinding.bind(close);

      id = R.id.confirmation;
      TextView confirmation = ViewBindings.findChildViewById(rootView, id);
      if (confirmation == null) {
        break missingId;
      }

      id = R.id.deliveryDateTime;
      TextView deliveryDateTime = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateTime == null) {
        break missingId;
      }

      id = R.id.deliveryDateTimeField;
      RelativeLayout deliveryDateTimeField = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateTimeField == null) {
        break missingId;
      }

      id = R.id.delivery_divider;
      View deliveryDivider = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDivider == null) {
        break missingId;
      }

      id = R.id.orderSum;
      TextView orderSum = ViewBindings.findChildViewById(rootView, id);
      if (orderSum == null) {
        break missingId;
      }

      id = R.id.payment_state;
      TextView paymentState = ViewBindings.findChildViewById(rootView, id);
      if (paymentState == null) {
        break missingId;
      }

      id = R.id.productsList;
      RecyclerView productsList = ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      id = R.id.yourAddress;
      TextView yourAddress = ViewBindings.findChildViewById(rootView, id);
      if (yourAddress == null) {
        break missingId;
      }

      id = R.id.yourOrder;
      TextView yourOrder = ViewBindings.findChildViewById(rootView, id);
      if (yourOrder == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // here, after every lookup has passed.
      return new FragmentPostOrderBinding((LinearLayout) rootView, callUs, binding_close,
          confirmation, deliveryDateTime, deliveryDateTimeField, deliveryDivider, orderSum,
          paymentState, productsList, yourAddress, yourOrder);
    }
    // Reports the id left by the failed step, e.g. "com.telriro:id/orderSum".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
