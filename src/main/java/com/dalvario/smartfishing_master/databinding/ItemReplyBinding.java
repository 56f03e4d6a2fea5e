/*
 * Gives typed access to the item_reply layout: two image views, a nested RecyclerView named
 * listAnswer and three text views under a LinearLayoutCompat root. inflate builds the tree and
 * passes it to bind, which finds all six children in field order before constructing the binding.
 * Any missing id ends bind with a NullPointerException naming the first id not found, so a binding
 * never holds a null field. The RecyclerView is returned as found, since this code sets no layout
 * manager or adapter on it.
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

public final class ItemReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgCommenctMore;

  @NonNull
  public final AppCompatImageView imgProfile;

  /**
   * Found by id like the other views; bind configures nothing on it.
   */
  @NonNull
  public final RecyclerView listAnswer;

  @NonNull
  public final AppCompatTextView txtNickname;

  @NonNull
  public final AppCompatTextView txtReplyContent;

  @NonNull
  public final AppCompatTextView txtTimeOrAnswerReg;

  private ItemReplyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgCommenctMore, @NonNull AppCompatImageView imgProfile,
      @NonNull RecyclerView listAnswer, @NonNull AppCompatTextView txtNickname,
      @NonNull AppCompatTextView txtReplyContent, @NonNull AppCompatTextView txtTimeOrAnswerReg) {
    this.rootView = rootView;
    this.imgCommenctMore = imgCommenctMore;
    this.imgProfile = imgProfile;
    this.listAnswer = listAnswer;
    this.txtNickname = txtNickname;
    this.txtReplyContent = txtReplyContent;
    this.txtTimeOrAnswerReg = txtTimeOrAnswerReg;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent, so it carries no container layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here lets parent shape the layout params while addView below does any
    // attaching; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records each lookup before it runs, so a break leaves it naming the failed view; with
    // imgProfile missing, for example, the message names imgProfile even though the four views
    // after it were never searched.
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

      id = R.id.listAnswer;
      RecyclerView listAnswer = ViewBindings.findChildViewById(rootView, id);
      if (listAnswer == null) {
        break missingId;
      }

      id = R.id.txtNickname;
      AppCompatTextView txtNickname = ViewBindings.findChildViewById(rootView, id);
      if (txtNickname == null) {
        break missingId;
      }

      id = R.id.txtReplyContent;
      AppCompatTextView txtReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (txtReplyContent == null) {
        break missingId;
      }

      id = R.id.txtTimeOrAnswerReg;
      AppCompatTextView txtTimeOrAnswerReg = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeOrAnswerReg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat, or a ClassCastException is
      // thrown.
      return new ItemReplyBinding((LinearLayoutCompat) rootView, imgCommenctMore, imgProfile,
          listAnswer, txtNickname, txtReplyContent, txtTimeOrAnswerReg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
