/*
 * Binds the fragment_catalog_pager layout: a LinearLayout root holding a ViewPager2 and a
 * TabLayout. inflate produces the view tree and passes it to bind. bind finds both children by id
 * and constructs the binding only if both are present. Otherwise it throws a NullPointerException
 * naming the missing id.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telriro.R;

public final class FragmentCatalogPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.productsPager; bind fails if the layout does not provide a ViewPager2 there.
   */
  @NonNull
  public final ViewPager2 productsPager;

  @NonNull
  public final TabLayout tabs;

  private FragmentCatalogPagerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 productsPager, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.productsPager = productsPager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_catalog_pager, parent, false);
    // Manual attach after inflation; a true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // productsPager is checked first, so when both views are absent the message names
    // productsPager, not tabs.
    missingId: {
      id = R.id.productsPager;
      ViewPager2 productsPager = ViewBindings.findChildViewById(rootView, id);
      if (productsPager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and runs only after both children were found.
      return new FragmentCatalogPagerBinding((LinearLayout) rootView, productsPager, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
