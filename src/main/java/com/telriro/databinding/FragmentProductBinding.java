/*
 * Gives typed access to the product-detail layout. Its LinearLayout root holds text views for
 * availability, composition and weight, an image, a scroll view, a toppings list with its title, a
 * container LinearLayout, and an included add-to-cart section wrapped as AddToCartBottomBinding.
 * Both inflate overloads build R.layout.fragment_product and defer to bind, which looks each child
 * up once in a fixed order. If a child is missing, bind throws a NullPointerException naming the
 * first missing id. The fields never change after construction.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.R;

public final class FragmentProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView available;

  /**
   * Wraps the included layout under R.id.bottom_container; reach its inner views through this
   * binding's fields rather than by id from the root.
   */
  @NonNull
  public final AddToCartBottomBinding bottomContainer;

  @NonNull
  public final TextView composition;

  @NonNull
  public final ImageView image;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout segmentedControlContainer;

  @NonNull
  public final RecyclerView toppingsList;

  @NonNull
  public final TextView toppingsListTitle;

  @NonNull
  public final TextView weight;

  private FragmentProductBinding(@NonNull LinearLayout rootView, @NonNull TextView available,
      @NonNull AddToCartBottomBinding bottomContainer, @NonNull TextView composition,
      @NonNull ImageView image, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout segmentedControlContainer, @NonNull RecyclerView toppingsList,
      @NonNull TextView toppingsListTitle, @NonNull TextView weight) {
    this.rootView = rootView;
    this.available = available;
    this.bottomContainer = bottomContainer;
    this.composition = composition;
    this.image = image;
    this.scrollView = scrollView;
    this.segmentedControlContainer = segmentedControlContainer;
    this.toppingsList = toppingsList;
    this.toppingsListTitle = toppingsListTitle;
    this.weight = weight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned on its own, without layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given; attachment happens only through the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so a break leaves the failed id behind for the message
    // below. Only the first missing view, in the order written here, is reported.
    missingId: {
      id = R.id.available;
      TextView available = ViewBindings.findChildViewById(rootView, id);
      if (available == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      // Looked up as a plain View because it is the root of an included layout. A null here breaks
      // out before the nested bind below is attempted.
      View bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }
      // Turns the include's root into its own binding. This happens partway through the sequence,
      // before composition and the views after it are checked.
      AddToCartBottomBinding binding_bottomContainer = AddToCartBottomBinding.bind(bottomContainer);

      id = R.id.composition;
      TextView composition = ViewBindings.findChildViewById(rootView, id);
      if (composition == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The lookup searches every descendant of rootView's children, so the scroll view and the
      // views after it are found wherever they sit in the tree, not only as direct children.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.segmented_control_container;
      LinearLayout segmentedControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (segmentedControlContainer == null) {
        break missingId;
      }

      id = R.id.toppingsList;
      RecyclerView toppingsList = ViewBindings.findChildViewById(rootView, id);
      if (toppingsList == null) {
        break missingId;
      }

      id = R.id.toppingsListTitle;
      TextView toppingsListTitle = ViewBindings.findChildViewById(rootView, id);
      if (toppingsListTitle == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      return new FragmentProductBinding((LinearLayout) rootView, available, binding_bottomContainer,
          composition, image, scrollView, segmentedControlContainer, toppingsList,
          toppingsListTitle, weight);
    }
    // Names the id left by the failed step, e.g. "com.telriro:id/weight".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
