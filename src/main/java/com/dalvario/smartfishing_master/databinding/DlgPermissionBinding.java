/*
 * Gives typed access to the dlg_permission layout, whose root is a LinearLayoutCompat holding one
 * required text view, txtOk. inflate builds the tree and delegates to bind. bind throws a
 * NullPointerException naming txtOk if that view is absent, and otherwise returns a binding around
 * the root.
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

public final class DlgPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView txtOk;

  private DlgPermissionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView txtOk) {
    this.rootView = rootView;
    this.txtOk = txtOk;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so the binding always wraps the inflated root;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dlg_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgPermissionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.txtOk;
      AppCompatTextView txtOk = ViewBindings.findChildViewById(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      // No id lookup checks the root, so a root of another type throws ClassCastException here
      // instead of the missing-view error.
      return new DlgPermissionBinding((LinearLayoutCompat) rootView, txtOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
