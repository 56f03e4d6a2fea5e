/*
 * Holds typed references to every required view of the fragment_my layout: a card, image views,
 * LinearLayoutCompat containers, text views, two views typed only as View, and the included title
 * bar. Either inflate overload creates the layout and passes its root to bind. bind looks up each
 * child by id in a fixed order, wraps the title view in a ViewCommonTitleBinding, and feeds all of
 * them to the private constructor in that same order. If any one lookup fails, bind throws a
 * NullPointerException naming that id, so a returned binding never has a null field.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * The view bind received, kept under its LinearLayoutCompat type so getRoot can return it
   * without callers casting.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public field is final and set once by the constructor, so it points at the same view for
   * the life of this binding; a reinflated layout needs a new binding.
   */
  @NonNull
  public final CardView cardFishingInfo;

  @NonNull
  public final AppCompatImageView imgIdentificationYN;

  @NonNull
  public final AppCompatImageView imgMobileAuthYN;

  @NonNull
  public final AppCompatImageView imgProfile;

  @NonNull
  public final LinearLayoutCompat llAccountManage;

  @NonNull
  public final LinearLayoutCompat llAppJoinRequest;

  @NonNull
  public final LinearLayoutCompat llEventGo;

  @NonNull
  public final LinearLayoutCompat llIdentificationYN;

  @NonNull
  public final LinearLayoutCompat llKakaoChannelGO;

  @NonNull
  public final LinearLayoutCompat llKakaoOrPhoneInquiry;

  @NonNull
  public final LinearLayoutCompat llMobileAuthYN;

  @NonNull
  public final LinearLayoutCompat llMyProductCount;

  @NonNull
  public final LinearLayoutCompat llMyProductReview;

  @NonNull
  public final LinearLayoutCompat llMyShipAndProductGo;

  @NonNull
  public final LinearLayoutCompat llMyShipCount;

  @NonNull
  public final LinearLayoutCompat llNoticeGo;

  @NonNull
  public final LinearLayoutCompat llPasswordSetting;

  @NonNull
  public final LinearLayoutCompat llReviewInfo;

  @NonNull
  public final LinearLayoutCompat llServiceRule;

  @NonNull
  public final LinearLayoutCompat llStudyGo;

  /**
   * The twelve text fields are AppCompatTextView references only; nothing here sets their text.
   */
  @NonNull
  public final AppCompatTextView txtAgreeComment;

  @NonNull
  public final AppCompatTextView txtCurrentVersion;

  @NonNull
  public final AppCompatTextView txtCurrentVersionState;

  @NonNull
  public final AppCompatTextView txtCustomerCenterComment;

  @NonNull
  public final AppCompatTextView txtFishingInfo;

  @NonNull
  public final AppCompatTextView txtLogout;

  @NonNull
  public final AppCompatTextView txtMaxReviewScore;

  @NonNull
  public final AppCompatTextView txtMyProductCount;

  @NonNull
  public final AppCompatTextView txtMyShipCount;

  @NonNull
  public final AppCompatTextView txtNickname;

  @NonNull
  public final AppCompatTextView txtProfileEdit;

  @NonNull
  public final AppCompatTextView txtWithdrawal;

  /**
   * This and viewReviewLine are typed as plain View, so only View methods such as setVisibility
   * are available without a cast.
   */
  @NonNull
  public final View viewMyProductLine;

  @NonNull
  public final View viewReviewLine;

  /**
   * Unlike the other fields, this is the binding of the included title layout rather than a view;
   * its root is the child found under id viewTitle.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  /**
   * Parameters follow the same order as the fields and as the arguments bind passes; because long
   * runs share a type, such as the sixteen LinearLayoutCompat parameters, swapping two arguments
   * still compiles and silently binds the wrong view to a field.
   */
  private FragmentMyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView cardFishingInfo, @NonNull AppCompatImageView imgIdentificationYN,
      @NonNull AppCompatImageView imgMobileAuthYN, @NonNull AppCompatImageView imgProfile,
      @NonNull LinearLayoutCompat llAccountManage, @NonNull LinearLayoutCompat llAppJoinRequest,
      @NonNull LinearLayoutCompat llEventGo, @NonNull LinearLayoutCompat llIdentificationYN,
      @NonNull LinearLayoutCompat llKakaoChannelGO,
      @NonNull LinearLayoutCompat llKakaoOrPhoneInquiry,
      @NonNull LinearLayoutCompat llMobileAuthYN, @NonNull LinearLayoutCompat llMyProductCount,
      @NonNull LinearLayoutCompat llMyProductReview,
      @NonNull LinearLayoutCompat llMyShipAndProductGo,
      @NonNull LinearLayoutCompat llMyShipCount, @NonNull LinearLayoutCompat llNoticeGo,
      @NonNull LinearLayoutCompat llPasswordSetting, @NonNull LinearLayoutCompat llReviewInfo,
      @NonNull LinearLayoutCompat llServiceRule, @NonNull LinearLayoutCompat llStudyGo,
      @NonNull AppCompatTextView txtAgreeComment, @NonNull AppCompatTextView txtCurrentVersion,
      @NonNull AppCompatTextView txtCurrentVersionState,
      @NonNull AppCompatTextView txtCustomerCenterComment,
      @NonNull AppCompatTextView txtFishingInfo, @NonNull AppCompatTextView txtLogout,
      @NonNull AppCompatTextView txtMaxReviewScore, @NonNull AppCompatTextView txtMyProductCount,
      @NonNull AppCompatTextView txtMyShipCount, @NonNull AppCompatTextView txtNickname,
      @NonNull AppCompatTextView txtProfileEdit, @NonNull AppCompatTextView txtWithdrawal,
      @NonNull View viewMyProductLine, @NonNull View viewReviewLine,
      @NonNull ViewCommonTitleBinding viewTitle) {
    // Plain stores with no checks; the non-null guarantee rests on bind having tested each view
    // first.
    this.rootView = rootView;
    this.cardFishingInfo = cardFishingInfo;
    this.imgIdentificationYN = imgIdentificationYN;
    this.imgMobileAuthYN = imgMobileAuthYN;
    this.imgProfile = imgProfile;
    this.llAccountManage = llAccountManage;
    this.llAppJoinRequest = llAppJoinRequest;
    this.llEventGo = llEventGo;
    this.llIdentificationYN = llIdentificationYN;
    this.llKakaoChannelGO = llKakaoChannelGO;
    this.llKakaoOrPhoneInquiry = llKakaoOrPhoneInquiry;
    this.llMobileAuthYN = llMobileAuthYN;
    this.llMyProductCount = llMyProductCount;
    this.llMyProductReview = llMyProductReview;
    this.llMyShipAndProductGo = llMyShipAndProductGo;
    this.llMyShipCount = llMyShipCount;
    this.llNoticeGo = llNoticeGo;
    this.llPasswordSetting = llPasswordSetting;
    this.llReviewInfo = llReviewInfo;
    this.llServiceRule = llServiceRule;
    this.llStudyGo = llStudyGo;
    this.txtAgreeComment = txtAgreeComment;
    this.txtCurrentVersion = txtCurrentVersion;
    this.txtCurrentVersionState = txtCurrentVersionState;
    this.txtCustomerCenterComment = txtCustomerCenterComment;
    this.txtFishingInfo = txtFishingInfo;
    this.txtLogout = txtLogout;
    this.txtMaxReviewScore = txtMaxReviewScore;
    this.txtMyProductCount = txtMyProductCount;
    this.txtMyShipCount = txtMyShipCount;
    this.txtNickname = txtNickname;
    this.txtProfileEdit = txtProfileEdit;
    this.txtWithdrawal = txtWithdrawal;
    this.viewMyProductLine = viewMyProductLine;
    this.viewReviewLine = viewReviewLine;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout params
    // until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to the inflater, because with
    // true the inflater returns the parent instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    // A true flag requires a non-null parent; with parent null this throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets each failed lookup break out with id still set to the id just tried; control
    // then falls to the error code after the block, and only a fully successful pass reaches the
    // return inside it.
    missingId: {
      // Lookups run top to bottom, so the error names the first missing view in this order: if
      // both imgProfile and txtNickname are absent, the message mentions imgProfile.
      id = R.id.cardFishingInfo;
      CardView cardFishingInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardFishingInfo == null) {
        break missingId;
      }

      id = R.id.imgIdentificationYN;
      AppCompatImageView imgIdentificationYN = ViewBindings.findChildViewById(rootView, id);
      if (imgIdentificationYN == null) {
        break missingId;
      }

      id = R.id.imgMobileAuthYN;
      AppCompatImageView imgMobileAuthYN = ViewBindings.findChildViewById(rootView, id);
      if (imgMobileAuthYN == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      AppCompatImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      // The result is cast to the declared local type, so if the layout gives this id to a view of
      // another class, the assignment fails with a ClassCastException rather than the missing-view
      // error.
      id = R.id.llAccountManage;
      LinearLayoutCompat llAccountManage = ViewBindings.findChildViewById(rootView, id);
      if (llAccountManage == null) {
        break missingId;
      }

      id = R.id.llAppJoinRequest;
      LinearLayoutCompat llAppJoinRequest = ViewBindings.findChildViewById(rootView, id);
      if (llAppJoinRequest == null) {
        break missingId;
      }

      id = R.id.llEventGo;
      LinearLayoutCompat llEventGo = ViewBindings.findChildViewById(rootView, id);
      if (llEventGo == null) {
        break missingId;
      }

      id = R.id.llIdentificationYN;
      LinearLayoutCompat llIdentificationYN = ViewBindings.findChildViewById(rootView, id);
      if (llIdentificationYN == null) {
        break missingId;
      }

      id = R.id.llKakaoChannelGO;
      LinearLayoutCompat llKakaoChannelGO = ViewBindings.findChildViewById(rootView, id);
      if (llKakaoChannelGO == null) {
        break missingId;
      }

      id = R.id.llKakaoOrPhoneInquiry;
      LinearLayoutCompat llKakaoOrPhoneInquiry = ViewBindings.findChildViewById(rootView, id);
      if (llKakaoOrPhoneInquiry == null) {
        break missingId;
      }

      id = R.id.llMobileAuthYN;
      LinearLayoutCompat llMobileAuthYN = ViewBindings.findChildViewById(rootView, id);
      if (llMobileAuthYN == null) {
        break missingId;
      }

      id = R.id.llMyProductCount;
      LinearLayoutCompat llMyProductCount = ViewBindings.findChildViewById(rootView, id);
      if (llMyProductCount == null) {
        break missingId;
      }

      id = R.id.llMyProductReview;
      LinearLayoutCompat llMyProductReview = ViewBindings.findChildViewById(rootView, id);
      if (llMyProductReview == null) {
        break missingId;
      }

      id = R.id.llMyShipAndProductGo;
      LinearLayoutCompat llMyShipAndProductGo = ViewBindings.findChildViewById(rootView, id);
      if (llMyShipAndProductGo == null) {
        break missingId;
      }

      id = R.id.llMyShipCount;
      LinearLayoutCompat llMyShipCount = ViewBindings.findChildViewById(rootView, id);
      if (llMyShipCount == null) {
        break missingId;
      }

      id = R.id.llNoticeGo;
      LinearLayoutCompat llNoticeGo = ViewBindings.findChildViewById(rootView, id);
      if (llNoticeGo == null) {
        break missingId;
      }

      id = R.id.llPasswordSetting;
      LinearLayoutCompat llPasswordSetting = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordSetting == null) {
        break missingId;
      }

      id = R.id.llReviewInfo;
      LinearLayoutCompat llReviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (llReviewInfo == null) {
        break missingId;
      }

      id = R.id.llServiceRule;
      LinearLayoutCompat llServiceRule = ViewBindings.findChildViewById(rootView, id);
      if (llServiceRule == null) {
        break missingId;
      }

      id = R.id.llStudyGo;
      LinearLayoutCompat llStudyGo = ViewBindings.findChildViewById(rootView, id);
      if (llStudyGo == null) {
        break missingId;
      }

      id = R.id.txtAgreeComment;
      AppCompatTextView txtAgreeComment = ViewBindings.findChildViewById(rootView, id);
      if (txtAgreeComment == null) {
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

      id = R.id.txtCustomerCenterComment;
      AppCompatTextView txtCustomerCenterComment = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerCenterComment == null) {
        break missingId;
      }

      id = R.id.txtFishingInfo;
      AppCompatTextView txtFishingInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtFishingInfo == null) {
        break missingId;
      }

      id = R.id.txtLogout;
      AppCompatTextView txtLogout = ViewBindings.findChildViewById(rootView, id);
      if (txtLogout == null) {
        break missingId;
      }

      id = R.id.txtMaxReviewScore;
      AppCompatTextView txtMaxReviewScore = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxReviewScore == null) {
        break missingId;
      }

      // Both the LinearLayoutCompat and the text view for the product and ship counts are required
      // under their own ids; a layout that drops either one makes bind fail.
      id = R.id.txtMyProductCount;
      AppCompatTextView txtMyProductCount = ViewBindings.findChildViewById(rootView, id);
      if (txtMyProductCount == null) {
        break missingId;
      }

      id = R.id.txtMyShipCount;
      AppCompatTextView txtMyShipCount = ViewBindings.findChildViewById(rootView, id);
      if (txtMyShipCount == null) {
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

      // These two are looked up as plain View, so any view class carrying the id passes, unlike
      // the typed lookups above.
      id = R.id.viewMyProductLine;
      View viewMyProductLine = ViewBindings.findChildViewById(rootView, id);
      if (viewMyProductLine == null) {
        break missingId;
      }

      id = R.id.viewReviewLine;
      View viewReviewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewReviewLine == null) {
        break missingId;
      }

      // The title is checked last, so its missing-view error appears only when every other view
      // was found.
      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // Binding the included layout runs only after the null check above, so
      // ViewCommonTitleBinding.bind always receives a real view; any failure inside it comes from
      // that class, not from this method's error path.
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // The rootView cast happens only here, after every lookup succeeded, so a root that is not a
      // LinearLayoutCompat fails with a ClassCastException and not the missing-view message.
      return new FragmentMyBinding((LinearLayoutCompat) rootView, cardFishingInfo,
          imgIdentificationYN, imgMobileAuthYN, imgProfile, llAccountManage, llAppJoinRequest,
          llEventGo, llIdentificationYN, llKakaoChannelGO, llKakaoOrPhoneInquiry, llMobileAuthYN,
          llMyProductCount, llMyProductReview, llMyShipAndProductGo, llMyShipCount, llNoticeGo,
          llPasswordSetting, llReviewInfo, llServiceRule, llStudyGo, txtAgreeComment,
          txtCurrentVersion, txtCurrentVersionState, txtCustomerCenterComment, txtFishingInfo,
          txtLogout, txtMaxReviewScore, txtMyProductCount, txtMyShipCount, txtNickname,
          txtProfileEdit, txtWithdrawal, viewMyProductLine, viewReviewLine, binding_viewTitle);
    }
    // Reached only through a break; getResourceName yields the full name, for example
    // package:id/txtLogout, which is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
