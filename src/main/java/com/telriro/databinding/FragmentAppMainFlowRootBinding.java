/*
 * Binds the fragment_app_main_flow_root layout, whose DrawerLayout root holds a
 * FragmentContainerView, a NavigationView and an included block bound as a
 * FragmentAppTabNavigationBinding. bind looks up drawer_fragment, then main_content, then
 * nav_view_drawer. The included view is handed to FragmentAppTabNavigationBinding.bind, so the
 * nested binding is built before the navigation view is checked. Any missing id throws
 * NullPointerException naming it.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.telriro.R;

public final class FragmentAppMainFlowRootBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FragmentContainerView drawerFragment;

  /**
   * drawerLayout is the root itself, so it and getRoot() refer to the same DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentAppTabNavigationBinding mainContent;

  @NonNull
  public final NavigationView navViewDrawer;

  private FragmentAppMainFlowRootBinding(@NonNull DrawerLayout rootView,
      @NonNull FragmentContainerView drawerFragment, @NonNull DrawerLayout drawerLayout,
      @NonNull FragmentAppTabNavigationBinding mainContent,
      @NonNull NavigationView navViewDrawer) {
    this.rootView = rootView;
    this.drawerFragment = drawerFragment;
    this.drawerLayout = drawerLayout;
    this.mainContent = mainContent;
    this.navViewDrawer = navViewDrawer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppMainFlowRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppMainFlowRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_main_flow_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppMainFlowRootBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drawer_fragment;
      FragmentContainerView drawerFragment = ViewBindings.findChildViewById(rootView, id);
      if (drawerFragment == null) {
        break missingId;
      }

      // Because this cast runs before the later lookups, a root that is not a DrawerLayout fails
      // with ClassCastException even if main_content or nav_view_drawer are also missing.
      DrawerLayout drawerLayout2 = (DrawerLayout) rootView;

      // main_content is fetched as a plain View because its typed access comes from the nested
      // binding built below.
      id = R.id.main_content;
      View mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }
      // An exception from the nested bind leaves this method directly rather than through the
      // missingId path.
      FragmentAppTabNavigationBinding binding_mainContent = FragmentAppTabNavigationBinding.bind(mainContent);

      id = R.id.nav_view_drawer;
      NavigationView navViewDrawer = ViewBindings.findChildViewById(rootView, id);
      if (navViewDrawer == null) {
        break missingId;
      }

      // rootView is cast again here, but it is the same object as drawerLayout2.
      return new FragmentAppMainFlowRootBinding((DrawerLayout) rootView, drawerFragment,
          drawerLayout2, binding_mainContent, navViewDrawer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
