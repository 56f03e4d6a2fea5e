/*
 * Binds the event-page layout, whose LinearLayoutCompat root must contain a RecyclerView with ID
 * listEvent. The inflate overloads inflate the layout and hand the root to bind, which does the
 * single lookup and builds the instance.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class FragmentEventPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView listEvent;

  private FragmentEventPageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listEvent) {
    this.rootView = rootView;
    this.listEvent = listEvent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent by hand when requested; a null parent
    // with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.fragment_event_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one required child, this block either returns a binding that holds listEvent or falls
    // through to throw a NullPointerException that names listEvent's resource ID.
    missingId: {
      id = R.id.listEvent;
      RecyclerView listEvent = ViewBindings.findChildViewById(rootView, id);
      if (listEvent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new FragmentEventPageBinding((LinearLayoutCompat) rootView, listEvent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
