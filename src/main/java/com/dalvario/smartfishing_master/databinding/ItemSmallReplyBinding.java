/*
 * Binds the item_small_reply layout. inflate produces the LinearLayoutCompat root, and bind looks
 * up the reply content and nickname text views beneath it. It returns a holder with both views or
 * throws a NullPointerException naming the first id not found.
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

public final class ItemSmallReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView txtReplyContent;

  @NonNull
  public final AppCompatTextView txtReplyNickname;

  private ItemSmallReplyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView txtReplyContent, @NonNull AppCompatTextView txtReplyNickname) {
    this.rootView = rootView;
    this.txtReplyContent = txtReplyContent;
    this.txtReplyNickname = txtReplyNickname;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmallReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmallReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards lets parent provide layout
    // params in either case; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_small_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmallReplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Content is checked before nickname, so when both views are absent the message names
      // txtReplyContent only.
      id = R.id.txtReplyContent;
      AppCompatTextView txtReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (txtReplyContent == null) {
        break missingId;
      }

      id = R.id.txtReplyNickname;
      AppCompatTextView txtReplyNickname = ViewBindings.findChildViewById(rootView, id);
      if (txtReplyNickname == null) {
        break missingId;
      }

      // Reached only with both views non-null, which matches the constructor's @NonNull
      // parameters. A root that is not a LinearLayoutCompat throws ClassCastException at the cast.
      return new ItemSmallReplyBinding((LinearLayoutCompat) rootView, txtReplyContent,
          txtReplyNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
