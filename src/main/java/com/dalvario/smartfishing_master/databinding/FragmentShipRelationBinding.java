/*
 * Binds the fragment_ship_relation layout to final fields: the btn fields are AppCompatTextView
 * views, and there is one search edit field, three LinearLayoutCompat containers, three labels and
 * the included title. An instance comes from inflate, which inflates without attaching and calls
 * bind, or from bind on an existing view. bind checks every id in declaration order inside a
 * labeled block. It either passes all the views to the private constructor or throws a
 * NullPointerException naming the first id it could not find. The title is kept as a nested
 * ViewCommonTitleBinding rather than a bare view, so its inner views are reached through that
 * object.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class FragmentShipRelationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and no other field refers to the root, since every field below
   * is looked up beneath it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnDirReceived;

  @NonNull
  public final AppCompatTextView btnDirSent;

  @NonNull
  public final AppCompatTextView btnShipSearch;

  @NonNull
  public final AppCompatTextView btnTabDelegation;

  @NonNull
  public final AppCompatTextView btnTabPlan;

  /**
   * The only editable view in this binding; it is typed AppCompatEditText, while the btn fields
   * share AppCompatTextView with the labels.
   */
  @NonNull
  public final AppCompatEditText editShipSearch;

  /**
   * These three containers are found by id among the root's descendants, so none of them is the
   * root itself.
   */
  @NonNull
  public final LinearLayoutCompat llDirToggle;

  @NonNull
  public final LinearLayoutCompat llMainList;

  @NonNull
  public final LinearLayoutCompat llSearchResult;

  @NonNull
  public final AppCompatTextView txtGuide;

  @NonNull
  public final AppCompatTextView txtListTitle;

  @NonNull
  public final AppCompatTextView txtSearchTitle;

  /**
   * Holds the binding built from the view under R.id.viewTitle, not that view itself.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  /**
   * Private so that instances come only from bind, after all thirteen lookups have succeeded.
   */
  private FragmentShipRelationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnDirReceived, @NonNull AppCompatTextView btnDirSent,
      @NonNull AppCompatTextView btnShipSearch, @NonNull AppCompatTextView btnTabDelegation,
      @NonNull AppCompatTextView btnTabPlan, @NonNull AppCompatEditText editShipSearch,
      @NonNull LinearLayoutCompat llDirToggle, @NonNull LinearLayoutCompat llMainList,
      @NonNull LinearLayoutCompat llSearchResult, @NonNull AppCompatTextView txtGuide,
      @NonNull AppCompatTextView txtListTitle, @NonNull AppCompatTextView txtSearchTitle,
      @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.btnDirReceived = btnDirReceived;
    this.btnDirSent = btnDirSent;
    this.btnShipSearch = btnShipSearch;
    this.btnTabDelegation = btnTabDelegation;
    this.btnTabPlan = btnTabPlan;
    this.editShipSearch = editShipSearch;
    this.llDirToggle = llDirToggle;
    this.llMainList = llMainList;
    this.llSearchResult = llSearchResult;
    this.txtGuide = txtGuide;
    this.txtListTitle = txtListTitle;
    this.txtSearchTitle = txtSearchTitle;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShipRelationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShipRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false returns the layout's root instead of parent, which is what bind
    // must receive. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_ship_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShipRelationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnDirReceived;
      // findChildViewById searches below rootView, skipping the root itself, and yields null when
      // rootView is not a ViewGroup.
      AppCompatTextView btnDirReceived = ViewBindings.findChildViewById(rootView, id);
      if (btnDirReceived == null) {
        break missingId;
      }

      id = R.id.btnDirSent;
      AppCompatTextView btnDirSent = ViewBindings.findChildViewById(rootView, id);
      if (btnDirSent == null) {
        break missingId;
      }

      id = R.id.btnShipSearch;
      AppCompatTextView btnShipSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnShipSearch == null) {
        break missingId;
      }

      id = R.id.btnTabDelegation;
      AppCompatTextView btnTabDelegation = ViewBindings.findChildViewById(rootView, id);
      if (btnTabDelegation == null) {
        break missingId;
      }

      id = R.id.btnTabPlan;
      AppCompatTextView btnTabPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnTabPlan == null) {
        break missingId;
      }

      id = R.id.editShipSearch;
      // The lookup's generic cast applies on assignment, so a view of another class under this id
      // throws ClassCastException here.
      AppCompatEditText editShipSearch = ViewBindings.findChildViewById(rootView, id);
      if (editShipSearch == null) {
        break missingId;
      }

      id = R.id.llDirToggle;
      LinearLayoutCompat llDirToggle = ViewBindings.findChildViewById(rootView, id);
      if (llDirToggle == null) {
        break missingId;
      }

      id = R.id.llMainList;
      LinearLayoutCompat llMainList = ViewBindings.findChildViewById(rootView, id);
      if (llMainList == null) {
        break missingId;
      }

      id = R.id.llSearchResult;
      LinearLayoutCompat llSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (llSearchResult == null) {
        break missingId;
      }

      id = R.id.txtGuide;
      AppCompatTextView txtGuide = ViewBindings.findChildViewById(rootView, id);
      if (txtGuide == null) {
        break missingId;
      }

      id = R.id.txtListTitle;
      AppCompatTextView txtListTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtListTitle == null) {
        break missingId;
      }

      id = R.id.txtSearchTitle;
      AppCompatTextView txtSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchTitle == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      // Taken as a plain View because the included title is wrapped by its own binding class.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested binding is always built from an
      // existing view.
      ViewCommonTitleBinding viewTitleBinding = ViewCommonTitleBinding.bind(viewTitle);

      // A root that is not a LinearLayoutCompat fails this cast with ClassCastException, even
      // though every lookup succeeded.
      return new FragmentShipRelationBinding((LinearLayoutCompat) rootView, btnDirReceived,
          btnDirSent, btnShipSearch, btnTabDelegation, btnTabPlan, editShipSearch, llDirToggle,
          llMainList, llSearchResult, txtGuide, txtListTitle, txtSearchTitle, viewTitleBinding);
    }
    // Reached only through a break. Example: if btnDirReceived through btnTabPlan are found but
    // editShipSearch is not, id is R.id.editShipSearch and the message carries its
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
