/*
 * Binds the app_container layout, whose InsetFrameLayout root holds one FragmentContainerView.
 * Both inflate overloads build the tree and call bind, which looks the container up by ID and
 * throws a NullPointerException naming that ID if it is absent.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.R;
import com.telriro.ui.views.InsetFrameLayout;

public final class AppContainerBinding implements ViewBinding {
  @NonNull
  private final InsetFrameLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  private AppContainerBinding(@NonNull InsetFrameLayout rootView,
      @NonNull FragmentContainerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public InsetFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The value returned here, not parent, becomes the binding's root, which is why attaching is
    // done separately below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.app_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not an InsetFrameLayout.
      return new AppContainerBinding((InsetFrameLayout) rootView, container);
    }
    // Reached only after the break above, so id is always R.id.container at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
