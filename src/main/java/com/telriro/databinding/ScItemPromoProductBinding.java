/*
 * Binds the views of the sc_item_promo_product layout into one object of final fields: an image
 * and three text views under a LinearLayout root. Either inflate overload builds the view tree and
 * passes it to bind. bind looks up each child by id and throws on the first one absent, so a
 * binding never holds a null field. getRoot then hands back the tree's root so the caller can add
 * it to a screen or list.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.R;

public final class ScItemPromoProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView promoProductImage;

  @NonNull
  public final TextView promoProductPrice;

  @NonNull
  public final TextView promoProductQty;

  @NonNull
  public final TextView promoProductTitle;

  private ScItemPromoProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView promoProductImage, @NonNull TextView promoProductPrice,
      @NonNull TextView promoProductQty, @NonNull TextView promoProductTitle) {
    this.rootView = rootView;
    this.promoProductImage = promoProductImage;
    this.promoProductPrice = promoProductPrice;
    this.promoProductQty = promoProductQty;
    this.promoProductTitle = promoProductTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScItemPromoProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScItemPromoProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only so the root gets layout params that suit it.
    // Attaching is done by hand below, so parent must be non-null whenever attachToParent is true,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.sc_item_promo_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScItemPromoProductBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup leaves the block on a null result. The thrown message therefore names the first
    // missing view in the order image, price, quantity, title, and later ids are not checked.
    missingId: {
      id = R.id.promo_product_image;
      ImageView promoProductImage = ViewBindings.findChildViewById(rootView, id);
      if (promoProductImage == null) {
        break missingId;
      }

      id = R.id.promo_product_price;
      TextView promoProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (promoProductPrice == null) {
        break missingId;
      }

      id = R.id.promo_product_qty;
      TextView promoProductQty = ViewBindings.findChildViewById(rootView, id);
      if (promoProductQty == null) {
        break missingId;
      }

      id = R.id.promo_product_title;
      TextView promoProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoProductTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all four
      // children are found.
      return new ScItemPromoProductBinding((LinearLayout) rootView, promoProductImage,
          promoProductPrice, promoProductQty, promoProductTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
