/*
 * Wraps the product-list layout, whose whole tree is a single RecyclerView, so the binding makes
 * no child lookups. inflate creates R.layout.fragment_product_list and bind casts that root, so
 * getRoot and productPageRv return the same RecyclerView.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telriro.R;

public final class FragmentProductListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView productPageRv;

  private FragmentProductListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView productPageRv) {
    this.rootView = rootView;
    this.productPageRv = productPageRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListBinding bind(@NonNull View rootView) {
    // This explicit check matters because nothing below dereferences rootView: casting null
    // succeeds, so a null root would otherwise pass straight into the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is anything other than a
    // RecyclerView, for example after the layout's root tag changes.
    RecyclerView productPageRv = (RecyclerView) rootView;

    return new FragmentProductListBinding((RecyclerView) rootView, productPageRv);
  }
}
