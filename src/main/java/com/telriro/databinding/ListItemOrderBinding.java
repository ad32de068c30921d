/*
 * Wraps an order list item layout holding four TextViews: date, number, status and sum. inflate
 * builds the layout and passes its root to bind. bind looks the four views up by id in that order
 * and builds the binding only when all are found. Otherwise it throws a NullPointerException
 * naming the first missing id, so a returned binding never holds a null view.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.R;

public final class ListItemOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderSum;

  /**
   * Private; bind is the only caller, and it passes the views in the same order as its lookups.
   */
  private ListItemOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView orderDate,
      @NonNull TextView orderNumber, @NonNull TextView orderStatus, @NonNull TextView orderSum) {
    this.rootView = rootView;
    this.orderDate = orderDate;
    this.orderNumber = orderNumber;
    this.orderStatus = orderStatus;
    this.orderSum = orderSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; with attachToParent true, addView does it and needs
   * a non-null parent.
   */
  @NonNull
  public static ListItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOrderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Each break skips the remaining lookups and leaves id set to the view just searched for.
    missingId: {
      id = R.id.orderDate;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      // If orderStatus is missing, the break here leaves id as R.id.orderStatus and orderSum is
      // never looked up. A layout lacking both is therefore reported as missing orderStatus only.
      id = R.id.orderStatus;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.orderSum;
      TextView orderSum = ViewBindings.findChildViewById(rootView, id);
      if (orderSum == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, matching getRoot's return type.
      return new ListItemOrderBinding((LinearLayout) rootView, orderDate, orderNumber, orderStatus,
          orderSum);
    }
    // Turns the numeric id left by the break into its resource name, so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
