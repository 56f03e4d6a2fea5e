/*
 * Wraps the views of the fragment_join_company_file layout, which is inflated and given to bind,
 * or found in a view already built and given to bind directly, so callers get typed fields instead
 * of calling findViewById themselves. bind looks up every required child by id, in a fixed order,
 * and builds the object through the private constructor only when all of them are found. The views
 * come in three parallel groups (CO, CR, RI), each with an image, a delete icon, an "empty"
 * container and an "exist" container, plus two text views and a nested title binding. Any missing
 * view ends binding with a NullPointerException that names the first id not found.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.view.custom.RadiusImageView;

/**
 * Instances can only come from bind, so every public field refers to a view that really exists
 * under the root.
 */
public final class FragmentJoinCompanyFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RadiusImageView imgCOFile;

  @NonNull
  public final AppCompatImageView imgCOFileDelete;

  @NonNull
  public final RadiusImageView imgCRFile;

  @NonNull
  public final AppCompatImageView imgCRFileDelete;

  @NonNull
  public final RadiusImageView imgRIFile;

  @NonNull
  public final AppCompatImageView imgRIFileDelete;

  @NonNull
  public final LinearLayoutCompat llCOFileEmpty;

  @NonNull
  public final FrameLayout llCOFileExist;

  @NonNull
  public final LinearLayoutCompat llCRFileEmpty;

  @NonNull
  public final FrameLayout llCRFileExist;

  @NonNull
  public final LinearLayoutCompat llRIFileEmpty;

  @NonNull
  public final FrameLayout llRIFileExist;

  @NonNull
  public final AppCompatTextView txtInformationMessage;

  @NonNull
  public final AppCompatTextView txtJoin;

  /**
   * The shared title bar, held as its own binding rather than as a raw View, so its children are
   * reached through viewTitle.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  /**
   * Private so that the only path in is bind, which checks each argument for null first.
   */
  private FragmentJoinCompanyFileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadiusImageView imgCOFile, @NonNull AppCompatImageView imgCOFileDelete,
      @NonNull RadiusImageView imgCRFile, @NonNull AppCompatImageView imgCRFileDelete,
      @NonNull RadiusImageView imgRIFile, @NonNull AppCompatImageView imgRIFileDelete,
      @NonNull LinearLayoutCompat llCOFileEmpty, @NonNull FrameLayout llCOFileExist,
      @NonNull LinearLayoutCompat llCRFileEmpty, @NonNull FrameLayout llCRFileExist,
      @NonNull LinearLayoutCompat llRIFileEmpty, @NonNull FrameLayout llRIFileExist,
      @NonNull AppCompatTextView txtInformationMessage, @NonNull AppCompatTextView txtJoin,
      @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.imgCOFile = imgCOFile;
    this.imgCOFileDelete = imgCOFileDelete;
    this.imgCRFile = imgCRFile;
    this.imgCRFileDelete = imgCRFileDelete;
    this.imgRIFile = imgRIFile;
    this.imgRIFileDelete = imgRIFileDelete;
    this.llCOFileEmpty = llCOFileEmpty;
    this.llCOFileExist = llCOFileExist;
    this.llCRFileEmpty = llCRFileEmpty;
    this.llCRFileExist = llCRFileExist;
    this.llRIFileEmpty = llRIFileEmpty;
    this.llRIFileExist = llRIFileExist;
    this.txtInformationMessage = txtInformationMessage;
    this.txtJoin = txtJoin;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinCompanyFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the layout gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinCompanyFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflated layout, not the parent, comes back;
    // the parent is still passed so the root gets layout params that fit it.
    View root = inflater.inflate(R.layout.fragment_join_company_file, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflating; passing attachToParent true with a null parent
      // throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinCompanyFileBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, and only a full run of all
    // lookups reaches the return.
    missingId: {
      id = R.id.imgCOFile;
      // findChildViewById searches the children of rootView, not rootView itself.
      RadiusImageView imgCOFile = ViewBindings.findChildViewById(rootView, id);
      if (imgCOFile == null) {
        break missingId;
      }

      id = R.id.imgCOFileDelete;
      AppCompatImageView imgCOFileDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgCOFileDelete == null) {
        break missingId;
      }

      id = R.id.imgCRFile;
      RadiusImageView imgCRFile = ViewBindings.findChildViewById(rootView, id);
      if (imgCRFile == null) {
        break missingId;
      }

      id = R.id.imgCRFileDelete;
      AppCompatImageView imgCRFileDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgCRFileDelete == null) {
        break missingId;
      }

      id = R.id.imgRIFile;
      RadiusImageView imgRIFile = ViewBindings.findChildViewById(rootView, id);
      if (imgRIFile == null) {
        break missingId;
      }

      id = R.id.imgRIFileDelete;
      AppCompatImageView imgRIFileDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgRIFileDelete == null) {
        break missingId;
      }

      // If, for example, imgCRFile were missing, the lookups from here on would never run and id
      // would still equal R.id.imgCRFile.
      id = R.id.llCOFileEmpty;
      LinearLayoutCompat llCOFileEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llCOFileEmpty == null) {
        break missingId;
      }

      id = R.id.llCOFileExist;
      FrameLayout llCOFileExist = ViewBindings.findChildViewById(rootView, id);
      if (llCOFileExist == null) {
        break missingId;
      }

      id = R.id.llCRFileEmpty;
      LinearLayoutCompat llCRFileEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llCRFileEmpty == null) {
        break missingId;
      }

      id = R.id.llCRFileExist;
      FrameLayout llCRFileExist = ViewBindings.findChildViewById(rootView, id);
      if (llCRFileExist == null) {
        break missingId;
      }

      id = R.id.llRIFileEmpty;
      LinearLayoutCompat llRIFileEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llRIFileEmpty == null) {
        break missingId;
      }

      id = R.id.llRIFileExist;
      FrameLayout llRIFileExist = ViewBindings.findChildViewById(rootView, id);
      if (llRIFileExist == null) {
        break missingId;
      }

      id = R.id.txtInformationMessage;
      AppCompatTextView txtInformationMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtInformationMessage == null) {
        break missingId;
      }

      id = R.id.txtJoin;
      AppCompatTextView txtJoin = ViewBindings.findChildViewById(rootView, id);
      if (txtJoin == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      // The title is found as a plain View and then handed to ViewCommonTitleBinding.bind to build
      // the nested binding.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new FragmentJoinCompanyFileBinding((LinearLayoutCompat) rootView, imgCOFile,
          imgCOFileDelete, imgCRFile, imgCRFileDelete, imgRIFile, imgRIFileDelete, llCOFileEmpty,
          llCOFileExist, llCRFileEmpty, llCRFileExist, llRIFileEmpty, llRIFileExist,
          txtInformationMessage, txtJoin, binding_viewTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, for example a missing
    // txtJoin gives a name ending in id/txtJoin.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails loudly instead of returning a half-filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
