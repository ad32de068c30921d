/*
 * Binds the fragment_constructor_toppings layout, a LinearLayout root that holds a RecyclerView
 * list and a title TextView. Both inflate overloads lead into bind. bind resolves the two children
 * by id and returns a holder whose fields stay fixed for its lifetime, or it throws if either
 * child is absent.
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

public final class FragmentConstructorToppingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView productsList;

  @NonNull
  public final TextView titleToppingsTv;

  private FragmentConstructorToppingsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView productsList, @NonNull TextView titleToppingsTv) {
    this.rootView = rootView;
    this.productsList = productsList;
    this.titleToppingsTv = titleToppingsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConstructorToppingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching. The root keeps only the
    // layout params the inflater can build without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConstructorToppingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_constructor_toppings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConstructorToppingsBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if both views are missing only productsList is named in the exception.
      id = R.id.productsList;
      RecyclerView productsList = ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      id = R.id.title_toppings_tv;
      TextView titleToppingsTv = ViewBindings.findChildViewById(rootView, id);
      if (titleToppingsTv == null) {
        break missingId;
      }

      // The cast requires the inflated layout's top view to be a LinearLayout, otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new FragmentConstructorToppingsBinding((LinearLayout) rootView, productsList,
          titleToppingsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
