/*
 * Wraps the profile list layout, whose only required child is a RecyclerView. inflate builds the
 * layout and passes its root to bind. bind finds the list by id and returns a binding holding it,
 * or throws a NullPointerException naming the id if it is absent.
 */
package com.telriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.R;

public final class FragmentProfileListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView profileRv;

  /**
   * Private, and bind is its only caller, passing a list that has already been checked for null.
   */
  private FragmentProfileListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView profileRv) {
    this.rootView = rootView;
    this.profileRv = profileRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout parameters. Attaching happens through
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // With a single lookup, the block has one exit: either the binding is returned or control
    // falls through to the error below.
    missingId: {
      id = R.id.profile_rv;
      RecyclerView profileRv = ViewBindings.findChildViewById(rootView, id);
      if (profileRv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other type fails with
      // ClassCastException.
      return new FragmentProfileListBinding((FrameLayout) rootView, profileRv);
    }
    // The id left by the break becomes its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
