/*
 * Wraps the support chat layout, made of a ChatView and an included toolbar that gets its own
 * nested binding. bind looks up both by id in order, then passes the toolbar view to
 * ToolbarSecondaryBinding.bind, so callers reach the toolbar's children through the toolbar field.
 * A missing child makes bind throw a NullPointerException naming that id, and no binding is
 * returned.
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

import com.telriro.R;

import ru.webim.chatview.ui.ChatView;

public final class FragmentSupportChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatView chatView;

  /**
   * Holds a nested binding rather than a view, built from the view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarSecondaryBinding toolbar;

  private FragmentSupportChatBinding(@NonNull LinearLayout rootView, @NonNull ChatView chatView,
      @NonNull ToolbarSecondaryBinding toolbar) {
    this.rootView = rootView;
    this.chatView = chatView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; with attachToParent true, addView below attaches the root
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_support_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportChatBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.chatView;
      ChatView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because it is handed to the nested binding rather than stored
      // directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only after the null check above, so the nested bind always receives a found view;
      // lookups of the toolbar's own children are left to that call.
      ToolbarSecondaryBinding binding_toolbar = ToolbarSecondaryBinding.bind(toolbar);

      // The cast requires the layout's root to be a LinearLayout, matching the getRoot return
      // type.
      return new FragmentSupportChatBinding((LinearLayout) rootView, chatView, binding_toolbar);
    }
    // If chatView is missing, the toolbar is never looked up and the message names chatView's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
