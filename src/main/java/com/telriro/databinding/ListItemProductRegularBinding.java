/*
 * Wraps the product row layout in an object that gives typed, non-null references to its child
 * views. Both inflate overloads end in bind, which finds each required id under the root, builds
 * the nested FeaturesBinding from the included view, and only then calls the private constructor.
 * A missing id ends in a NullPointerException carrying that id's resource name. The layout is
 * always inflated unattached, and attaching, when asked for, is a separate addView afterwards.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.R;
import com.telriro.ui.views.AddCounterButton;

/**
 * Holds the views of list_item_product_regular, the product row of the catalog, the cart and an
 * order's details. One field is a nested binding for the tag icons, and the rest are direct views.
 */
public final class ListItemProductRegularBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, typed as ConstraintLayout so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddCounterButton addCounterBtn;

  @NonNull
  public final TextView available;

  @NonNull
  public final TextView composition;

  @NonNull
  public final TextView featureAction;

  @NonNull
  public final TextView featureNewMark;

  /**
   * Wraps the included layout's root. Its children are reached through this binding, not through
   * fields here.
   */
  @NonNull
  public final FeaturesBinding features;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nonDeliverable;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView productId;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView weight;

  /**
   * Private, so bind is the only caller, and bind passes each view only after its null check; that
   * is why every field can be declared non-null.
   */
  private ListItemProductRegularBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddCounterButton addCounterBtn, @NonNull TextView available,
      @NonNull TextView composition, @NonNull TextView featureAction,
      @NonNull TextView featureNewMark, @NonNull FeaturesBinding features, @NonNull ImageView image,
      @NonNull TextView nonDeliverable, @NonNull TextView price, @NonNull TextView productId,
      @NonNull TextView quantity, @NonNull TextView title, @NonNull TextView weight) {
    this.rootView = rootView;
    this.addCounterBtn = addCounterBtn;
    this.available = available;
    this.composition = composition;
    this.featureAction = featureAction;
    this.featureNewMark = featureNewMark;
    this.features = features;
    this.image = image;
    this.nonDeliverable = nonDeliverable;
    this.price = price;
    this.productId = productId;
    this.quantity = quantity;
    this.title = title;
    this.weight = weight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the inflater has no ViewGroup to build layout params for, so the layout_
   * attributes of the root element are not applied until the view is added somewhere that supplies
   * them.
   */
  @NonNull
  public static ListItemProductRegularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so its layout params are generated while
    // attaching stays under this method's control; attachToParent true therefore needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.list_item_product_regular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProductRegularBinding bind(@NonNull View rootView) {
    // Lookups run in field order, and id always holds the one being tried. A missing view stops
    // the block, so only the first absent id is reported.
    int id;
    missingId: {
      id = R.id.addCounterBtn;
      AddCounterButton addCounterBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCounterBtn == null) {
        break missingId;
      }

      id = R.id.available;
      TextView available = ViewBindings.findChildViewById(rootView, id);
      if (available == null) {
        break missingId;
      }

      id = R.id.composition;
      TextView composition = ViewBindings.findChildViewById(rootView, id);
      if (composition == null) {
        break missingId;
      }

      id = R.id.featureAction;
      TextView featureAction = ViewBindings.findChildViewById(rootView, id);
      if (featureAction == null) {
        break missingId;
      }

      id = R.id.featureNewMark;
      TextView featureNewMark = ViewBindings.findChildViewById(rootView, id);
      if (featureNewMark == null) {
        break missingId;
      }

      id = R.id.features;
      // Fetched as a plain View because only the nested binding built from it is kept.
      View features = ViewBindings.findChildViewById(rootView, id);
      if (features == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, so the lookups after it run only
      // once FeaturesBinding.bind has returned.
      FeaturesBinding binding_features = FeaturesBinding.bind(features);

      id = R.id.image;
      // The generic lookup casts to the declared type, so a view with this id but of another class
      // fails with ClassCastException rather than with the missing-view message.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.nonDeliverable;
      TextView nonDeliverable = ViewBindings.findChildViewById(rootView, id);
      if (nonDeliverable == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.productId;
      TextView productId = ViewBindings.findChildViewById(rootView, id);
      if (productId == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root itself must also be a
      // ConstraintLayout or this cast throws.
      return new ListItemProductRegularBinding((ConstraintLayout) rootView, addCounterBtn,
          available, composition, featureAction, featureNewMark, binding_features, image,
          nonDeliverable, price, productId, quantity, title, weight);
    }
    // Only the break statements lead here, so id names the absent view; getResourceName turns the
    // integer into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
