/*
 * Binds the views of the fragment_embarkation_manage layout to typed final fields so callers reach
 * them without repeated lookups. Either inflate overload creates the layout and hands its root to
 * bind, which finds seven required children by id in a fixed order and only then calls the private
 * constructor. If any child is absent, bind stops at the first one and throws a
 * NullPointerException naming it, so a returned instance holds every field non-null. The root must
 * be a LinearLayoutCompat, because bind casts it.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class FragmentEmbarkationManageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, already typed as LinearLayoutCompat so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat imgNext;

  @NonNull
  public final LinearLayoutCompat imgPrev;

  @NonNull
  public final RecyclerView listEmbarkation;

  @NonNull
  public final LinearLayoutCompat llEmbarkationEmpty;

  @NonNull
  public final AppCompatTextView txtCustomerCrm;

  @NonNull
  public final AppCompatTextView txtEmbarkation;

  @NonNull
  public final AppCompatImageView txtProductAdd;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has returned a view.
   */
  private FragmentEmbarkationManageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat imgNext, @NonNull LinearLayoutCompat imgPrev,
      @NonNull RecyclerView listEmbarkation, @NonNull LinearLayoutCompat llEmbarkationEmpty,
      @NonNull AppCompatTextView txtCustomerCrm, @NonNull AppCompatTextView txtEmbarkation,
      @NonNull AppCompatImageView txtProductAdd) {
    this.rootView = rootView;
    this.imgNext = imgNext;
    this.imgPrev = imgPrev;
    this.listEmbarkation = listEmbarkation;
    this.llEmbarkationEmpty = llEmbarkationEmpty;
    this.txtCustomerCrm = txtCustomerCrm;
    this.txtEmbarkation = txtEmbarkation;
    this.txtProductAdd = txtProductAdd;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmbarkationManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmbarkationManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done by hand below, so bind receives this layout's root
    // rather than parent, while a non-null parent still supplies layout params; attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_embarkation_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmbarkationManageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so if imgNext and txtEmbarkation were both absent, only
      // imgNext would be reported.
      id = R.id.imgNext;
      LinearLayoutCompat imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.imgPrev;
      LinearLayoutCompat imgPrev = ViewBindings.findChildViewById(rootView, id);
      if (imgPrev == null) {
        break missingId;
      }

      id = R.id.listEmbarkation;
      RecyclerView listEmbarkation = ViewBindings.findChildViewById(rootView, id);
      if (listEmbarkation == null) {
        break missingId;
      }

      id = R.id.llEmbarkationEmpty;
      LinearLayoutCompat llEmbarkationEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmbarkationEmpty == null) {
        break missingId;
      }

      id = R.id.txtCustomerCrm;
      AppCompatTextView txtCustomerCrm = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerCrm == null) {
        break missingId;
      }

      id = R.id.txtEmbarkation;
      AppCompatTextView txtEmbarkation = ViewBindings.findChildViewById(rootView, id);
      if (txtEmbarkation == null) {
        break missingId;
      }

      id = R.id.txtProductAdd;
      AppCompatImageView txtProductAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtProductAdd == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // inflated root is not a LinearLayoutCompat.
      return new FragmentEmbarkationManageBinding((LinearLayoutCompat) rootView, imgNext, imgPrev,
          listEmbarkation, llEmbarkationEmpty, txtCustomerCrm, txtEmbarkation, txtProductAdd);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the missing
    // view instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
