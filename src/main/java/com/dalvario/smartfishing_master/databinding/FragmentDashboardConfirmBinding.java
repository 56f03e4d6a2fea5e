/*
 * Binds the confirm layout to typed references for its RecyclerView and the tvEmpty text view.
 * inflate builds the tree from R.layout.fragment_dashboard_confirm and passes the root to bind.
 * bind checks both ids in order and throws NullPointerException naming the first one absent.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class FragmentDashboardConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView listBoardingConfirm;

  @NonNull
  public final AppCompatTextView tvEmpty;

  private FragmentDashboardConfirmBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listBoardingConfirm, @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.listBoardingConfirm = listBoardingConfirm;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root. Attaching is done separately,
    // and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dashboard_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If listBoardingConfirm is missing, id still holds its id when the block exits, so that id is
    // reported even when tvEmpty is also absent.
    missingId: {
      id = R.id.listBoardingConfirm;
      RecyclerView listBoardingConfirm = ViewBindings.findChildViewById(rootView, id);
      if (listBoardingConfirm == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. A root of any class other than LinearLayoutCompat
      // throws ClassCastException here.
      return new FragmentDashboardConfirmBinding((LinearLayoutCompat) rootView,
          listBoardingConfirm, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
