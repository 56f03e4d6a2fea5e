/*
 * Binds the views of the fragment_setting layout to public final fields: two image views, a logout
 * row, five text views and the shared title include. The inflate overloads create the view tree
 * and pass it to bind. bind looks up each child in order and, once all are present, calls the
 * private constructor. getRoot then returns the LinearLayoutCompat root for the caller to place on
 * screen.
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

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgAlarm;

  @NonNull
  public final AppCompatImageView imgProfile;

  @NonNull
  public final LinearLayoutCompat llLogout;

  @NonNull
  public final AppCompatTextView txtCurrentVersion;

  @NonNull
  public final AppCompatTextView txtCurrentVersionState;

  @NonNull
  public final AppCompatTextView txtNickname;

  @NonNull
  public final AppCompatTextView txtProfileEdit;

  @NonNull
  public final AppCompatTextView txtWithdrawal;

  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  /**
   * Reachable only through bind, which passes non-null views for every argument.
   */
  private FragmentSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgAlarm, @NonNull AppCompatImageView imgProfile,
      @NonNull LinearLayoutCompat llLogout, @NonNull AppCompatTextView txtCurrentVersion,
      @NonNull AppCompatTextView txtCurrentVersionState, @NonNull AppCompatTextView txtNickname,
      @NonNull AppCompatTextView txtProfileEdit, @NonNull AppCompatTextView txtWithdrawal,
      @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.imgAlarm = imgAlarm;
    this.imgProfile = imgProfile;
    this.llLogout = llLogout;
    this.txtCurrentVersion = txtCurrentVersion;
    this.txtCurrentVersionState = txtCurrentVersionState;
    this.txtNickname = txtNickname;
    this.txtProfileEdit = txtProfileEdit;
    this.txtWithdrawal = txtWithdrawal;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no parent layout params, and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps attachment under the flag below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, skipping the
    // constructor call.
    missingId: {
      // id is updated before every lookup, so after a break it names the first view that was not
      // found.
      id = R.id.imgAlarm;
      AppCompatImageView imgAlarm = ViewBindings.findChildViewById(rootView, id);
      if (imgAlarm == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      AppCompatImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.llLogout;
      LinearLayoutCompat llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.txtCurrentVersion;
      AppCompatTextView txtCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentVersion == null) {
        break missingId;
      }

      id = R.id.txtCurrentVersionState;
      AppCompatTextView txtCurrentVersionState = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentVersionState == null) {
        break missingId;
      }

      id = R.id.txtNickname;
      AppCompatTextView txtNickname = ViewBindings.findChildViewById(rootView, id);
      if (txtNickname == null) {
        break missingId;
      }

      id = R.id.txtProfileEdit;
      AppCompatTextView txtProfileEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileEdit == null) {
        break missingId;
      }

      id = R.id.txtWithdrawal;
      AppCompatTextView txtWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (txtWithdrawal == null) {
        break missingId;
      }

      // The title include is looked up last. Its root is found as a plain View before it is
      // wrapped.
      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // The include's own views are exposed through this nested binding rather than as fields
      // here.
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // The cast requires the root to be a LinearLayoutCompat; any other root type fails with
      // ClassCastException.
      return new FragmentSettingBinding((LinearLayoutCompat) rootView, imgAlarm, imgProfile,
          llLogout, txtCurrentVersion, txtCurrentVersionState, txtNickname, txtProfileEdit,
          txtWithdrawal, binding_viewTitle);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message. For example, a missing txtWithdrawal is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than through a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
