/*
 * Binds the layout that offers ten finger choice views, a confirm view and the shared title bar,
 * keeping each as a final field. Either inflate overload inflates the layout and then calls bind,
 * and a caller holding an existing root can call bind directly. bind looks up the views in a fixed
 * order and builds the binding only when all twelve are found. If any is absent, it throws a
 * NullPointerException naming the first missing id.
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

public final class FragmentFingerOtherAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvFinger1;

  /**
   * Fields follow name order rather than numeric order, so tvFinger10 sits between tvFinger1 and
   * tvFinger2; the constructor and bind use the same order.
   */
  @NonNull
  public final AppCompatTextView tvFinger10;

  @NonNull
  public final AppCompatTextView tvFinger2;

  @NonNull
  public final AppCompatTextView tvFinger3;

  @NonNull
  public final AppCompatTextView tvFinger4;

  @NonNull
  public final AppCompatTextView tvFinger5;

  @NonNull
  public final AppCompatTextView tvFinger6;

  @NonNull
  public final AppCompatTextView tvFinger7;

  @NonNull
  public final AppCompatTextView tvFinger8;

  @NonNull
  public final AppCompatTextView tvFinger9;

  @NonNull
  public final AppCompatTextView tvFingerConfirm;

  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  /**
   * The constructor is private, so instances come only from bind, which supplies every argument
   * only after checking it is non-null.
   */
  private FragmentFingerOtherAddBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvFinger1, @NonNull AppCompatTextView tvFinger10,
      @NonNull AppCompatTextView tvFinger2, @NonNull AppCompatTextView tvFinger3,
      @NonNull AppCompatTextView tvFinger4, @NonNull AppCompatTextView tvFinger5,
      @NonNull AppCompatTextView tvFinger6, @NonNull AppCompatTextView tvFinger7,
      @NonNull AppCompatTextView tvFinger8, @NonNull AppCompatTextView tvFinger9,
      @NonNull AppCompatTextView tvFingerConfirm, @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.tvFinger1 = tvFinger1;
    this.tvFinger10 = tvFinger10;
    this.tvFinger2 = tvFinger2;
    this.tvFinger3 = tvFinger3;
    this.tvFinger4 = tvFinger4;
    this.tvFinger5 = tvFinger5;
    this.tvFinger6 = tvFinger6;
    this.tvFinger7 = tvFinger7;
    this.tvFinger8 = tvFinger8;
    this.tvFinger9 = tvFinger9;
    this.tvFingerConfirm = tvFingerConfirm;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFingerOtherAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFingerOtherAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never lets the inflater attach the view; it attaches through addView only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_finger_other_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFingerOtherAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each search so a break can report the view that failed.
      id = R.id.tvFinger1;
      AppCompatTextView tvFinger1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFinger1 == null) {
        break missingId;
      }

      // Because tvFinger10 is checked second, a layout missing both tvFinger10 and tvFinger2
      // reports tvFinger10, not tvFinger2.
      id = R.id.tvFinger10;
      AppCompatTextView tvFinger10 = ViewBindings.findChildViewById(rootView, id);
      if (tvFinger10 == null) {
        break missingId;
      }

      id = R.id.tvFinger2;
      AppCompatTextView tvFinger2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFinger2 == null) {
        break missingId;
      }

      id = R.id.tvFinger3;
      AppCompatTextView tvFinger3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFinger3 == null) {
        break missingId;
      }

      id = R.id.tvFinger4;
      AppCompatTextView tvFinger4 = ViewBindings.findChildViewById(rootView, id);
      if (tvFinger4 == null) {
        break missingId;
      }

      id = R.id.tvFinger5;
      AppCompatTextView tvFinger5 = ViewBindings.findChildViewById(rootView, id);
      if (tvFinger5 == null) {
        break missingId;
      }

      id = R.id.tvFinger6;
      AppCompatTextView tvFinger6 = ViewBindings.findChildViewById(rootView, id);
      if (tvFinger6 == null) {
        break missingId;
      }

      id = R.id.tvFinger7;
      AppCompatTextView tvFinger7 = ViewBindings.findChildViewById(rootView, id);
      if (tvFinger7 == null) {
        break missingId;
      }

      id = R.id.tvFinger8;
      AppCompatTextView tvFinger8 = ViewBindings.findChildViewById(rootView, id);
      if (tvFinger8 == null) {
        break missingId;
      }

      id = R.id.tvFinger9;
      AppCompatTextView tvFinger9 = ViewBindings.findChildViewById(rootView, id);
      if (tvFinger9 == null) {
        break missingId;
      }

      // The confirm view is checked after all ten finger views, so it is named only when those ten
      // are all present.
      id = R.id.tvFingerConfirm;
      AppCompatTextView tvFingerConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerConfirm == null) {
        break missingId;
      }

      // The title is found as a plain View and bound through ViewCommonTitleBinding, which gives
      // typed access to the views inside the included layout.
      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      ViewCommonTitleBinding viewBinding = ViewCommonTitleBinding.bind(viewTitle);

      // The argument order here must match the constructor's parameter list exactly, since most
      // parameters share the type AppCompatTextView and a swap would still compile.
      return new FragmentFingerOtherAddBinding((LinearLayoutCompat) rootView, tvFinger1, tvFinger10,
          tvFinger2, tvFinger3, tvFinger4, tvFinger5, tvFinger6, tvFinger7, tvFinger8, tvFinger9,
          tvFingerConfirm, viewBinding);
    }
    // Reached only by a break, so id holds the single missing view's id, for example
    // R.id.tvFinger5 when the first four are present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
