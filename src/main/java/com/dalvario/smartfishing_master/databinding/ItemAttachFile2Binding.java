/*
 * Binds the item_attach_file2 layout: a LinearLayoutCompat root holding a RadiusImageView, two
 * AppCompatImageViews, a FrameLayout and two more LinearLayoutCompat containers. inflate creates
 * the view tree and passes it to bind. bind resolves all six ids in a fixed order and either
 * builds the binding or throws with the name of the first id it could not find. The resulting
 * object only exposes the found views as final fields, so callers can toggle, fill or attach
 * listeners to them without repeated id searches.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.view.custom.RadiusImageView;

public final class ItemAttachFile2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Declared as the app's RadiusImageView, so in bind a view with this id but of a different class
   * throws ClassCastException at the assignment instead of returning null.
   */
  @NonNull
  public final RadiusImageView imgFile;

  @NonNull
  public final AppCompatImageView imgFileClose;

  @NonNull
  public final AppCompatImageView imgVideoIcon;

  @NonNull
  public final FrameLayout llAttachFile;

  @NonNull
  public final LinearLayoutCompat llDefault;

  @NonNull
  public final LinearLayoutCompat llMainSelect;

  /**
   * Only bind reaches this constructor, once all six lookups have succeeded. The argument order
   * must match the parameter list, because several parameters share a type and would still compile
   * if swapped.
   */
  private ItemAttachFile2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadiusImageView imgFile, @NonNull AppCompatImageView imgFileClose,
      @NonNull AppCompatImageView imgVideoIcon, @NonNull FrameLayout llAttachFile,
      @NonNull LinearLayoutCompat llDefault, @NonNull LinearLayoutCompat llMainSelect) {
    this.rootView = rootView;
    this.imgFile = imgFile;
    this.imgFileClose = imgFileClose;
    this.imgVideoIcon = imgVideoIcon;
    this.llAttachFile = llAttachFile;
    this.llDefault = llDefault;
    this.llMainSelect = llMainSelect;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachFile2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached item with no parent; the root's XML layout_ parameters are not
    // applied because no parent is there to read them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachFile2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false here so the inflater returns the layout root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_attach_file2, parent, false);
    // Manual attach happens only after inflation; a true flag with a null parent throws at this
    // call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachFile2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.imgFile;
      RadiusImageView imgFile = ViewBindings.findChildViewById(rootView, id);
      if (imgFile == null) {
        break missingId;
      }

      id = R.id.imgFileClose;
      AppCompatImageView imgFileClose = ViewBindings.findChildViewById(rootView, id);
      if (imgFileClose == null) {
        break missingId;
      }

      id = R.id.imgVideoIcon;
      AppCompatImageView imgVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoIcon == null) {
        break missingId;
      }

      id = R.id.llAttachFile;
      FrameLayout llAttachFile = ViewBindings.findChildViewById(rootView, id);
      if (llAttachFile == null) {
        break missingId;
      }

      id = R.id.llDefault;
      LinearLayoutCompat llDefault = ViewBindings.findChildViewById(rootView, id);
      if (llDefault == null) {
        break missingId;
      }

      id = R.id.llMainSelect;
      LinearLayoutCompat llMainSelect = ViewBindings.findChildViewById(rootView, id);
      if (llMainSelect == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a LinearLayoutCompat fails with
      // ClassCastException only after every child was found.
      return new ItemAttachFile2Binding((LinearLayoutCompat) rootView, imgFile, imgFileClose,
          imgVideoIcon, llAttachFile, llDefault, llMainSelect);
    }
    // getResourceName turns the failed numeric id into package:type/entry form, which is what the
    // exception message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
