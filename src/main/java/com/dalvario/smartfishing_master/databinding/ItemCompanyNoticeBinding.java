/*
 * Binds the item_company_notice layout, resolving txtContent and txtNoticeWriteDate under a
 * LinearLayoutCompat root. Inflation and binding are split so the same lookup code serves freshly
 * inflated views and any view passed in directly. Each successful bind yields a new holder whose
 * two text fields are never null.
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

public final class ItemCompanyNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView txtContent;

  @NonNull
  public final AppCompatTextView txtNoticeWriteDate;

  private ItemCompanyNoticeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView txtContent, @NonNull AppCompatTextView txtNoticeWriteDate) {
    this.rootView = rootView;
    this.txtContent = txtContent;
    this.txtNoticeWriteDate = txtNoticeWriteDate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the result is unattached
    // and its root layout attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_company_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyNoticeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.txtContent;
      AppCompatTextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: if both text views are absent, bind stops at
      // txtContent and never reaches this one.
      id = R.id.txtNoticeWriteDate;
      AppCompatTextView txtNoticeWriteDate = ViewBindings.findChildViewById(rootView, id);
      if (txtNoticeWriteDate == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of another type surfaces as a
      // ClassCastException, not a missing-view message.
      return new ItemCompanyNoticeBinding((LinearLayoutCompat) rootView, txtContent,
          txtNoticeWriteDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
