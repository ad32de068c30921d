/*
 * Wraps the order-list screen layout, whose root is a SwipeRefreshLayout, and keeps direct
 * references to seven of its views so callers don't repeat id lookups. Either inflate overload
 * builds the tree from R.layout.fragment_order_list and hands its root to bind. bind looks each
 * required child up once, and if any is absent it fails with that view's resource name. The fields
 * are final and are set only in the private constructor, so a binding keeps pointing at the same
 * views for its whole life.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.R;

public final class FragmentOrderListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; the same object is also published as
   * pullToRefreshView.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView listIsEmpty;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView openAuthorizeActivity;

  @NonNull
  public final RecyclerView ordersList;

  @NonNull
  public final ConstraintLayout overallContainer;

  @NonNull
  public final SwipeRefreshLayout pullToRefreshView;

  @NonNull
  public final LinearLayout unauthorized;

  private FragmentOrderListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView listIsEmpty, @NonNull LinearLayout loadingLayout,
      @NonNull TextView openAuthorizeActivity, @NonNull RecyclerView ordersList,
      @NonNull ConstraintLayout overallContainer, @NonNull SwipeRefreshLayout pullToRefreshView,
      @NonNull LinearLayout unauthorized) {
    this.rootView = rootView;
    this.listIsEmpty = listIsEmpty;
    this.loadingLayout = loadingLayout;
    this.openAuthorizeActivity = openAuthorizeActivity;
    this.ordersList = ordersList;
    this.overallContainer = overallContainer;
    this.pullToRefreshView = pullToRefreshView;
    this.unauthorized = unauthorized;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attachment is left
    // false here and done by hand below, so attachToParent = true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so when a lookup returns null and breaks out, id
    // still names that view. If several views are missing, only the first one in this order is
    // reported.
    missingId: {
      id = R.id.listIsEmpty;
      TextView listIsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (listIsEmpty == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.openAuthorizeActivity;
      TextView openAuthorizeActivity = ViewBindings.findChildViewById(rootView, id);
      if (openAuthorizeActivity == null) {
        break missingId;
      }

      id = R.id.ordersList;
      RecyclerView ordersList = ViewBindings.findChildViewById(rootView, id);
      if (ordersList == null) {
        break missingId;
      }

      id = R.id.overall_container;
      ConstraintLayout overallContainer = ViewBindings.findChildViewById(rootView, id);
      if (overallContainer == null) {
        break missingId;
      }

      // This view needs no lookup because the root itself is the SwipeRefreshLayout, so this field
      // and rootView are the same object. The cast throws ClassCastException if a root of another
      // type is passed in.
      SwipeRefreshLayout pullToRefreshView = (SwipeRefreshLayout) rootView;

      id = R.id.unauthorized;
      LinearLayout unauthorized = ViewBindings.findChildViewById(rootView, id);
      if (unauthorized == null) {
        break missingId;
      }

      return new FragmentOrderListBinding((SwipeRefreshLayout) rootView, listIsEmpty, loadingLayout,
          openAuthorizeActivity, ordersList, overallContainer, pullToRefreshView, unauthorized);
    }
    // Turns the id into its full resource name for the message, e.g. "com.telriro:id/ordersList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
