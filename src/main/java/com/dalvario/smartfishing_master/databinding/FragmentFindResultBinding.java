/*
 * Binds the find-result layout, which exposes a login link, a password-reset link and the shared
 * title bar. It follows the same flow as the other bindings: either inflate overload inflates the
 * layout and calls bind. bind then checks each required child in order and either builds the
 * binding or throws, naming the missing id.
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

public final class FragmentFindResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView txtLoginGo;

  @NonNull
  public final AppCompatTextView txtPasswordReSetting;

  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private FragmentFindResultBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView txtLoginGo, @NonNull AppCompatTextView txtPasswordReSetting,
      @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.txtLoginGo = txtLoginGo;
    this.txtPasswordReSetting = txtPasswordReSetting;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens only through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_find_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which missing view is reported: if both links were absent,
      // txtLoginGo's id would be the one named.
      id = R.id.txtLoginGo;
      AppCompatTextView txtLoginGo = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginGo == null) {
        break missingId;
      }

      id = R.id.txtPasswordReSetting;
      AppCompatTextView txtPasswordReSetting = ViewBindings.findChildViewById(rootView, id);
      if (txtPasswordReSetting == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // The title view is bound only after all plain views are found, so a failure there comes
      // from ViewCommonTitleBinding's own checks.
      ViewCommonTitleBinding viewBinding = ViewCommonTitleBinding.bind(viewTitle);

      // The root is cast to LinearLayoutCompat, which fails with ClassCastException if the
      // layout's top element changes type.
      return new FragmentFindResultBinding((LinearLayoutCompat) rootView, txtLoginGo,
          txtPasswordReSetting, viewBinding);
    }
    // id here is the last id tried, which is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
