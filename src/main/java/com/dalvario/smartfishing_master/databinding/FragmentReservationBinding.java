/*
 * Binds the views of the reservation screen's layout so callers can reach them through typed
 * fields instead of repeated lookups. The layout is inflated by one of the two inflate methods, or
 * an existing view tree is passed straight to bind. bind looks up each required child by resource
 * ID, stops at the first one that is absent, and only builds an instance once all thirty are
 * present. The title area is not stored as a raw view: its view is handed to
 * ViewCommonTitleBinding.bind, and that nested binding is kept instead.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.view.custom.CustomEditView;

/**
 * Instances can only come out of bind, which passes every field a non-null view. Code holding a
 * binding can therefore use any field without a null check.
 */
public final class FragmentReservationBinding implements ViewBinding {
  /**
   * This is the top view of the inflated layout, the same object that was passed to bind. It stays
   * private and is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView listShipProduct;

  @NonNull
  public final LinearLayoutCompat llAllAgree;

  @NonNull
  public final LinearLayoutCompat llMyCoupon;

  @NonNull
  public final LinearLayoutCompat llPersonMinus;

  @NonNull
  public final LinearLayoutCompat llPersonPlus;

  @NonNull
  public final AppCompatTextView txtAgreeComment;

  @NonNull
  public final AppCompatTextView txtCouponPrice;

  @NonNull
  public final AppCompatTextView txtFinalPayPrice;

  @NonNull
  public final AppCompatTextView txtMyCouponSelect;

  @NonNull
  public final AppCompatTextView txtPayType1;

  @NonNull
  public final AppCompatTextView txtPayType2;

  @NonNull
  public final AppCompatTextView txtPayType3;

  @NonNull
  public final AppCompatTextView txtPayType4;

  @NonNull
  public final AppCompatTextView txtPayment;

  @NonNull
  public final AppCompatTextView txtRefundInfo1;

  @NonNull
  public final AppCompatTextView txtRefundInfo2;

  @NonNull
  public final AppCompatTextView txtRefundInfo3;

  @NonNull
  public final AppCompatTextView txtRefundInfo4;

  @NonNull
  public final AppCompatTextView txtRefundTitle;

  @NonNull
  public final AppCompatTextView txtReservationCount;

  @NonNull
  public final AppCompatTextView txtReservationDate;

  @NonNull
  public final AppCompatTextView txtReservationPerson;

  @NonNull
  public final AppCompatTextView txtReservationTotalPrice;

  @NonNull
  public final AppCompatTextView txtReservationTotalPrice2;

  @NonNull
  public final AppCompatTextView txtShipName;

  /**
   * The four CustomEditView fields are typed as the app's own view class. The views at those IDs
   * in the layout must be instances of it, or bind fails when it assigns them.
   */
  @NonNull
  public final CustomEditView viewContent;

  @NonNull
  public final CustomEditView viewReservationAccountOwnerName;

  @NonNull
  public final CustomEditView viewReservationMobile;

  @NonNull
  public final CustomEditView viewReservationName;

