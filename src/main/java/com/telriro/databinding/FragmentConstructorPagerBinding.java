/*
 * Holds the views of the fragment_constructor_pager layout: a ConstraintLayout root with a
 * ViewPager2, a TabLayout and a bottom container wrapped in its own AddToCartBottomBinding.
 * inflate always inflates detached, adds the root to the parent only when asked, and then hands
 * the root to bind. bind looks up each required child in a fixed order. It returns one holder with
 * all of them, or it throws and names the first id it could not find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telriro.R;

public final class FragmentConstructorPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the bottom_container subtree, so that part of the layout is reached
   * through this object instead of a plain View.
   */
  @NonNull
  public final AddToCartBottomBinding bottomContainer;

  @NonNull
  public final ViewPager2 constructorPager;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentConstructorPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddToCartBottomBinding bottomContainer, @NonNull ViewPager2 constructorPager,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.constructorPager = constructorPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConstructorPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConstructorPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached because inflating with attachToRoot true would return the parent. bind
    // would then cast the parent instead of the layout root, so attaching by hand keeps the root
    // as the value passed to bind.
    View root = inflater.inflate(R.layout.fragment_constructor_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConstructorPagerBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_container;
      View bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }
      // Built before constructorPager and tab_layout are looked up, so any failure inside the
      // nested bind surfaces before those two are checked at all.
      AddToCartBottomBinding binding_bottomContainer = AddToCartBottomBinding.bind(bottomContainer);

      id = R.id.constructorPager;
      ViewPager2 constructorPager = ViewBindings.findChildViewById(rootView, id);
      if (constructorPager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new FragmentConstructorPagerBinding((ConstraintLayout) rootView, binding_bottomContainer,
          constructorPager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
