/*
 * Binds the dlg_harbor_search layout: a harbor list, a CustomEditView input, an included title
 * section wrapped in its own binding, a top view and the ConstraintLayout root. inflate creates
 * the tree from the layout and delegates to bind, which callers may also use directly on an
 * existing tree. bind resolves children in declaration order and either returns an instance with
 * every field set or throws on the first one absent.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.view.custom.CustomEditView;

public final class DlgHarborSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listHarbor;

  @NonNull
  public final ConstraintLayout llBg;

  @NonNull
  public final CustomEditView viewHarbor;

  /**
   * A nested binding rather than a view, so its inner views are reached through this object.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  /**
   * Typed as plain View, so whatever widget class carries this id satisfies the lookup.
   */
  @NonNull
  public final View viewTop;

  private DlgHarborSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listHarbor, @NonNull ConstraintLayout llBg,
      @NonNull CustomEditView viewHarbor, @NonNull ViewCommonTitleBinding viewTitle,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.listHarbor = listHarbor;
    this.llBg = llBg;
    this.viewHarbor = viewHarbor;
    this.viewTitle = viewTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgHarborSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgHarborSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only sets up layout parameters; the explicit addView below attaches it,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_harbor_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgHarborSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of checks is listHarbor, viewHarbor, viewTitle, viewTop; id is updated before each
      // one so a break leaves it naming the failing view.
      id = R.id.listHarbor;
      RecyclerView listHarbor = ViewBindings.findChildViewById(rootView, id);
      if (listHarbor == null) {
        break missingId;
      }

      // The root is cast only after listHarbor is found; a root of the wrong type then throws
      // ClassCastException.
      ConstraintLayout llBg = (ConstraintLayout) rootView;

      id = R.id.viewHarbor;
      CustomEditView viewHarbor = ViewBindings.findChildViewById(rootView, id);
      if (viewHarbor == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // The nested bind runs only once the title view is known to exist, and before viewTop is
      // checked.
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new DlgHarborSearchBinding((ConstraintLayout) rootView, listHarbor, llBg, viewHarbor,
          binding_viewTitle, viewTop);
    }
    // A missing top view, for example, yields a message ending in ":id/viewTop".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
