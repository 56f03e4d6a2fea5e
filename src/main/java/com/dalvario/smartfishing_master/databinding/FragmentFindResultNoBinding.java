/*
 * Binds the find-result layout for the case with only a login link, keeping that link and the
 * title bar as typed fields. The inflate overloads inflate the layout and end in bind, which needs
 * both views present before it builds the instance.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class FragmentFindResultNoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView txtLoginGo;

  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private FragmentFindResultNoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView txtLoginGo, @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.txtLoginGo = txtLoginGo;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindResultNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindResultNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and addView attaches the root afterward when
    // asked.
    View root = inflater.inflate(R.layout.fragment_find_result_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindResultNoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If txtLoginGo is missing, the break skips the title lookup, so the error names txtLoginGo
      // even when the title is also absent.
      id = R.id.txtLoginGo;
      AppCompatTextView txtLoginGo = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginGo == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      ViewCommonTitleBinding viewBinding = ViewCommonTitleBinding.bind(viewTitle);

      // Constructing the binding is the only normal exit from the labeled block; every failed
      // lookup leaves the block through a break instead.
      return new FragmentFindResultNoBinding((LinearLayoutCompat) rootView, txtLoginGo, viewBinding);
    }
    // getResourceName turns the numeric id back into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
