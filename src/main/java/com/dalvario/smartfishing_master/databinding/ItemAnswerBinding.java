/*
 * Wraps an inflated item_answer layout, whose root is a LinearLayoutCompat, and keeps final
 * references to two image views and three text views found under it. Both inflate overloads end in
 * bind, which looks each child up by id and hands them all to the private constructor. If any
 * lookup fails, bind throws instead of returning. Callers read the public fields directly and
 * reach the root through getRoot, and no reference changes after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class ItemAnswerBinding implements ViewBinding {
  /**
   * Kept private so it is reached only through getRoot, which returns it as a LinearLayoutCompat
   * rather than a plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgCommenctMore;

  @NonNull
  public final AppCompatImageView imgProfile;

  @NonNull
  public final AppCompatTextView txtAnswerContent;

  @NonNull
  public final AppCompatTextView txtNickname;

  @NonNull
  public final AppCompatTextView txtTimeOrAnswerReg;

  /**
   * Called only from bind after every lookup has returned non-null, so each field stays non-null
   * for the object's lifetime.
   */
  private ItemAnswerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgCommenctMore, @NonNull AppCompatImageView imgProfile,
      @NonNull AppCompatTextView txtAnswerContent, @NonNull AppCompatTextView txtNickname,
      @NonNull AppCompatTextView txtTimeOrAnswerReg) {
    this.rootView = rootView;
    this.imgCommenctMore = imgCommenctMore;
    this.imgProfile = imgProfile;
    this.txtAnswerContent = txtAnswerContent;
    this.txtNickname = txtNickname;
    this.txtTimeOrAnswerReg = txtTimeOrAnswerReg;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes from XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to size layout params, and attaching happens separately just
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.imgCommenctMore;
      AppCompatImageView imgCommenctMore = ViewBindings.findChildViewById(rootView, id);
      if (imgCommenctMore == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      AppCompatImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.txtAnswerContent;
      AppCompatTextView txtAnswerContent = ViewBindings.findChildViewById(rootView, id);
      if (txtAnswerContent == null) {
        break missingId;
      }

      id = R.id.txtNickname;
      AppCompatTextView txtNickname = ViewBindings.findChildViewById(rootView, id);
      if (txtNickname == null) {
        break missingId;
      }

      id = R.id.txtTimeOrAnswerReg;
      AppCompatTextView txtTimeOrAnswerReg = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeOrAnswerReg == null) {
        break missingId;
      }

      // bind accepts any View, so a root of another class gets through every lookup and then fails
      // here with ClassCastException.
      return new ItemAnswerBinding((LinearLayoutCompat) rootView, imgCommenctMore, imgProfile,
          txtAnswerContent, txtNickname, txtTimeOrAnswerReg);
    }
    // id holds the first absent view in lookup order: with both imgProfile and txtNickname
    // missing, the message names only imgProfile, as a resource name like package:id/imgProfile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
