/*
 * Binds the account management screen, which has a custom view pager, two tab text views and a
 * title bar wrapped in its own binding, all inside a FrameLayout root. inflate creates the layout
 * and forwards the root to bind. bind finds the pager, both tabs and the title in that order,
 * wraps the title, and then builds the instance. Any absent child stops the search and causes a
 * throw that names it.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.view.custom.CustomViewPager;

public final class FragmentAccountManageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the custom pager class, so the view under R.id.pagerAccount must be that class.
   */
  @NonNull
  public final CustomViewPager pagerAccount;

  @NonNull
  public final AppCompatTextView txtAccountTab1;

  @NonNull
  public final AppCompatTextView txtAccountTab2;

  /**
   * Created inside bind by ViewCommonTitleBinding.bind from the included title view, so it covers
   * only that sub-tree.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private FragmentAccountManageBinding(@NonNull FrameLayout rootView,
      @NonNull CustomViewPager pagerAccount, @NonNull AppCompatTextView txtAccountTab1,
      @NonNull AppCompatTextView txtAccountTab2, @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.pagerAccount = pagerAccount;
    this.txtAccountTab1 = txtAccountTab1;
    this.txtAccountTab2 = txtAccountTab2;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a parent, if given, only supplies layout parameters, and
    // attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_account_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountManageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.pagerAccount;
      CustomViewPager pagerAccount = ViewBindings.findChildViewById(rootView, id);
      if (pagerAccount == null) {
        break missingId;
      }

      id = R.id.txtAccountTab1;
      AppCompatTextView txtAccountTab1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountTab1 == null) {
        break missingId;
      }

      id = R.id.txtAccountTab2;
      AppCompatTextView txtAccountTab2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountTab2 == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // The root is cast to FrameLayout only after all four children are found, so a different
      // root type surfaces as ClassCastException at this point.
      return new FragmentAccountManageBinding((FrameLayout) rootView, pagerAccount, txtAccountTab1,
          txtAccountTab2, binding_viewTitle);
    }
    // With txtAccountTab2 absent, the pager and first tab are found, id is left at
    // R.id.txtAccountTab2, and the title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
