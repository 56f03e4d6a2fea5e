/*
 * Binds the top-recommended-place layout, exposing its RecyclerView and the shared title bar as
 * typed fields. inflate creates the root and delegates to bind. bind finds the list first, then
 * the title, and constructs the binding only if both exist; otherwise it throws, naming the first
 * missing id.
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

public final class FragmentTopRecommandPlaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView listTopRecommandPlace;

  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private FragmentTopRecommandPlaceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listTopRecommandPlace, @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.listTopRecommandPlace = listTopRecommandPlace;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopRecommandPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopRecommandPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters during inflation. Attaching is done afterwards by
    // hand, so attach set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_top_recommand_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopRecommandPlaceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.listTopRecommandPlace;
      // The list is looked up first, so when both views are missing the error names
      // listTopRecommandPlace.
      RecyclerView listTopRecommandPlace = ViewBindings.findChildViewById(rootView, id);
      if (listTopRecommandPlace == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // This cast requires the layout root to be a LinearLayoutCompat, otherwise
      // ClassCastException.
      return new FragmentTopRecommandPlaceBinding((LinearLayoutCompat) rootView,
          listTopRecommandPlace, binding_viewTitle);
    }
    // The name returned here has the package:id/entry form, e.g. ending in id/viewTitle when only
    // the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
