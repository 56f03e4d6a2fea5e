/*
 * Binds the home screen's layout, R.layout.fragment_home, to nine typed child views held in final
 * fields. The inflate overloads differ only in parent handling, and both end in bind. bind
 * resolves each id under the given root in field order and stops at the first one that is absent.
 * The result is either a binding whose every field is non-null or a NullPointerException carrying
 * the missing resource name.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.view.custom.CustomViewPager;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgFishingStudy;

  @NonNull
  public final RecyclerView listFishingLifeMain;

  @NonNull
  public final RecyclerView listFishingTalkSmall;

  @NonNull
  public final RecyclerView listRecommandPlace;

  /**
   * This field and the next three are LinearLayoutCompat rows; bind assigns each lookup to a local
   * of this type, so an id that maps to some other view class fails with a ClassCastException
   * instead of the missing-view message.
   */
  @NonNull
  public final LinearLayoutCompat llLifeMoreGo;

  @NonNull
  public final LinearLayoutCompat llRankingDetailGo;

  @NonNull
  public final LinearLayoutCompat llRecommandPlaceMore;

  @NonNull
  public final LinearLayoutCompat llTalkMoreGo;

  /**
   * CustomViewPager is a project view; the layout must declare pagerBanner with a compatible class
   * or bind fails the same way.
   */
  @NonNull
  public final CustomViewPager pagerBanner;

  /**
   * Private, so the only way to obtain an instance is through bind, which has checked each
   * argument first.
   */
  private FragmentHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgFishingStudy, @NonNull RecyclerView listFishingLifeMain,
      @NonNull RecyclerView listFishingTalkSmall, @NonNull RecyclerView listRecommandPlace,
      @NonNull LinearLayoutCompat llLifeMoreGo, @NonNull LinearLayoutCompat llRankingDetailGo,
      @NonNull LinearLayoutCompat llRecommandPlaceMore, @NonNull LinearLayoutCompat llTalkMoreGo,
      @NonNull CustomViewPager pagerBanner) {
    this.rootView = rootView;
    this.imgFishingStudy = imgFishingStudy;
    this.listFishingLifeMain = listFishingLifeMain;
    this.listFishingTalkSmall = listFishingTalkSmall;
    this.listRecommandPlace = listRecommandPlace;
    this.llLifeMoreGo = llLifeMoreGo;
    this.llRankingDetailGo = llRankingDetailGo;
    this.llRecommandPlaceMore = llRecommandPlaceMore;
    this.llTalkMoreGo = llTalkMoreGo;
    this.pagerBanner = pagerBanner;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve the root's layout params here; attachment is a separate
    // addView step below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Calling with true and a null parent fails at addView, so callers that attach must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent: the first one in this
      // sequence wins.
      id = R.id.imgFishingStudy;
      AppCompatImageView imgFishingStudy = ViewBindings.findChildViewById(rootView, id);
      if (imgFishingStudy == null) {
        break missingId;
      }

      id = R.id.listFishingLifeMain;
      RecyclerView listFishingLifeMain = ViewBindings.findChildViewById(rootView, id);
      if (listFishingLifeMain == null) {
        break missingId;
      }

      id = R.id.listFishingTalkSmall;
      RecyclerView listFishingTalkSmall = ViewBindings.findChildViewById(rootView, id);
      if (listFishingTalkSmall == null) {
        break missingId;
      }

      id = R.id.listRecommandPlace;
      RecyclerView listRecommandPlace = ViewBindings.findChildViewById(rootView, id);
      if (listRecommandPlace == null) {
        break missingId;
      }

      id = R.id.llLifeMoreGo;
      LinearLayoutCompat llLifeMoreGo = ViewBindings.findChildViewById(rootView, id);
      if (llLifeMoreGo == null) {
        break missingId;
      }

      id = R.id.llRankingDetailGo;
      LinearLayoutCompat llRankingDetailGo = ViewBindings.findChildViewById(rootView, id);
      if (llRankingDetailGo == null) {
        break missingId;
      }

      id = R.id.llRecommandPlaceMore;
      LinearLayoutCompat llRecommandPlaceMore = ViewBindings.findChildViewById(rootView, id);
      if (llRecommandPlaceMore == null) {
        break missingId;
      }

      id = R.id.llTalkMoreGo;
      LinearLayoutCompat llTalkMoreGo = ViewBindings.findChildViewById(rootView, id);
      if (llTalkMoreGo == null) {
        break missingId;
      }

      id = R.id.pagerBanner;
      CustomViewPager pagerBanner = ViewBindings.findChildViewById(rootView, id);
      if (pagerBanner == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root cast assumes the layout's
      // top view is a LinearLayoutCompat.
      return new FragmentHomeBinding((LinearLayoutCompat) rootView, imgFishingStudy,
          listFishingLifeMain, listFishingTalkSmall, listRecommandPlace, llLifeMoreGo,
          llRankingDetailGo, llRecommandPlaceMore, llTalkMoreGo, pagerBanner);
    }
    // For example, with imgFishingStudy through listRecommandPlace present and llLifeMoreGo
    // absent, id is R.id.llLifeMoreGo and getResourceName yields a package:id/llLifeMoreGo style
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
