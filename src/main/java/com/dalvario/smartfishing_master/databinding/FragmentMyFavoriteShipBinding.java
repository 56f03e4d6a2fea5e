/*
 * Wraps the fragment_my_favorite_ship layout: a LinearLayoutCompat root holding a RecyclerView and
 * an included title section. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up each required view by id and either builds the binding or throws, naming the first
 * view it could not find.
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

/**
 * All fields are final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class FragmentMyFavoriteShipBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView lisyMyFavoriteShip;

  /**
   * The included title is held as its own binding rather than as a plain View, so its children are
   * reached through this field.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private FragmentMyFavoriteShipBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView lisyMyFavoriteShip, @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.lisyMyFavoriteShip = lisyMyFavoriteShip;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyFavoriteShipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFavoriteShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the root; addView below does that instead. A non-null
    // parent is therefore required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_favorite_ship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFavoriteShipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it holds the view that was absent. For
    // example, if the list is found but viewTitle is not, id is R.id.viewTitle when the break
    // happens.
    missingId: {
      id = R.id.lisyMyFavoriteShip;
      RecyclerView lisyMyFavoriteShip = ViewBindings.findChildViewById(rootView, id);
      if (lisyMyFavoriteShip == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // The cast requires the layout's top element to be a LinearLayoutCompat; any other root type
      // fails here with ClassCastException.
      return new FragmentMyFavoriteShipBinding((LinearLayoutCompat) rootView, lisyMyFavoriteShip,
          binding_viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