  /**
   * Holds a nested binding rather than a View. The title's child views are reached through this
   * object's own fields, and its root view through its getRoot.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  /**
   * The constructor is private so that no instance exists with a field left unset. bind calls it
   * only after every lookup has succeeded.
   */
  private FragmentReservationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listShipProduct, @NonNull LinearLayoutCompat llAllAgree,
      @NonNull LinearLayoutCompat llMyCoupon, @NonNull LinearLayoutCompat llPersonMinus,
      @NonNull LinearLayoutCompat llPersonPlus, @NonNull AppCompatTextView txtAgreeComment,
      @NonNull AppCompatTextView txtCouponPrice, @NonNull AppCompatTextView txtFinalPayPrice,
      @NonNull AppCompatTextView txtMyCouponSelect, @NonNull AppCompatTextView txtPayType1,
      @NonNull AppCompatTextView txtPayType2, @NonNull AppCompatTextView txtPayType3,
      @NonNull AppCompatTextView txtPayType4, @NonNull AppCompatTextView txtPayment,
      @NonNull AppCompatTextView txtRefundInfo1, @NonNull AppCompatTextView txtRefundInfo2,
      @NonNull AppCompatTextView txtRefundInfo3, @NonNull AppCompatTextView txtRefundInfo4,
      @NonNull AppCompatTextView txtRefundTitle, @NonNull AppCompatTextView txtReservationCount,
      @NonNull AppCompatTextView txtReservationDate, @NonNull AppCompatTextView txtReservationPerson,
      @NonNull AppCompatTextView txtReservationTotalPrice,
      @NonNull AppCompatTextView txtReservationTotalPrice2, @NonNull AppCompatTextView txtShipName,
      @NonNull CustomEditView viewContent, @NonNull CustomEditView viewReservationAccountOwnerName,
      @NonNull CustomEditView viewReservationMobile, @NonNull CustomEditView viewReservationName,
      @NonNull ViewCommonTitleBinding viewTitle) {
    // Each argument is stored as it is given, with no checks, because bind has already rejected
    // any null.
    this.rootView = rootView;
    this.listShipProduct = listShipProduct;
    this.llAllAgree = llAllAgree;
    this.llMyCoupon = llMyCoupon;
    this.llPersonMinus = llPersonMinus;
    this.llPersonPlus = llPersonPlus;
    this.txtAgreeComment = txtAgreeComment;
    this.txtCouponPrice = txtCouponPrice;
    this.txtFinalPayPrice = txtFinalPayPrice;
    this.txtMyCouponSelect = txtMyCouponSelect;
    this.txtPayType1 = txtPayType1;
    this.txtPayType2 = txtPayType2;
    this.txtPayType3 = txtPayType3;
    this.txtPayType4 = txtPayType4;
    this.txtPayment = txtPayment;
    this.txtRefundInfo1 = txtRefundInfo1;
    this.txtRefundInfo2 = txtRefundInfo2;
    this.txtRefundInfo3 = txtRefundInfo3;
    this.txtRefundInfo4 = txtRefundInfo4;
    this.txtRefundTitle = txtRefundTitle;
    this.txtReservationCount = txtReservationCount;
    this.txtReservationDate = txtReservationDate;
    this.txtReservationPerson = txtReservationPerson;
    this.txtReservationTotalPrice = txtReservationTotalPrice;
    this.txtReservationTotalPrice2 = txtReservationTotalPrice2;
    this.txtShipName = txtShipName;
    this.viewContent = viewContent;
    this.viewReservationAccountOwnerName = viewReservationAccountOwnerName;
    this.viewReservationMobile = viewReservationMobile;
    this.viewReservationName = viewReservationName;
    this.viewTitle = viewTitle;
  }

  /**
   * The return type is narrowed to LinearLayoutCompat, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment. The root's layout parameters are therefore not resolved
    // against any container; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. The parent, when given, only supplies the LayoutParams type for that root.
    View root = inflater.inflate(R.layout.fragment_reservation, parent, false);
    // Attachment is done by hand after inflating. attachToParent set to true with a null parent
    // throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same lookup path as any view passed directly to
    // bind.
    return bind(root);
  }

  /**
   * Checks the IDs in a fixed order, listShipProduct first and viewTitle last. If several views
   * are absent, only the earliest one in that order is reported, and later IDs are never looked
   * up.
   */
  @NonNull
  public static FragmentReservationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the view that was not found.
    int id;
    // id is assigned before every lookup, so the code after the block always reads the ID of the
    // lookup that failed. Keep that assignment in place when adding or reordering views.
    missingId: {
      id = R.id.listShipProduct;
      // findChildViewById searches the children of rootView and their subtrees. The result is cast
      // to the declared local type, so a view of another class under this ID throws
      // ClassCastException here rather than returning null.
      RecyclerView listShipProduct = ViewBindings.findChildViewById(rootView, id);
      if (listShipProduct == null) {
        break missingId;
      }

      id = R.id.llAllAgree;
      LinearLayoutCompat llAllAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAllAgree == null) {
        break missingId;
      }

      id = R.id.llMyCoupon;
      LinearLayoutCompat llMyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llMyCoupon == null) {
        break missingId;
      }

      id = R.id.llPersonMinus;
      LinearLayoutCompat llPersonMinus = ViewBindings.findChildViewById(rootView, id);
      if (llPersonMinus == null) {
        break missingId;
      }

      id = R.id.llPersonPlus;
      LinearLayoutCompat llPersonPlus = ViewBindings.findChildViewById(rootView, id);
      if (llPersonPlus == null) {
        break missingId;
      }

      id = R.id.txtAgreeComment;
      AppCompatTextView txtAgreeComment = ViewBindings.findChildViewById(rootView, id);
      if (txtAgreeComment == null) {
        break missingId;
      }

      id = R.id.txtCouponPrice;
      AppCompatTextView txtCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponPrice == null) {
        break missingId;
      }

      id = R.id.txtFinalPayPrice;
      AppCompatTextView txtFinalPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtFinalPayPrice == null) {
        break missingId;
      }

      id = R.id.txtMyCouponSelect;
      AppCompatTextView txtMyCouponSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtMyCouponSelect == null) {
        break missingId;
      }

      id = R.id.txtPayType1;
      AppCompatTextView txtPayType1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPayType1 == null) {
        break missingId;
      }

      id = R.id.txtPayType2;
      AppCompatTextView txtPayType2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPayType2 == null) {
        break missingId;
      }

      id = R.id.txtPayType3;
      AppCompatTextView txtPayType3 = ViewBindings.findChildViewById(rootView, id);
      if (txtPayType3 == null) {
        break missingId;
      }

      id = R.id.txtPayType4;
      AppCompatTextView txtPayType4 = ViewBindings.findChildViewById(rootView, id);
      if (txtPayType4 == null) {
        break missingId;
      }

      id = R.id.txtPayment;
      AppCompatTextView txtPayment = ViewBindings.findChildViewById(rootView, id);
      if (txtPayment == null) {
        break missingId;
      }

      id = R.id.txtRefundInfo1;
      AppCompatTextView txtRefundInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (txtRefundInfo1 == null) {
        break missingId;
      }

      id = R.id.txtRefundInfo2;
      AppCompatTextView txtRefundInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (txtRefundInfo2 == null) {
        break missingId;
      }

      id = R.id.txtRefundInfo3;
      AppCompatTextView txtRefundInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (txtRefundInfo3 == null) {
        break missingId;
      }

      id = R.id.txtRefundInfo4;
      AppCompatTextView txtRefundInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (txtRefundInfo4 == null) {
        break missingId;
      }

      id = R.id.txtRefundTitle;
      AppCompatTextView txtRefundTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRefundTitle == null) {
        break missingId;
      }

      id = R.id.txtReservationCount;
      AppCompatTextView txtReservationCount = ViewBindings.findChildViewById(rootView, id);
      if (txtReservationCount == null) {
        break missingId;
      }

      id = R.id.txtReservationDate;
      AppCompatTextView txtReservationDate = ViewBindings.findChildViewById(rootView, id);
      if (txtReservationDate == null) {
        break missingId;
      }

      id = R.id.txtReservationPerson;
      AppCompatTextView txtReservationPerson = ViewBindings.findChildViewById(rootView, id);
      if (txtReservationPerson == null) {
        break missingId;
      }

      id = R.id.txtReservationTotalPrice;
      AppCompatTextView txtReservationTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtReservationTotalPrice == null) {
        break missingId;
      }

      id = R.id.txtReservationTotalPrice2;
      AppCompatTextView txtReservationTotalPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (txtReservationTotalPrice2 == null) {
        break missingId;
      }

      id = R.id.txtShipName;
      AppCompatTextView txtShipName = ViewBindings.findChildViewById(rootView, id);
      if (txtShipName == null) {
        break missingId;
      }

      id = R.id.viewContent;
      CustomEditView viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewReservationAccountOwnerName;
      CustomEditView viewReservationAccountOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (viewReservationAccountOwnerName == null) {
        break missingId;
      }

      id = R.id.viewReservationMobile;
      CustomEditView viewReservationMobile = ViewBindings.findChildViewById(rootView, id);
      if (viewReservationMobile == null) {
        break missingId;
      }

      id = R.id.viewReservationName;
      CustomEditView viewReservationName = ViewBindings.findChildViewById(rootView, id);
      if (viewReservationName == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      // The title is fetched as a plain View because it is only passed on to the nested binding's
      // bind, which takes a View.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // Runs only after all other views have been found. Any exception thrown by this call
      // propagates out of this bind unchanged.
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // rootView is cast to LinearLayoutCompat only at this point. A root of another class
      // therefore passes every lookup and then fails here with ClassCastException.
      return new FragmentReservationBinding((LinearLayoutCompat) rootView, listShipProduct,
          llAllAgree, llMyCoupon, llPersonMinus, llPersonPlus, txtAgreeComment, txtCouponPrice,
          txtFinalPayPrice, txtMyCouponSelect, txtPayType1, txtPayType2, txtPayType3, txtPayType4,
          txtPayment, txtRefundInfo1, txtRefundInfo2, txtRefundInfo3, txtRefundInfo4, txtRefundTitle,
          txtReservationCount, txtReservationDate, txtReservationPerson, txtReservationTotalPrice,
          txtReservationTotalPrice2, txtShipName, viewContent, viewReservationAccountOwnerName,
          viewReservationMobile, viewReservationName, binding_viewTitle);
    }
    // getResourceName returns the full "package:type/entry" form. For example, if llMyCoupon is
    // absent, the message becomes "Missing required view with ID:
    // com.dalvario.smartfishing_master:id/llMyCoupon".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, not as a
    // null return, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
