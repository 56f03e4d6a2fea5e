/*
 * Binds the activity_main layout: a LinearLayoutCompat root and one included bottom view, wrapped
 * in its own ViewBottomBinding. Inflating goes through bind, which throws with the id name when
 * the bottom view is absent.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ViewBottomBinding viewBottom;

  private ActivityMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewBottomBinding viewBottom) {
    this.rootView = rootView;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the root's layout params. attachToParent
    // true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set first so that, after a break, it names viewBottom for the exception message.
      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }
      // ViewBottomBinding.bind applies its own checks to the children of the included view and can
      // throw before this binding is built.
      ViewBottomBinding binding_viewBottom = ViewBottomBinding.bind(viewBottom);

      return new ActivityMainBinding((LinearLayoutCompat) rootView, binding_viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
