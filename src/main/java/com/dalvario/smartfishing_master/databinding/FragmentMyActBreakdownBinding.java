/*
 * Gives typed access to the two views of fragment_my_act_breakdown: a RecyclerView and the
 * included title bar. inflate builds the layout and passes its root to bind. bind checks the list
 * first and then the title, wraps the title in a ViewCommonTitleBinding, and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class FragmentMyActBreakdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView lisyMyActBreakdown;

  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private FragmentMyActBreakdownBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView lisyMyActBreakdown, @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.lisyMyActBreakdown = lisyMyActBreakdown;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyActBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyActBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_act_breakdown, parent, false);
    // When attachToParent is true, parent must be non-null; the view was inflated unattached and
    // is added here as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyActBreakdownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is the list, then the title, so if both are absent the error names
    // lisyMyActBreakdown.
    missingId: {
      id = R.id.lisyMyActBreakdown;
      RecyclerView lisyMyActBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (lisyMyActBreakdown == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // The cast requires the view given to bind to be a LinearLayoutCompat; any other root fails
      // here with a ClassCastException, after all lookups have passed.
      return new FragmentMyActBreakdownBinding((LinearLayoutCompat) rootView, lisyMyActBreakdown,
          binding_viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
