/*
 * Binds the fragment_fishing_study_page layout, a LinearLayoutCompat root holding a RecyclerView
 * and a board title text view, to typed fields. Both inflate overloads end in bind, which checks
 * listFishingStudy and then txtBoardTitle and throws naming the first missing id. Unlike most
 * bindings here, it has no nested title binding.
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

public final class FragmentFishingStudyPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView listFishingStudy;

  @NonNull
  public final AppCompatTextView txtBoardTitle;

  private FragmentFishingStudyPageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listFishingStudy, @NonNull AppCompatTextView txtBoardTitle) {
    this.rootView = rootView;
    this.listFishingStudy = listFishingStudy;
    this.txtBoardTitle = txtBoardTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFishingStudyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFishingStudyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the result is the layout root, not parent.
    View root = inflater.inflate(R.layout.fragment_fishing_study_page, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFishingStudyPageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Example: if listFishingStudy is found but txtBoardTitle is not, id is left as
    // R.id.txtBoardTitle when the block is exited, and that is the name in the exception.
    missingId: {
      id = R.id.listFishingStudy;
      RecyclerView listFishingStudy = ViewBindings.findChildViewById(rootView, id);
      if (listFishingStudy == null) {
        break missingId;
      }

      id = R.id.txtBoardTitle;
      AppCompatTextView txtBoardTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBoardTitle == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the given root is not a LinearLayoutCompat.
      return new FragmentFishingStudyPageBinding((LinearLayoutCompat) rootView, listFishingStudy,
          txtBoardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
