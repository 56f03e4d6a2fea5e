/*
 * Second step of writing a fishing-life post. It fills in the draft that FragmentFishingLifeWrite
 * keeps in its static lifeBoard field. Each row opens a selection dialog, and a confirmed choice
 * is written into that shared draft and shown in the row's text view. btnCheck then re-evaluates
 * whether the write button may be enabled. The write button copies the draft into a fresh
 * NetworkData and sends it, with the draft's file list, through callRetrofit.board. When
 * onNetworkEnd reports code 2, EventBus event 26 is posted and the activity is finished.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentFishingLifeDetailWriteBinding;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.view.dialog.DlgDateSelect;
import com.dalvario.smartfishing_master.view.dialog.DlgFishChipSelect;
import com.dalvario.smartfishing_master.view.dialog.DlgFishSpecies;
import com.dalvario.smartfishing_master.view.dialog.DlgLocationMap;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FragmentFishingLifeDetailWrite extends BaseFragment {

    //region ### LifeCycle

    private FragmentFishingLifeDetailWriteBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before init runs, because init and every handler it installs read
        // and write views through it.
        binding = FragmentFishingLifeDetailWriteBinding.inflate(inflater, container, false);
        init();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released together with the view, so btnCheck and the dialog callbacks are
        // only meant to touch it while the view is alive.
        binding = null;
    }

    //endregion

    //region ### init 초기설정

    @Override
    public void init() {
        // The draft comes only from the previous step's static field. If it is null, the screen
        // goes back and returns before wiring any handler, so no listener below can dereference a
        // missing draft.
        if(FragmentFishingLifeWrite.lifeBoard == null) {
            baseActivity.onBackPressed();
            return;
        }


        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.txtTitle.setText("글쓰기");
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.onBackPressed();
            }
        });

        binding.llFishingDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The date dialog reports the user's choice through DialogListener. A missing
                // result is ignored, and only button type 1 writes anything.
                DlgDateSelect dlgDateSelect = new DlgDateSelect();
                dlgDateSelect.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                        if (dlgData == null) return;

                        if (dlgData.dlgBtnType == 1) {
                            // The formatted dateStr is only for display. The raw date is kept both
                            // as the view's tag and in the draft, and the draft value is what
                            // btnCheck tests and what gets sent.
                            binding.txtFishingDate.setText(dlgData.dlgData.dateStr);
                            binding.txtFishingDate.setTag(dlgData.dlgData.date);
                            FragmentFishingLifeWrite.lifeBoard.fishing_date = dlgData.dlgData.date;
                            btnCheck();
                        }
                    }
                }, null);
                baseActivity.dialogShow(dlgDateSelect, "DLG_DATE_SELECT");
            }
        });

        binding.llFishingSpeciesSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DlgFishSpecies dlgFishSpecies = new DlgFishSpecies();
                dlgFishSpecies.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                        if (dlgData == null) return;

                        if (dlgData.dlgBtnType == 1) {
                            // The species value shown in the row is read back from the draft, so
                            // the label always matches what will be submitted.
                            FragmentFishingLifeWrite.lifeBoard.fish_species = dlgData.dlgOptionValue;
                            binding.txtFishingSpeciesSelect.setText(FragmentFishingLifeWrite.lifeBoard.fish_species);
                            btnCheck();
                        }
                    }
                });
                baseActivity.dialogShow(dlgFishSpecies, "DLG_FISH_SPECIES");
            }
        });

        binding.llBaitSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Bait, tide and technique all use DlgFishChipSelect, and only the second argument
                // of setDialogSetting differs. Here it is "bait"; the next two rows pass "tide"
                // and "fishing_technique". Each result lands in the draft field of the same name.
                DlgFishChipSelect dlgFishChipSelect = new DlgFishChipSelect();
                dlgFishChipSelect.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                        if (dlgData == null) return;

                        if (dlgData.dlgBtnType == 1) {
                            // Bait is optional: btnCheck does not test it, so choosing bait only
                            // refreshes the row and the button state.
                            FragmentFishingLifeWrite.lifeBoard.bait = dlgData.dlgOptionValue;
                            binding.txtBaitSelect.setText(FragmentFishingLifeWrite.lifeBoard.bait);
                            btnCheck();
                        }
                    }
                }, "bait");
                baseActivity.dialogShow(dlgFishChipSelect, "DLG_FISH_CHIP_SELECT");
            }
        });

        binding.llTideSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DlgFishChipSelect dlgFishChipSelect = new DlgFishChipSelect();
                dlgFishChipSelect.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                        if (dlgData == null) return;

                        if (dlgData.dlgBtnType == 1) {
                            // Tide is also not part of the enabling condition in btnCheck.
                            FragmentFishingLifeWrite.lifeBoard.tide = dlgData.dlgOptionValue;
                            binding.txtTideSelect.setText(FragmentFishingLifeWrite.lifeBoard.tide);
                            btnCheck();
                        }
                    }
                }, "tide");
                baseActivity.dialogShow(dlgFishChipSelect, "DLG_FISH_CHIP_SELECT");
            }
        });

        binding.llFishingTechniqueSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DlgFishChipSelect dlgFishChipSelect = new DlgFishChipSelect();
                dlgFishChipSelect.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                        if (dlgData == null) return;

                        if (dlgData.dlgBtnType == 1) {
                            // The chosen technique is stored as given by the dialog's
                            // dlgOptionValue, with no further checking.
                            FragmentFishingLifeWrite.lifeBoard.fishing_technique = dlgData.dlgOptionValue;
                            binding.txtFishingTechniqueSelect.setText(FragmentFishingLifeWrite.lifeBoard.fishing_technique);
                            btnCheck();
                        }
                    }
                }, "fishing_technique");
                baseActivity.dialogShow(dlgFishChipSelect, "DLG_FISH_CHIP_SELECT");
            }
        });

        binding.llLocationAddr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DlgLocationMap dlgLocationMap = new DlgLocationMap();
                dlgLocationMap.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                        if (dlgData == null) return;

                        if (dlgData.dlgBtnType == 1) {
                            // All five location fields are copied from one dialog result, so they
                            // always come from the same pick. btnCheck requires address, latitude
                            // and longitude; sido and gugun are only carried along to the request.
                            FragmentFishingLifeWrite.lifeBoard.latitude = dlgData.dlgData.latitude;
                            FragmentFishingLifeWrite.lifeBoard.longitude = dlgData.dlgData.longitude;
                            FragmentFishingLifeWrite.lifeBoard.address = dlgData.dlgData.address;
                            FragmentFishingLifeWrite.lifeBoard.sido = dlgData.dlgData.sido;
                            FragmentFishingLifeWrite.lifeBoard.gugun = dlgData.dlgData.gugun;
                            binding.txtLocationAddr.setText(FragmentFishingLifeWrite.lifeBoard.address);
                            btnCheck();
                        }
                    }
                });
                baseActivity.dialogShow(dlgLocationMap, "DLG_LOCATION_MAP");
            }
        });

        binding.llFishingType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two type rows act as a radio pair. Selected state and a bold or regular font
                // are set on both rows in every click, so exactly one row looks chosen after
                // either click.
                binding.llFishingType1.setSelected(true);
                binding.llFishingType2.setSelected(false);
                binding.txtFishingType1.setTypeface(DefineUtil.boldFont);
                binding.txtFishingType2.setTypeface(DefineUtil.regularFont);

                // The stored fishing_type is the String tag of the tapped layout, not its visible
                // text.
                FragmentFishingLifeWrite.lifeBoard.fishing_type = (String) binding.llFishingType1.getTag();
                btnCheck();
            }
        });

        binding.llFishingType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.llFishingType1.setSelected(false);
                binding.llFishingType2.setSelected(true);
                binding.txtFishingType1.setTypeface(DefineUtil.regularFont);
                binding.txtFishingType2.setTypeface(DefineUtil.boldFont);

                FragmentFishingLifeWrite.lifeBoard.fishing_type = (String) binding.llFishingType2.getTag();
                btnCheck();
            }
        });

        binding.checkServiceUseYn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The checkbox takes part in enabling because, in btnCheck, a checked box can
                // stand in for a missing ship_id.
                btnCheck();
            }
        });

        binding.llRankingChallenge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turning the ranking option on requires a non-empty ship_id, while turning it off
                // is always allowed. For example, if the row is unselected and ship_id is empty, a
                // toast is shown and it stays off. If the row is already selected, it flips off
                // whatever ship_id holds.
                if(!view.isSelected() && TextUtil.isNull(FragmentFishingLifeWrite.lifeBoard.ship_id)) {
                    Debug.showToast(baseActivity, "황제 랭킹은 어복 황제 선박을 이용하신 분만 가능합니다.");
                } else {
                    view.setSelected(!view.isSelected());
                }
            }
        });

        binding.txtWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is built from the draft at tap time, so any later dialog change is
                // not reflected in a request already sent.
                NetworkData networkData = new NetworkData();
                networkData.func_type = FragmentFishingLifeWrite.lifeBoard.func_type;
                networkData.board_type = FragmentFishingLifeWrite.lifeBoard.board_type;
                networkData.content = FragmentFishingLifeWrite.lifeBoard.content;
                // The attachment list is not put into networkData; it is passed separately as the
                // second argument of board.
                ArrayList<NetworkData> realFileLsit = FragmentFishingLifeWrite.lifeBoard.fileList;

                networkData.fishing_type = FragmentFishingLifeWrite.lifeBoard.fishing_type;
                networkData.fishing_date = FragmentFishingLifeWrite.lifeBoard.fishing_date;
                networkData.fish_species = FragmentFishingLifeWrite.lifeBoard.fish_species;
                networkData.bait = FragmentFishingLifeWrite.lifeBoard.bait;
                networkData.tide = FragmentFishingLifeWrite.lifeBoard.tide;
                networkData.fishing_technique = FragmentFishingLifeWrite.lifeBoard.fishing_technique;
                networkData.address = FragmentFishingLifeWrite.lifeBoard.address;
                networkData.latitude = FragmentFishingLifeWrite.lifeBoard.latitude;
                networkData.longitude = FragmentFishingLifeWrite.lifeBoard.longitude;
                // Both flags become "Y"/"N" strings. service_use_yn is the inverse of the
                // checkbox: checked sends "N", unchecked sends "Y".
                networkData.ranking_challenge_yn = binding.llRankingChallenge.isSelected()?"Y":"N";
                networkData.service_use_yn = binding.checkServiceUseYn.isChecked()?"N":"Y";
                networkData.sido = FragmentFishingLifeWrite.lifeBoard.sido;
                networkData.gugun = FragmentFishingLifeWrite.lifeBoard.gugun;

                // The server's answer comes back through onNetworkEnd below.
                callRetrofit.board(networkData, realFileLsit);
            }
        });

        // The initial call disables the button, or enables it if the draft already holds every
        // required field.
        btnCheck();
    }

    private void btnCheck() {
        // The button is disabled first and only re-enabled when every condition passes, so a field
        // that was cleared also turns it off.
        binding.txtWrite.setEnabled(false);

        Debug.showDebug(">> fishing_date : " + FragmentFishingLifeWrite.lifeBoard.fishing_date);
        Debug.showDebug(">> fishing_type : " + FragmentFishingLifeWrite.lifeBoard.fishing_type);
        Debug.showDebug(">> address : " + FragmentFishingLifeWrite.lifeBoard.address);
        Debug.showDebug(">> latitude : " + FragmentFishingLifeWrite.lifeBoard.latitude);
        Debug.showDebug(">> longitude : " + FragmentFishingLifeWrite.lifeBoard.longitude);
        Debug.showDebug(">> fish_species : " + FragmentFishingLifeWrite.lifeBoard.fish_species);

        // Example: date, type, address, latitude, longitude and species are all set, but ship_id
        // is empty and the box is unchecked, so the button stays disabled. Checking the box makes
        // the ship_id clause true and enables it.
        if(!TextUtil.isNull(FragmentFishingLifeWrite.lifeBoard.fishing_date)
                && !TextUtil.isNull(FragmentFishingLifeWrite.lifeBoard.fishing_type)
                && (!TextUtil.isNull(FragmentFishingLifeWrite.lifeBoard.ship_id) || binding.checkServiceUseYn.isChecked())
                && !TextUtil.isNull(FragmentFishingLifeWrite.lifeBoard.address)
                && !TextUtil.isNull(FragmentFishingLifeWrite.lifeBoard.latitude)
                && !TextUtil.isNull(FragmentFishingLifeWrite.lifeBoard.longitude)
                && !TextUtil.isNull(FragmentFishingLifeWrite.lifeBoard.fish_species)
        ) {
            binding.txtWrite.setEnabled(true);
        }
    }

    //endregion

    //region ### data, ui

    @Override
    public void dataUpdate() {

    }

    @Override
    public void uiRefresh() {

    }

    //endregion

    //region ### 백버튼 || 뒤로가기 클릭 이벤트

    @Override
    public void onBack() {
    }

    //endregion

    //region ### 네트워크

    @Override
    public void onNetworkEnd(int networkCode, NetworkJson resultData) {
        super.onNetworkEnd(networkCode, resultData);

        // Only network code 2 is handled here; other codes go to the base class alone.
        if(networkCode == 2) {
            // Any non-empty error_message is toasted, and the code then still posts the event and
            // finishes.
            if(!TextUtil.isNull(resultData.error_message))
                Debug.showToast(baseActivity, resultData.error_message);

            // FragmentFishingLifeWrite reacts to event 26 by finishing its own activity. Together
            // with the finish call below, this closes both writing screens.
            EventBus.getDefault().post(new EventData(26));
            baseActivity.finish();
        }
    }

    @Override
    public void onNetworkStart(int networkCode) {
        super.onNetworkStart(networkCode);
    }

    @Override
    public void onNetworkFail(int networkCode, NetworkJson resultData) {
        super.onNetworkFail(networkCode, resultData);
    }

    //endregion
}
