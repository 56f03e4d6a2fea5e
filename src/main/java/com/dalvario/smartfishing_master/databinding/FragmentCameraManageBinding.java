/*
 * Binds fragment_camera_manage, a layout with a LinearLayoutCompat root and twelve required
 * children. These are three text views, four LinearLayoutCompat containers, four more text views
 * and a nested title binding. Both inflate overloads end in bind, which checks each id in
 * declaration order. bind builds the nested ViewCommonTitleBinding from the viewTitle view and
 * only then constructs the instance. The first missing id stops the checks and is reported by
 * resource name in an exception, so every field of a returned binding is non-null.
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

public final class FragmentCameraManageBinding implements ViewBinding {
  /**
   * The view passed to bind, narrowed to LinearLayoutCompat; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Declared as AppCompatTextView like the other btn fields; the layout elements with these ids
   * must be text views or the typed assignments in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView btnAccount;

  @NonNull
  public final AppCompatTextView btnPickerCancel;

  @NonNull
  public final AppCompatTextView btnViewCams;

  /**
   * The four containers are each fetched separately from the root, so their lookups succeed
   * whatever their nesting, as long as each id appears beneath the root.
   */
  @NonNull
  public final LinearLayoutCompat llCamList;

  @NonNull
  public final LinearLayoutCompat llPickerArea;

  @NonNull
  public final LinearLayoutCompat llShipArea;

  @NonNull
  public final LinearLayoutCompat llShipList;

  @NonNull
  public final AppCompatTextView txtAccountState;

  @NonNull
  public final AppCompatTextView txtEmpty;

  @NonNull
  public final AppCompatTextView txtPickerHint;

  @NonNull
  public final AppCompatTextView txtPickerTitle;

  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  /**
   * Private; only bind calls it, with arguments already checked for null.
   */
  private FragmentCameraManageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnAccount, @NonNull AppCompatTextView btnPickerCancel,
      @NonNull AppCompatTextView btnViewCams, @NonNull LinearLayoutCompat llCamList,
      @NonNull LinearLayoutCompat llPickerArea, @NonNull LinearLayoutCompat llShipArea,
      @NonNull LinearLayoutCompat llShipList, @NonNull AppCompatTextView txtAccountState,
      @NonNull AppCompatTextView txtEmpty, @NonNull AppCompatTextView txtPickerHint,
      @NonNull AppCompatTextView txtPickerTitle, @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.btnAccount = btnAccount;
    this.btnPickerCancel = btnPickerCancel;
    this.btnViewCams = btnViewCams;
    this.llCamList = llCamList;
    this.llPickerArea = llPickerArea;
    this.llShipArea = llShipArea;
    this.llShipList = llShipList;
    this.txtAccountState = txtAccountState;
    this.txtEmpty = txtEmpty;
    this.txtPickerHint = txtPickerHint;
    this.txtPickerTitle = txtPickerTitle;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a parent only supplies layout params, and addView attaches on
    // request, which throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.fragment_camera_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraManageBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds the id of the first view not found.
    int id;
    missingId: {
      id = R.id.btnAccount;
      // Returns a descendant of rootView with this id, or null when none exists.
      AppCompatTextView btnAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAccount == null) {
        break missingId;
      }

      id = R.id.btnPickerCancel;
      AppCompatTextView btnPickerCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPickerCancel == null) {
        break missingId;
      }

      id = R.id.btnViewCams;
      AppCompatTextView btnViewCams = ViewBindings.findChildViewById(rootView, id);
      if (btnViewCams == null) {
        break missingId;
      }

      id = R.id.llCamList;
      LinearLayoutCompat llCamList = ViewBindings.findChildViewById(rootView, id);
      if (llCamList == null) {
        break missingId;
      }

      id = R.id.llPickerArea;
      LinearLayoutCompat llPickerArea = ViewBindings.findChildViewById(rootView, id);
      if (llPickerArea == null) {
        break missingId;
      }

      id = R.id.llShipArea;
      LinearLayoutCompat llShipArea = ViewBindings.findChildViewById(rootView, id);
      if (llShipArea == null) {
        break missingId;
      }

      id = R.id.llShipList;
      LinearLayoutCompat llShipList = ViewBindings.findChildViewById(rootView, id);
      if (llShipList == null) {
        break missingId;
      }

      id = R.id.txtAccountState;
      AppCompatTextView txtAccountState = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountState == null) {
        break missingId;
      }

      id = R.id.txtEmpty;
      AppCompatTextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txtPickerHint;
      AppCompatTextView txtPickerHint = ViewBindings.findChildViewById(rootView, id);
      if (txtPickerHint == null) {
        break missingId;
      }

      id = R.id.txtPickerTitle;
      AppCompatTextView txtPickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPickerTitle == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      // Fetched as a plain View because it becomes the input to ViewCommonTitleBinding.bind, whose
      // result fills the viewTitle field.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // Throws ClassCastException if the layout's root element is not a LinearLayoutCompat.
      return new FragmentCameraManageBinding((LinearLayoutCompat) rootView, btnAccount,
          btnPickerCancel, btnViewCams, llCamList, llPickerArea, llShipArea, llShipList,
          txtAccountState, txtEmpty, txtPickerHint, txtPickerTitle, binding_viewTitle);
    }
    // Example: if the first six ids resolve but llShipList does not, the seventh check breaks with
    // id = R.id.llShipList and the five later lookups, including the title binding, are skipped.
    // The message then gives that id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException whose message names the first missing element, so the
    // failure points straight at the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
