/*
 * Wraps the second tutorial layout and keeps only its LinearLayoutCompat root, with no child views
 * looked up. Both inflate overloads hand the new root to bind, which rejects null and casts it
 * before constructing the binding.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvario.smartfishing_master.R;

public final class FragmentTutorial2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private FragmentTutorial2Binding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorial2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorial2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. The manual addView below means a true flag with
    // a null parent throws.
    View root = inflater.inflate(R.layout.fragment_tutorial2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorial2Binding bind(@NonNull View rootView) {
    // Null is rejected explicitly, because casting null succeeds and would otherwise produce a
    // binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than LinearLayoutCompat makes this cast throw ClassCastException.
    return new FragmentTutorial2Binding((LinearLayoutCompat) rootView);
  }
}
