/*
 * Wraps an offer item layout whose only required child is a ShapeableImageView, under a
 * ConstraintLayout root. inflate builds the layout and passes its root to bind. bind finds the
 * image view by id and returns a binding holding it, or throws a NullPointerException naming the
 * id if it is absent.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telriro.R;

public final class ListItemOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView offerImageView;

  /**
   * Private; bind is the only caller and passes an image view already checked for null.
   */
  private ListItemOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView offerImageView) {
    this.rootView = rootView;
    this.offerImageView = offerImageView;
  }

  /**
   * Returns the root as ConstraintLayout, so callers get the concrete type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters to the inflater; addView attaches afterwards when
   * asked, and needs a non-null parent then.
   */
  @NonNull
  public static ListItemOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOfferBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // The block's single break jumps to the error code with id still set to R.id.offer_image_view.
    missingId: {
      id = R.id.offer_image_view;
      ShapeableImageView offerImageView = ViewBindings.findChildViewById(rootView, id);
      if (offerImageView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ListItemOfferBinding((ConstraintLayout) rootView, offerImageView);
    }
    // The id becomes its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
