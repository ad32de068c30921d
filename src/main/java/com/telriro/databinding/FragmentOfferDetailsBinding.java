/*
 * Binds the views of the offer details layout to typed fields, so fragment code can reach them
 * without repeated lookups. A caller either inflates the layout through inflate, which then calls
 * bind, or passes an already inflated root straight to bind. bind looks up each required child in
 * a fixed order. It either builds the holder with all of them or throws, naming the first one it
 * could not find. The root must be a NestedScrollView, and it is stored both as the root and as
 * the nestedScrollView field.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.telriro.R;

/**
 * Every field is assigned once by the private constructor, so a holder only exists when bind found
 * all eight child views.
 */
public final class FragmentOfferDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final MotionLayout motionLayout;

  /**
   * This is the same object as the root view, taken by casting in bind rather than by an id
   * lookup, so getRoot and this field refer to one view.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final View productsDivider;

  @NonNull
  public final RecyclerView productsList;

  @NonNull
  public final TextView productsTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout recyclerViewContainer;

  private FragmentOfferDetailsBinding(@NonNull final NestedScrollView rootView,
      @NonNull final TextView description, @NonNull final ShapeableImageView image,
      @NonNull final MotionLayout motionLayout, @NonNull final NestedScrollView nestedScrollView,
      @NonNull final View productsDivider, @NonNull final RecyclerView productsList,
      @NonNull final TextView productsTitle, @NonNull final ProgressBar progressBar,
      @NonNull final FrameLayout recyclerViewContainer) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.motionLayout = motionLayout;
    this.nestedScrollView = nestedScrollView;
    this.productsDivider = productsDivider;
    this.productsList = productsList;
    this.productsTitle = productsTitle;
    this.progressBar = progressBar;
    this.recyclerViewContainer = recyclerViewContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferDetailsBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the view is inflated without parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferDetailsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater use the parent's layout params
    // without adding the view. The view is added on the next line only when asked, so a true flag
    // needs a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_offer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferDetailsBinding bind(@NonNull final View rootView) {
    // Any missing view breaks out of the block with its id, used for the error message.
    int id;
    missingId: {
      id = R.id.description;
      final TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      final ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.motion_layout;
      final MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      // The root itself is the scroll view, so it is cast rather than searched for. A root of
      // another type fails here with ClassCastException, after the first three lookups have
      // already run.
      final NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.productsDivider;
      final View productsDivider = ViewBindings.findChildViewById(rootView, id);
      if (productsDivider == null) {
        break missingId;
      }

      id = R.id.productsList;
      final RecyclerView productsList = ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      id = R.id.productsTitle;
      final TextView productsTitle = ViewBindings.findChildViewById(rootView, id);
      if (productsTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_container;
      final FrameLayout recyclerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContainer == null) {
        break missingId;
      }

      return new FragmentOfferDetailsBinding((NestedScrollView) rootView, description, image,
          motionLayout, nestedScrollView, productsDivider, productsList, productsTitle,
          progressBar, recyclerViewContainer);
    }
    // This is reached only after a break, so id holds the first id that failed in lookup order.
    // For example, if description is found but image is not, id is still R.id.image and the
    // message names that resource. getResourceName turns the integer into a readable
    // package:type/entry name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
