/*
 * Builds ship cards showing the name, region, main image and rating, plus a summary computed from
 * two comma-separated strings on each NetworkData. product_infos holds one slash-separated record
 * per product, and reservation_infos holds one per reservation, matched to products by index. From
 * these, onBindViewHolder derives the sailing times, fishing-type labels, distinct fish species,
 * lowest price and smallest remaining seat count. It also picks a status among fully booked,
 * sailing cancelled, ship inspection or reservable. Taps on a card go to the listener that was set
 * before its holder was created, with the card's layout position.
 */
package com.dalvario.smartfishing_master.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.databinding.ItemShipBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description : 선박 카드 어댑터
 */
public class ShipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context                   context;
	private ArrayList<NetworkData>    adapterArrayList;
	private BaseActivity              baseActivity;
	private AdapterItemClickListener  adapterItemClickListener;
	private int                       lastPosition = -1;
    public boolean isLastPage = false;
	
	public static final int TYPE_ITEM      = 1;
	public static final int TYPE_FOOTER    = 2;
	
	
	public ShipAdapter(@NonNull Context context) {
		this.context = context;
	}
	
	/**
	 * Stores the caller's list reference, not a copy. The caller is responsible for notifying
	 * RecyclerView.
	 */
	public void setArrayList(ArrayList<NetworkData> adapterArrayList) {
        if (this.adapterArrayList != null) {
            if (this.adapterArrayList.size() > 0) {
                this.adapterArrayList = null;
            }
        }
        
        this.adapterArrayList = adapterArrayList;
    }
    
    public void setAdapterArrayListNull() {
        this.adapterArrayList = null;
    }
	
	/** 리스너 설정 **/
	public void setAdapterItemClickListener(AdapterItemClickListener adapterItemClickListener) {
		this.adapterItemClickListener = adapterItemClickListener;
	}
    
    /** 액티비티 설정 **/
    public void setParentAct(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }
	
	/**
	 * Always TYPE_ITEM, so onCreateViewHolder always inflates a ship card.
	 */
	@Override
	public int getItemViewType(int position) {
		// 항상 아이템 타입 리턴
		return TYPE_ITEM;
	}
	
	private boolean isPositionFooter(int position) {
		if (adapterArrayList == null) {
			return false;
		} else {
			return position >= adapterArrayList.size() ? true : false;
		}
	}
	
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		if (viewType == TYPE_ITEM) {
			ItemViewHolder itemViewHolder = new ItemViewHolder(ItemShipBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
			itemViewHolder.setClickListener(adapterItemClickListener);
			return itemViewHolder;
		} else {
			return null;
		}
	}
	
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof ItemViewHolder) {
			ItemViewHolder hol = (ItemViewHolder) holder;
			// Positions at or past the list size bind nothing.
			if (position < adapterArrayList.size()) {

				NetworkData data = adapterArrayList.get(position);

				// Texts are cleared and both status views hidden because holders are recycled.
				// Exactly one status view is made visible again at the end of the bind.
				hol.itemShipBinding.txtShipName.setText(null);
				hol.itemShipBinding.txtLocationTag.setText(null);
				hol.itemShipBinding.imgShip.setImageBitmap(null);
				hol.itemShipBinding.txtShipTotalScore.setText(null);
				hol.itemShipBinding.txtProductOptionInfo.setText(null);
				hol.itemShipBinding.txtProductFishSpecies.setText(null);
				hol.itemShipBinding.txtReservationPrice.setText(null);
				hol.itemShipBinding.txtReservationState.setText(null);

				hol.itemShipBinding.llReservationAble.setVisibility(View.GONE);
				hol.itemShipBinding.txtReservationNotAble.setVisibility(View.GONE);

				hol.itemShipBinding.txtShipName.setText(data.ship_name);
				// The region tag joins sido and gugun with a single space.
				hol.itemShipBinding.txtLocationTag.setText(data.sido + " " + data.gugun);

				// 선박 대표 이미지
                if (!TextUtil.isNull(data.ship_image_url)) {
					// Loads only when a URL exists. imgShip was cleared above, so a card without a
					// URL shows no image.
					Picasso.get().load(data.ship_image_url).into(hol.itemShipBinding.imgShip);
				}

                hol.itemShipBinding.txtShipTotalScore.setText(data.ship_total_score);

                // Both lists are rebuilt from the raw strings on every bind.
                final ArrayList<NetworkData> productList     = new ArrayList<>();
                final ArrayList<NetworkData> reservationList = new ArrayList<>();
				// 상품정보 파싱
                if (!TextUtil.isNull(data.product_infos)) {
                    String[] productInfo = data.product_infos.split(",");
                    for(String info : productInfo) {
                        String[] pInfo = info.split("/");
                        // Records with fewer than seven slash-separated fields are skipped. Field
                        // 1 is not read; fields 0 and 2 to 6 give the type, start time, end time,
                        // price, seat count and species.
                        if (pInfo.length >= 7) {
                            NetworkData pInfo2 = new NetworkData();
                            pInfo2.fishing_type         = pInfo[0];
                            pInfo2.sailing_start_time   = pInfo[2];
                            pInfo2.sailing_end_time     = pInfo[3];
                            pInfo2.price                = pInfo[4];
                            pInfo2.fixed_number         = pInfo[5];
                            pInfo2.fish_species         = pInfo[6];

                            productList.add(pInfo2);
                        }
                    }
                }

                if (!TextUtil.isNull(data.reservation_infos)) {
					// [1] 예약취소 / [2] 선박점검 / [3] 예약인원

                    String[] reservationInfo = data.reservation_infos.split(",");
                    for(String info : reservationInfo) {
                        String[] rInfo = info.split("/");
                        // Reservation records need four fields. Field 0 is not read, fields 1 and
                        // 2 are the cancel and inspection flags compared against "Y", and field 3
                        // is the reserved count.
                        if (rInfo.length >= 4) {
                            NetworkData rInfo2 = new NetworkData();
                            rInfo2.cancel_yn = rInfo[1];
                            rInfo2.check_yn = rInfo[2];
                            rInfo2.reservation_count = rInfo[3];

                            reservationList.add(rInfo2);
                        }
                    }
                }
                {
                    int totalCount = 0;
					int checkSum = 0;
					int cancelSum = 0;
					int minPrice = 0;
					int minRemainCount = 0;

                    // Hyphens in the date become dots, and a null date gives an empty string.
                    String date = TextUtil.isNull(data.date) ? "" : data.date.replace("-", ".");

                    // 상품 정보
					String productComment = "";
                    // 낚시 종류 정보
                    String productComment2 = "";
					List<String> fishSpecies = new ArrayList<>();

                    // With no products every total stays 0, so minRemainCount is 0 and the card
                    // falls into the fully booked branch below.
                    if (productList.size() > 0) {
						totalCount = productList.size();

                        for (int cnt = 0; cnt < productList.size(); cnt++) {
                            NetworkData pInfo = productList.get(cnt);
                            NetworkData rInfo = new NetworkData();
                            // A product with no reservation record at the same index gets an empty
                            // NetworkData. Its reserved count then takes the fallback 0, and its
                            // flags never match "Y".
                            if (cnt < reservationList.size()) rInfo = reservationList.get(cnt);

                            // Separators go before every entry after the first: times are
                            // separated by line breaks, type labels by commas.
                            if (cnt > 0) {
								productComment += "\n";
								productComment2 += ",";
							}
							productComment += date + "(" + data.date_week + ") " + pInfo.sailing_start_time + "~" + pInfo.sailing_end_time;
							{
								String fishingType = "선상";
								// Only this exact type string picks the second label; anything
								// else, including null, gets the first.
								if ("ROCKS_ON_THE_SEASHOR".equals(pInfo.fishing_type)) {
									fishingType = "갯바위";
								} else {
									fishingType = "선상";
								}

                                productComment2 += fishingType;
							}

							if (!TextUtil.isNull(pInfo.fish_species)) {
								// Species are pipe-separated, and the pipe is escaped because
								// split takes a regex. Each name is added once, in first-seen
								// order across all products.
								String[] fishsArr = pInfo.fish_species.split("\\|");
								if (fishsArr.length > 0) {
									for(String item : fishsArr) {
										if (!fishSpecies.contains(item)) fishSpecies.add(item);
									}
								}
							}

							// 상품 중 최저 금액으로 설정
                            if (!TextUtil.isNull(pInfo.price)) {
								// Zero doubles as "no price yet". For example, prices 30000 then
								// 25000 give 25000, but if the first parsed price is 0, the next
								// price replaces it.
								int price = TextUtil.parseIntSafe(pInfo.price, 0);
								if (minPrice == 0) {
									minPrice = price;
								} else {
									if (minPrice > price) {
										minPrice = price;
									}
								}
                            }

                            // 잔여석 비교
							{
								// Remaining seats are the seat count minus the reserved count. The
								// first product sets the minimum and later ones can only lower it;
								// for example, 20-5=15 then 10-8=2 gives 2.
								int totalCnt = TextUtil.parseIntSafe(pInfo.fixed_number, 0);
                                int reserveCnt = TextUtil.parseIntSafe(rInfo.reservation_count, 0);
                                int reserveAbleCnt = totalCnt - reserveCnt;

								if (cnt == 0) {
									minRemainCount = reserveAbleCnt;
								} else {
									if (minRemainCount > reserveAbleCnt) {
										minRemainCount = reserveAbleCnt;
									}
								}
							}

							// 출항취소 / 선박점검 수
							if ("Y".equals(rInfo.cancel_yn)) {
								// Cancelled and inspected products are counted so the status can
								// check whether every product carries the same flag.
								cancelSum++;
							}
							if ("Y".equals(rInfo.check_yn)) {
								checkSum++;
							}
                        }
                    }

					hol.itemShipBinding.txtProductOptionInfo.setText(productComment);
					hol.itemShipBinding.txtProductFishSpecies.setText(productComment2 + " ・ " + TextUtils.join(",", fishSpecies));
					// The lowest price is formatted through TextUtil.makeStringWithComma with the
					// won unit appended. With no priced product it shows 0.
					hol.itemShipBinding.txtReservationPrice.setText(TextUtil.makeStringWithComma(minPrice + "", false) + "원");
					hol.itemShipBinding.txtReservationState.setText("남은자리 " + minRemainCount + "명");
					// Passes TextUtil the whole status text, its count-with-unit part and a
					// colour, so that part can be styled.
					TextUtil.setTextViewColorPartial(hol.itemShipBinding.txtReservationState, hol.itemShipBinding.txtReservationState.getText().toString(), minRemainCount + "명", "#1e76db", null, false);


					// The checks run in order: zero remaining seats wins over the all-cancelled
					// case, which wins over all-inspection. The reservable layout is shown only
					// when none of them applies.
					if (minRemainCount == 0) {
						hol.itemShipBinding.txtReservationNotAble.setVisibility(View.VISIBLE);
						hol.itemShipBinding.txtReservationNotAble.setText("예약마감");
					} else if (totalCount == cancelSum) {
						hol.itemShipBinding.txtReservationNotAble.setVisibility(View.VISIBLE);
						hol.itemShipBinding.txtReservationNotAble.setText("출항취소");
					} else if (totalCount == checkSum) {
						hol.itemShipBinding.txtReservationNotAble.setVisibility(View.VISIBLE);
						hol.itemShipBinding.txtReservationNotAble.setText("선박점검 (휴무)");
					} else {
						hol.itemShipBinding.llReservationAble.setVisibility(View.VISIBLE);
					}
                }
			}
		}
	}
	
	@Override
	public int getItemCount() {
		// A null or empty list yields 0 cards.
		int adapterCnt = 0;
		if (adapterArrayList != null) {
			if (adapterArrayList.size() > 0) {
				adapterCnt = adapterArrayList.size();
			}
		}
		return adapterCnt;
	}
	
	/**
	 * Keeps the binding and reports taps on the card's root view to the listener with the card's
	 * layout position.
	 */
	public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		
		private ItemShipBinding itemShipBinding;
		private AdapterItemClickListener itemClickListener;
		
		public ItemViewHolder(ItemShipBinding itemShipBinding) {
			super(itemShipBinding.getRoot());
			this.itemShipBinding = itemShipBinding;
			this.itemShipBinding.getRoot().setOnClickListener(this);
		}
		
		public void setClickListener(AdapterItemClickListener itemClickListener) {
			this.itemClickListener = itemClickListener;
		}
		
		@Override
		public void onClick(View v) {
			// With no listener set, the tap is ignored.
			if (itemClickListener != null) itemClickListener.onAdapterItemClick(v, getLayoutPosition());
		}
	}
	
	/** 에니메이션 실행 **/
	private void setAnimation(View viewToAnimate, int position) {
		// If the bound view wasn't previously displayed on screen, it's animated
		if (position > lastPosition) {
			Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
			viewToAnimate.startAnimation(animation);
			lastPosition = position;
		}
	}

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }
}
