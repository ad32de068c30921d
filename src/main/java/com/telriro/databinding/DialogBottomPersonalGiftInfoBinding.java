/*
 * Holds direct references to the seven views of the dialog_bottom_personal_gift_info layout, whose
 * root is a NestedScrollView. Callers either inflate the layout through one of the two inflate
 * methods or pass an existing view tree to bind, and both paths end in bind. bind looks up each
 * child by id in a fixed order and then calls the private constructor. A binding is only produced
 * with every field non-null; if any child is absent, bind throws instead, so callers never need to
 * null-check the fields.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.R;

public final class DialogBottomPersonalGiftInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView additionalToppings;

  @NonNull
  public final TextView composition;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final LinearLayout titleTagContainer;

  @NonNull
  public final TextView weight;

  private DialogBottomPersonalGiftInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView additionalToppings, @NonNull TextView composition,
      @NonNull LinearLayout container, @NonNull ImageView productImage,
      @NonNull TextView productTitle, @NonNull LinearLayout titleTagContainer,
      @NonNull TextView weight) {
    this.rootView = rootView;
    this.additionalToppings = additionalToppings;
    this.composition = composition;
    this.container = container;
    this.productImage = productImage;
    this.productTitle = productTitle;
    this.titleTagContainer = titleTagContainer;
    this.weight = weight;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomPersonalGiftInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomPersonalGiftInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachment is
    // always false here and done by hand below, so bind receives the layout's own root view rather
    // than the parent.
    View root = inflater.inflate(R.layout.dialog_bottom_personal_gift_info, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomPersonalGiftInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for lookup failures: each break skips to the code after
    // the block with id still holding the id just searched, so the exception names the first
    // missing view. For example, if productImage is absent, id is R.id.productImage and the
    // productTitle, titleTagContainer and weight lookups never run.
    missingId: {
      id = R.id.additional_toppings;
      TextView additionalToppings = ViewBindings.findChildViewById(rootView, id);
      if (additionalToppings == null) {
        break missingId;
      }

      id = R.id.composition;
      TextView composition = ViewBindings.findChildViewById(rootView, id);
      if (composition == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productTitle;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.titleTagContainer;
      LinearLayout titleTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleTagContainer == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; any other root type fails here
      // with ClassCastException.
      return new DialogBottomPersonalGiftInfoBinding((NestedScrollView) rootView,
          additionalToppings, composition, container, productImage, productTitle,
          titleTagContainer, weight);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
