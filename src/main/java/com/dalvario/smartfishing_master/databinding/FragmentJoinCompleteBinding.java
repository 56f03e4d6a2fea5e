/*
 * Wraps the views of the fragment_join_complete layout: two LinearLayoutCompat containers, one
 * text view and a nested title binding. inflate creates the layout and passes its root to bind.
 * bind looks up each child by id in order, and only a complete set reaches the private
 * constructor. The first id not found is named in a NullPointerException.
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

/**
 * Every field is non-null once built, because bind is the only caller of the constructor.
 */
public final class FragmentJoinCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llKakaoInquiry;

  @NonNull
  public final LinearLayoutCompat llPhoneInquiry;

  @NonNull
  public final AppCompatTextView txtJoin;

  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private FragmentJoinCompleteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llKakaoInquiry, @NonNull LinearLayoutCompat llPhoneInquiry,
      @NonNull AppCompatTextView txtJoin, @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.llKakaoInquiry = llKakaoInquiry;
    this.llPhoneInquiry = llPhoneInquiry;
    this.txtJoin = txtJoin;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching so that the layout's own root comes back; attaching, if
    // asked for, is done by addView on the next lines.
    View root = inflater.inflate(R.layout.fragment_join_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinCompleteBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the error message below can name the view that was
    // missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, only the first one is
      // reported.
      id = R.id.llKakaoInquiry;
      LinearLayoutCompat llKakaoInquiry = ViewBindings.findChildViewById(rootView, id);
      if (llKakaoInquiry == null) {
        break missingId;
      }

      id = R.id.llPhoneInquiry;
      LinearLayoutCompat llPhoneInquiry = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneInquiry == null) {
        break missingId;
      }

      id = R.id.txtJoin;
      AppCompatTextView txtJoin = ViewBindings.findChildViewById(rootView, id);
      if (txtJoin == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // The raw title view is wrapped in its own binding before the outer object is built.
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      return new FragmentJoinCompleteBinding((LinearLayoutCompat) rootView, llKakaoInquiry,
          llPhoneInquiry, txtJoin, binding_viewTitle);
    }
    // A root that is not a LinearLayoutCompat would instead fail at the cast above with
    // ClassCastException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
