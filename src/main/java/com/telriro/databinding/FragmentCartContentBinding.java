/*
 * Binds the cart screen layout fragment_cart_content, exposing seventeen child views plus the
 * ConstraintLayout root. The views include three RecyclerViews, an empty-state layout and a Group
 * for the non-empty state. Others cover a promo code input with its check icon, discount and gift
 * sections, a scroll view and a nested animated-progress button. inflate creates the tree and
 * delegates to bind, which walks all seventeen ids in a fixed order. bind builds the object only
 * when every one is found; otherwise it throws a NullPointerException naming the first id that was
 * not found. Every field is therefore non-null once an instance exists.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.R;

public final class FragmentCartContentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to ConstraintLayout before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cartContentRv;

  /**
   * A separate required view from notEmptyView; both must exist in the layout even though only one
   * state is shown at a time.
   */
  @NonNull
  public final LinearLayout cartEmptyView;

  @NonNull
  public final RecyclerView cartOfferRv;

  @NonNull
  public final LinearLayout cartOffersContainer;

  @NonNull
  public final ImageView clearCart;

  /**
   * A ConstraintLayout Group, which applies visibility to the views it references rather than
   * drawing anything itself.
   */
  @NonNull
  public final Group notEmptyView;

  @NonNull
  public final LinearLayout personalGiftsContainer;

  /**
   * Typed as a plain View because the layout's divider has no more specific type exposed.
   */
  @NonNull
  public final View personalGiftsDivider;

  @NonNull
  public final RecyclerView personalGiftsRv;

  /**
   * Not a view but a nested binding wrapping the view with id placeOrder; it is created inside
   * bind before promoCode is looked up.
   */
  @NonNull
  public final ButtonAnimatedProgressBinding placeOrder;

  @NonNull
  public final EditText promoCode;

  @NonNull
  public final ImageView promoCodeCheck;

  @NonNull
  public final LinearLayout promoContainer;

  /**
   * A NestedScrollView, a required lookup like the others, so bind fails if the layout lacks
   * R.id.scroll_view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView yourDiscount;

  @NonNull
  public final LinearLayout yourDiscountContainer;

  /**
   * Private, so bind is the only way in; its seventeen non-root arguments must follow the
   * declaration order used in the return statement inside bind.
   */
  private FragmentCartContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cartContentRv, @NonNull LinearLayout cartEmptyView,
      @NonNull RecyclerView cartOfferRv, @NonNull LinearLayout cartOffersContainer,
      @NonNull ImageView clearCart, @NonNull Group notEmptyView,
      @NonNull LinearLayout personalGiftsContainer, @NonNull View personalGiftsDivider,
      @NonNull RecyclerView personalGiftsRv, @NonNull ButtonAnimatedProgressBinding placeOrder,
      @NonNull EditText promoCode, @NonNull ImageView promoCodeCheck,
      @NonNull LinearLayout promoContainer, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout topView, @NonNull TextView yourDiscount,
      @NonNull LinearLayout yourDiscountContainer) {
    this.rootView = rootView;
    this.cartContentRv = cartContentRv;
    this.cartEmptyView = cartEmptyView;
    this.cartOfferRv = cartOfferRv;
    this.cartOffersContainer = cartOffersContainer;
    this.clearCart = clearCart;
    this.notEmptyView = notEmptyView;
    this.personalGiftsContainer = personalGiftsContainer;
    this.personalGiftsDivider = personalGiftsDivider;
    this.personalGiftsRv = personalGiftsRv;
    this.placeOrder = placeOrder;
    this.promoCode = promoCode;
    this.promoCodeCheck = promoCodeCheck;
    this.promoContainer = promoContainer;
    this.scrollView = scrollView;
    this.topView = topView;
    this.yourDiscount = yourDiscount;
    this.yourDiscountContainer = yourDiscountContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root lacks container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled separately below and needs a non-null parent when true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_cart_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run from cart_content_rv to yourDiscountContainer. A break leaves id at the first
    // failure, so if promoCode and top_view are both missing, only promoCode is reported.
    missingId: {
      id = R.id.cart_content_rv;
      RecyclerView cartContentRv = ViewBindings.findChildViewById(rootView, id);
      if (cartContentRv == null) {
        break missingId;
      }

      id = R.id.cart_empty_view;
      LinearLayout cartEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (cartEmptyView == null) {
        break missingId;
      }

      id = R.id.cart_offer_rv;
      RecyclerView cartOfferRv = ViewBindings.findChildViewById(rootView, id);
      if (cartOfferRv == null) {
        break missingId;
      }

      id = R.id.cart_offers_container;
      LinearLayout cartOffersContainer = ViewBindings.findChildViewById(rootView, id);
      if (cartOffersContainer == null) {
        break missingId;
      }

      id = R.id.clearCart;
      ImageView clearCart = ViewBindings.findChildViewById(rootView, id);
      if (clearCart == null) {
        break missingId;
      }

      id = R.id.not_empty_view;
      Group notEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (notEmptyView == null) {
        break missingId;
      }

      id = R.id.personal_gifts_container;
      LinearLayout personalGiftsContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalGiftsContainer == null) {
        break missingId;
      }

      id = R.id.personal_gifts_divider;
      // Accepted as any View type, so the divider check only tests presence, not class.
      View personalGiftsDivider = ViewBindings.findChildViewById(rootView, id);
      if (personalGiftsDivider == null) {
        break missingId;
      }

      id = R.id.personal_gifts_rv;
      RecyclerView personalGiftsRv = ViewBindings.findChildViewById(rootView, id);
      if (personalGiftsRv == null) {
        break missingId;
      }

      id = R.id.placeOrder;
      View placeOrder = ViewBindings.findChildViewById(rootView, id);
      if (placeOrder == null) {
        break missingId;
      }
      // The nested bind runs immediately, so anything it throws occurs before the seven lookups
      // after it.
      ButtonAnimatedProgressBinding binding_placeOrder = ButtonAnimatedProgressBinding.bind(placeOrder);

      id = R.id.promoCode;
      EditText promoCode = ViewBindings.findChildViewById(rootView, id);
      if (promoCode == null) {
        break missingId;
      }

      id = R.id.promoCodeCheck;
      ImageView promoCodeCheck = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeCheck == null) {
        break missingId;
      }

      id = R.id.promo_container;
      LinearLayout promoContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.yourDiscount;
      TextView yourDiscount = ViewBindings.findChildViewById(rootView, id);
      if (yourDiscount == null) {
        break missingId;
      }

      id = R.id.yourDiscountContainer;
      LinearLayout yourDiscountContainer = ViewBindings.findChildViewById(rootView, id);
      if (yourDiscountContainer == null) {
        break missingId;
      }

      // Arguments line up one-to-one with the private constructor's parameters. Reordering either
      // side would assign views to the wrong fields without a compile error wherever adjacent
      // parameters share a type, such as the RecyclerViews or LinearLayouts.
      return new FragmentCartContentBinding((ConstraintLayout) rootView, cartContentRv,
          cartEmptyView, cartOfferRv, cartOffersContainer, clearCart, notEmptyView,
          personalGiftsContainer, personalGiftsDivider, personalGiftsRv, binding_placeOrder,
          promoCode, promoCodeCheck, promoContainer, scrollView, topView, yourDiscount,
          yourDiscountContainer);
    }
    // Turns the numeric id left by the failing lookup into a package:type/entry resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
