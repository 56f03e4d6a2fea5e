/*
 * Holds typed references to the fragment_notice_or_event_detail layout: an image, the
 * ConstraintLayout around it, four text views and an included title bar, all under a
 * LinearLayoutCompat root. Both inflate overloads hand the new view tree to bind. bind finds each
 * child in a fixed order, wraps the title include in a ViewCommonTitleBinding, and returns a fully
 * populated instance or throws naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class FragmentNoticeOrEventDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgContent;

  @NonNull
  public final ConstraintLayout llImageContent;

  @NonNull
  public final AppCompatTextView txtContent;

  @NonNull
  public final AppCompatTextView txtListGo;

  @NonNull
  public final AppCompatTextView txtRegdate;

  @NonNull
  public final AppCompatTextView txtTitle2;

  /**
   * A nested binding for the included title bar. Its own views are reached through it, not through
   * fields of this class.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  /**
   * Private, so instances exist only after bind has found every child. No field is ever null.
   */
  private FragmentNoticeOrEventDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgContent, @NonNull ConstraintLayout llImageContent,
      @NonNull AppCompatTextView txtContent, @NonNull AppCompatTextView txtListGo,
      @NonNull AppCompatTextView txtRegdate, @NonNull AppCompatTextView txtTitle2,
      @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.imgContent = imgContent;
    this.llImageContent = llImageContent;
    this.txtContent = txtContent;
    this.txtListGo = txtListGo;
    this.txtRegdate = txtRegdate;
    this.txtTitle2 = txtTitle2;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeOrEventDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeOrEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout root itself, which bind can search
    // and cast. The optional addView then does the attaching, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notice_or_event_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeOrEventDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // viewTitle is looked up last, so the nested binding is only built after the six direct
    // children are confirmed. If imgContent is missing, the method fails before any later lookup
    // runs.
    missingId: {
      id = R.id.imgContent;
      AppCompatImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.llImageContent;
      ConstraintLayout llImageContent = ViewBindings.findChildViewById(rootView, id);
      if (llImageContent == null) {
        break missingId;
      }

      id = R.id.txtContent;
      AppCompatTextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtListGo;
      AppCompatTextView txtListGo = ViewBindings.findChildViewById(rootView, id);
      if (txtListGo == null) {
        break missingId;
      }

      id = R.id.txtRegdate;
      AppCompatTextView txtRegdate = ViewBindings.findChildViewById(rootView, id);
      if (txtRegdate == null) {
        break missingId;
      }

      id = R.id.txtTitle2;
      AppCompatTextView txtTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle2 == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // The include root becomes a typed binding here. Any exception thrown inside
      // ViewCommonTitleBinding.bind propagates as it is.
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      return new FragmentNoticeOrEventDetailBinding((LinearLayoutCompat) rootView, imgContent,
          llImageContent, txtContent, txtListGo, txtRegdate, txtTitle2, binding_viewTitle);
    }
    // The failing id becomes a name such as one ending in id/txtRegdate, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
