/*
 * Wraps fragment_fishing_life_write, exposing a RecyclerView, a text view, a CustomEditView and
 * the included title layout as a nested binding. Both inflate overloads inflate the layout without
 * attaching it, optionally add the root to the parent, and call bind. bind resolves the four ids
 * in order, throws with the name of the first missing one, and otherwise builds the instance
 * through the private constructor.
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
import com.dalvario.smartfishing_master.view.custom.CustomEditView;

public final class FragmentFishingLifeWriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView listFileAttach;

  @NonNull
  public final AppCompatTextView txtWriteNext;

  /**
   * Project view class; bind requires the view under R.id.viewContent to be a CustomEditView or a
   * subclass.
   */
  @NonNull
  public final CustomEditView viewContent;

  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private FragmentFishingLifeWriteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listFileAttach, @NonNull AppCompatTextView txtWriteNext,
      @NonNull CustomEditView viewContent, @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.listFileAttach = listFileAttach;
    this.txtWriteNext = txtWriteNext;
    this.viewContent = viewContent;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFishingLifeWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFishingLifeWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent, when given, only supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_fishing_life_write, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFishingLifeWriteBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the absent view; e.g. with
      // listFileAttach present but txtWriteNext missing, the message names txtWriteNext.
      id = R.id.listFileAttach;
      RecyclerView listFileAttach = ViewBindings.findChildViewById(rootView, id);
      if (listFileAttach == null) {
        break missingId;
      }

      id = R.id.txtWriteNext;
      AppCompatTextView txtWriteNext = ViewBindings.findChildViewById(rootView, id);
      if (txtWriteNext == null) {
        break missingId;
      }

      id = R.id.viewContent;
      CustomEditView viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      // Taken as a plain View because it is the root of an included layout, wrapped below.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // Outside the missing-id path, so an exception from ViewCommonTitleBinding.bind propagates
      // unchanged.
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      return new FragmentFishingLifeWriteBinding((LinearLayoutCompat) rootView, listFileAttach,
          txtWriteNext, viewContent, binding_viewTitle);
    }
    // getResourceName turns the int id into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
