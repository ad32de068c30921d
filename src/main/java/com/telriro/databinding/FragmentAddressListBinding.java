/*
 * Binds the fragment_address_list layout: a LinearLayout root holding an addresses RecyclerView,
 * an empty-list TextView, a TextView named openAuthorizeActivity and a LinearLayout named
 * unauthorized. Callers get a binding from inflate, which always ends in bind, or by passing an
 * existing tree to bind. bind resolves the four children by id in that order and returns a binding
 * only when all are present. Otherwise it throws NullPointerException naming the first missing id.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.R;

public final class FragmentAddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView addressesList;

  @NonNull
  public final TextView listIsEmpty;

  @NonNull
  public final TextView openAuthorizeActivity;

  @NonNull
  public final LinearLayout unauthorized;

  private FragmentAddressListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addressesList, @NonNull TextView listIsEmpty,
      @NonNull TextView openAuthorizeActivity, @NonNull LinearLayout unauthorized) {
    this.rootView = rootView;
    this.addressesList = addressesList;
    this.listIsEmpty = listIsEmpty;
    this.openAuthorizeActivity = openAuthorizeActivity;
    this.unauthorized = unauthorized;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_address_list, parent, false);
    // parent.addView runs only when attachToParent is true, and a null parent with true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressListBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the failing lookup. For example, a layout without listIsEmpty
    // stops here with id equal to R.id.listIsEmpty, and openAuthorizeActivity and unauthorized are
    // never searched.
    missingId: {
      id = R.id.addressesList;
      RecyclerView addressesList = ViewBindings.findChildViewById(rootView, id);
      if (addressesList == null) {
        break missingId;
      }

      id = R.id.listIsEmpty;
      TextView listIsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (listIsEmpty == null) {
        break missingId;
      }

      id = R.id.openAuthorizeActivity;
      TextView openAuthorizeActivity = ViewBindings.findChildViewById(rootView, id);
      if (openAuthorizeActivity == null) {
        break missingId;
      }

      id = R.id.unauthorized;
      LinearLayout unauthorized = ViewBindings.findChildViewById(rootView, id);
      if (unauthorized == null) {
        break missingId;
      }

      // All four views exist in the tree at once; the binding holds them and changes none of their
      // visibility.
      return new FragmentAddressListBinding((LinearLayout) rootView, addressesList, listIsEmpty,
          openAuthorizeActivity, unauthorized);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
