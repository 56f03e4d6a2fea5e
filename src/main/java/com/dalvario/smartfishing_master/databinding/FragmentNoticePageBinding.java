/*
 * Holds the single RecyclerView of the fragment_notice_page layout under a LinearLayoutCompat
 * root. inflate builds the tree and hands it to bind, which either returns the binding or throws
 * when listNotice cannot be found.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class FragmentNoticePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Never null on a constructed instance, because bind returns only after finding it.
   */
  @NonNull
  public final RecyclerView listNotice;

  private FragmentNoticePageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listNotice) {
    this.rootView = rootView;
    this.listNotice = listNotice;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so that the layout root reaches bind. When attachToParent
    // is true it is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_notice_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticePageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // With one lookup, the only id an exception can name is listNotice.
    missingId: {
      id = R.id.listNotice;
      RecyclerView listNotice = ViewBindings.findChildViewById(rootView, id);
      if (listNotice == null) {
        break missingId;
      }

      // The cast requires the root of the given tree to be a LinearLayoutCompat; any other root
      // type throws ClassCastException.
      return new FragmentNoticePageBinding((LinearLayoutCompat) rootView, listNotice);
    }
    // The id becomes a name ending in id/listNotice for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
