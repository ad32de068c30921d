/*
 * Gives typed access to the views of a topping row: a counter control, a shaped image and two text
 * views under a ConstraintLayout root. Inflation is unattached, the optional attach is a separate
 * addView, and bind looks the four ids up in field order, stopping at the first absent one with a
 * NullPointerException that names it.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telriro.R;
import com.telriro.ui.views.CounterButton;

/**
 * Binding for R.layout.list_item_toppings: a topping's picture, title and price with its counter.
 */
public final class ListItemToppingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CounterButton counterBtn;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  private ListItemToppingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CounterButton counterBtn, @NonNull ShapeableImageView image,
      @NonNull TextView price, @NonNull TextView title) {
    this.rootView = rootView;
    this.counterBtn = counterBtn;
    this.image = image;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemToppingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemToppingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root get that parent's layout params; with attachToParent true
    // the parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.list_item_toppings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemToppingsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.counterBtn;
      CounterButton counterBtn = ViewBindings.findChildViewById(rootView, id);
      if (counterBtn == null) {
        break missingId;
      }

      id = R.id.image;
      // The declared type drives the generic lookup's cast, so this id must sit on a
      // ShapeableImageView; a plain ImageView carrying it would throw ClassCastException here.
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or the cast throws.
      return new ListItemToppingsBinding((ConstraintLayout) rootView, counterBtn, image, price,
          title);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
