/*
 * Inflates or wraps the item_harbor layout and binds its two text children under a
 * LinearLayoutCompat root. Each inflate overload ends in bind. bind finds txtHarborAddress and
 * then txtHarborName, and it builds the binding only when both exist.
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

public final class ItemHarborBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView txtHarborAddress;

  @NonNull
  public final AppCompatTextView txtHarborName;

  /**
   * Private; bind constructs the binding only once both views are confirmed non-null.
   */
  private ItemHarborBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView txtHarborAddress, @NonNull AppCompatTextView txtHarborName) {
    this.rootView = rootView;
    this.txtHarborAddress = txtHarborAddress;
    this.txtHarborName = txtHarborName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHarborBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHarborBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root. The parent, when non-null, only
    // shapes the layout params here.
    View root = inflater.inflate(R.layout.item_harbor, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true would fail at this addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHarborBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its resource name.
    int id;
    // If both text views are missing, the error names txtHarborAddress, since it is checked first.
    missingId: {
      id = R.id.txtHarborAddress;
      AppCompatTextView txtHarborAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtHarborAddress == null) {
        break missingId;
      }

      id = R.id.txtHarborName;
      AppCompatTextView txtHarborName = ViewBindings.findChildViewById(rootView, id);
      if (txtHarborName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayoutCompat.
      return new ItemHarborBinding((LinearLayoutCompat) rootView, txtHarborAddress, txtHarborName);
    }
    // Converts the id left from the failed lookup into its package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
