/*
 * Gives typed access to the views of the stop-list row: an image and two text views under a
 * LinearLayout root. Either inflate overload inflates unattached, optionally adds the result to
 * the parent, and hands the root to bind, which checks the three ids in order and builds the
 * holder only when all of them are found.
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

/**
 * Binding for R.layout.list_item_stop_list: one unavailable product with its toppings line.
 */
public final class ListItemStopListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView productToppings;

  private ListItemStopListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView productImage, @NonNull TextView productTitle,
      @NonNull TextView productToppings) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.productTitle = productTitle;
    this.productToppings = productToppings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately by addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_stop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStopListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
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

      id = R.id.productToppings;
      TextView productToppings = ViewBindings.findChildViewById(rootView, id);
      if (productToppings == null) {
        break missingId;
      }

      // All three views were found; the root must also be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ListItemStopListBinding((LinearLayout) rootView, productImage, productTitle,
          productToppings);
    }
    // getResourceName gives the readable name of the absent id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
