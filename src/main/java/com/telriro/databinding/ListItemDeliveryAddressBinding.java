/*
 * Wraps a delivery address item layout whose only required child is an AppCompatTextView. inflate
 * creates the layout and passes its root to bind. bind looks up that view by id and returns a
 * binding holding it, or throws a NullPointerException naming the id if it is absent.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.R;

public final class ListItemDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView customerAddresses;

  /**
   * Private; bind is the only caller and passes a view already checked for null.
   */
  private ListItemDeliveryAddressBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView customerAddresses) {
    this.rootView = rootView;
    this.customerAddresses = customerAddresses;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is not attached.
   */
  @NonNull
  public static ListItemDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used by the inflater only to build layout parameters. Attaching happens through
   * addView, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ListItemDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDeliveryAddressBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // With a single lookup, the block either returns the binding or falls through to the error
    // below.
    missingId: {
      id = R.id.customerAddresses;
      AppCompatTextView customerAddresses = ViewBindings.findChildViewById(rootView, id);
      if (customerAddresses == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other type fails with
      // ClassCastException.
      return new ListItemDeliveryAddressBinding((FrameLayout) rootView, customerAddresses);
    }
    // Converts the numeric id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
