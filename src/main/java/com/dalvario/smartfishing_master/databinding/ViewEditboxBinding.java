/*
 * Binds the ConstraintLayout root of R.layout.view_editbox to six typed child fields: an edit
 * text, an image view, a LinearLayoutCompat and three text views. inflate creates the root and
 * passes it to bind, which looks up each child by id in declaration order. bind builds the binding
 * only if all six are present; otherwise it throws, naming the first missing id. The fields are
 * final and set once, so an instance does not change after bind returns.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class ViewEditboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edCommon;

  @NonNull
  public final AppCompatImageView imgEditSearch;

  @NonNull
  public final LinearLayoutCompat llEditBox;

  @NonNull
  public final AppCompatTextView txtLeft;

  @NonNull
  public final AppCompatTextView txtRight;

  @NonNull
  public final AppCompatTextView txtRight2;

  /**
   * Private, so instances come only from bind, with every argument checked for null. The three
   * AppCompatTextView parameters must stay in the order bind passes them, since swapping them
   * would still compile.
   */
  private ViewEditboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edCommon, @NonNull AppCompatImageView imgEditSearch,
      @NonNull LinearLayoutCompat llEditBox, @NonNull AppCompatTextView txtLeft,
      @NonNull AppCompatTextView txtRight, @NonNull AppCompatTextView txtRight2) {
    this.rootView = rootView;
    this.edCommon = edCommon;
    this.imgEditSearch = imgEditSearch;
    this.llEditBox = llEditBox;
    this.txtLeft = txtLeft;
    this.txtRight = txtRight;
    this.txtRight2 = txtRight2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only supplies layout params and bind receives the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.view_editbox, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditboxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The first failing lookup decides the message: if both edCommon and txtRight2 are absent,
      // only edCommon is named in the exception.
      id = R.id.edCommon;
      AppCompatEditText edCommon = ViewBindings.findChildViewById(rootView, id);
      if (edCommon == null) {
        break missingId;
      }

      id = R.id.imgEditSearch;
      AppCompatImageView imgEditSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgEditSearch == null) {
        break missingId;
      }

      id = R.id.llEditBox;
      LinearLayoutCompat llEditBox = ViewBindings.findChildViewById(rootView, id);
      if (llEditBox == null) {
        break missingId;
      }

      id = R.id.txtLeft;
      AppCompatTextView txtLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtLeft == null) {
        break missingId;
      }

      id = R.id.txtRight;
      AppCompatTextView txtRight = ViewBindings.findChildViewById(rootView, id);
      if (txtRight == null) {
        break missingId;
      }

      id = R.id.txtRight2;
      AppCompatTextView txtRight2 = ViewBindings.findChildViewById(rootView, id);
      if (txtRight2 == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every lookup succeeds, so a root of another type
      // fails with ClassCastException only when all children are present.
      return new ViewEditboxBinding((ConstraintLayout) rootView, edCommon, imgEditSearch, llEditBox,
          txtLeft, txtRight, txtRight2);
    }
    // id still holds the last value assigned before the break, which is the id whose lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
