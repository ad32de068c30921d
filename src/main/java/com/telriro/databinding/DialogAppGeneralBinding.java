/*
 * Binds the dialog_app_general layout, a LinearLayout holding an icon, an application name and a
 * message. The inflate overloads build the view tree and call bind, which looks up app_icon,
 * app_name and dialog_message in that order. It returns a binding only when all three exist;
 * otherwise it throws a NullPointerException whose message carries the resource name of the first
 * missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.R;

public final class DialogAppGeneralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView dialogMessage;

  private DialogAppGeneralBinding(@NonNull LinearLayout rootView, @NonNull ImageView appIcon,
      @NonNull TextView appName, @NonNull TextView dialogMessage) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.dialogMessage = dialogMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and leaves it detached, so the caller decides where the
    // returned root is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attaching, so the LinearLayout root is returned;
    // it is added to parent below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_app_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppGeneralBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Worked case: if app_icon is found but app_name is not, id holds R.id.app_name at the break,
    // and the message becomes Missing required view with ID: followed by that ID's full resource
    // name.
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing view is reported before a root
      // of the wrong type raises ClassCastException.
      return new DialogAppGeneralBinding((LinearLayout) rootView, appIcon, appName, dialogMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
