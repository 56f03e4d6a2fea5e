/*
 * Wraps an EditText with optional left and right labels and a search icon, configured once from
 * XML attributes. It reports user activity through the global EventBus as EventData codes instead
 * of listener callbacks. Text changes post 2, IME Done or an icon tap post 3, each tagged with the
 * setViewId id when present. A right-label tap posts 10 with the label text. startTimer and
 * endTimer turn the right label into an mm:ss countdown that posts 13 when it runs out.
 */
package com.dalvario.smartfishing_master.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.databinding.ViewEditboxBinding;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.InputFilterMinMax;
import com.dalvario.smartfishing_master.utils.TextUtil;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class CustomEditView extends FrameLayout {
    /**
     * Countdown tick period in milliseconds.
     */
    private static final int COMMON_SECOND = 1000;
    private ViewEditboxBinding binding;
    private String hintTitle;
    private String errorTitle;
    private String guideTitle;
    private String rightTitle;
    private boolean isRightShow;
    private boolean isPassword;
    private boolean isEmail;
    private boolean isPhone;
    private boolean isNumber;
    private int maxLength;
    private boolean isMultiline;
    /**
     * Read at event time by the listeners, so setting it after init still tags later events.
     */
    private String id;
    private boolean isSearchIcon;
    private String rightColor;
    /**
     * Both minNumber and maxNumber default to -1 and must both be above -1 before the min/max
     * filter is installed.
     */
    private int minNumber;
    private int maxNumber;
    /**
     * Created lazily in startTimer. It moves Timer ticks from the Timer thread onto the thread
     * whose Looper it is bound to.
     */
    private Handler uiHandler;
    public Timer timer;
    /**
     * Remaining seconds of the countdown, decremented once per tick.
     */
    private int second = 0;
    private Schedule schedule;

    /**
     * Skips setAttrs, so every field keeps its Java default (null, false, 0) and init builds a
     * plain text field with no hint.
     */
    public CustomEditView(Context context) {
        super(context);
        init();
    }

    public CustomEditView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setAttrs(context, attrs);
        init();
    }

    public CustomEditView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAttrs(context, attrs);
        init();
    }

    /**
     * Must run before init, because init reads every flag parsed here. The finally block recycles
     * the TypedArray even if a read throws.
     */
    private void setAttrs(@NonNull Context context, AttributeSet attrs) {
        // Attribute 적용
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.CustomEditView,
                0, 0
        );
        try {
            hintTitle = typedArray.getString(R.styleable.CustomEditView_hintTitle);
            errorTitle = typedArray.getString(R.styleable.CustomEditView_errorTitle);
            guideTitle = typedArray.getString(R.styleable.CustomEditView_guideTitle);
            rightTitle = typedArray.getString(R.styleable.CustomEditView_rightTitle);
            isRightShow = typedArray.getBoolean(R.styleable.CustomEditView_isRightTitleShow, false);
            isPassword = typedArray.getBoolean(R.styleable.CustomEditView_isPassword, false);
            isEmail = typedArray.getBoolean(R.styleable.CustomEditView_isEmail, false);
            isPhone = typedArray.getBoolean(R.styleable.CustomEditView_isPhone, false);
            isNumber = typedArray.getBoolean(R.styleable.CustomEditView_isNumber, false);
            maxLength = typedArray.getInt(R.styleable.CustomEditView_maxLength, -1);
            isMultiline = typedArray.getBoolean(R.styleable.CustomEditView_isMultiline, false);
            isSearchIcon = typedArray.getBoolean(R.styleable.CustomEditView_isSearchIcon, false);
            rightColor = typedArray.getString(R.styleable.CustomEditView_rightTitleColor);
            maxNumber = typedArray.getInt(R.styleable.CustomEditView_maxNumber, -1);
            minNumber = typedArray.getInt(R.styleable.CustomEditView_minNumber, -1);
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Meant to run once from the constructors; each call inflates and adds another copy of the
     * layout.
     */
    public void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent, so match-parent params are attached before
        // addView.
        binding = ViewEditboxBinding.inflate(inflater);
        FrameLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        binding.getRoot().setLayoutParams(params);
        addView(binding.getRoot());

        binding.edCommon.setHint(hintTitle);

        // Only the first matching flag applies, in the order password, email, phone, number, text.
        // For example, isEmail and isPhone both true gives an email field with no phone formatter.
        if (isPassword) {
            if (isNumber)
                binding.edCommon.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            else
                binding.edCommon.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else if (isEmail) {
            binding.edCommon.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else if (isPhone) {
            binding.edCommon.setInputType(InputType.TYPE_CLASS_PHONE);
            binding.edCommon.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        } else if (isNumber) {
            // setFilters replaces the filter array here; the length filter below is appended, so
            // both filters coexist.
            if(maxNumber > -1 && minNumber > -1) binding.edCommon.setFilters(new InputFilter[]{new InputFilterMinMax(minNumber+"", maxNumber+"")});
            binding.edCommon.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            binding.edCommon.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        if (maxLength > 0) {
            // Copying and extending the array keeps any min/max filter. With bounds and maxLength
            // set, the result is [InputFilterMinMax, LengthFilter].
            InputFilter[] current = binding.edCommon.getFilters();
            InputFilter[] filters = Arrays.copyOf(current, current.length + 1);
            filters[current.length] = new InputFilter.LengthFilter(maxLength);
            binding.edCommon.setFilters(filters);
        }

        //멀티라인
        if (isMultiline) {
            binding.edCommon.setLines(10);
            binding.edCommon.setGravity(Gravity.TOP);
            binding.edCommon.setSingleLine(false);
            // No enter action lets the Enter key insert a newline in the ten-line box.
            binding.edCommon.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
            // The cast requires the EditText's parent in the layout to be a LinearLayoutCompat;
            // otherwise it throws ClassCastException.
            LinearLayoutCompat.LayoutParams param = (LinearLayoutCompat.LayoutParams) binding.edCommon.getLayoutParams();
            param.topMargin = (int) (DefineUtil.DESTINY * 18);
            param.bottomMargin = (int) (DefineUtil.DESTINY * 18);
            binding.edCommon.setLayoutParams(param);
        }

        //EditText Event
        binding.edCommon.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Fires for programmatic changes too, so setString and setInputType also post code 2.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtil.isNull(id))
                    EventBus.getDefault().post(new EventData(2, id));
                else
                    EventBus.getDefault().post(new EventData(2));
            }

            public void afterTextChanged(Editable s) {
            }
        });

        binding.edCommon.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (!TextUtil.isNull(id))
                    EventBus.getDefault().post(new EventData(3, id));
                else
                    EventBus.getDefault().post(new EventData(3));
            }
            // Returning false lets the EditText's default handling of the action still run after
            // the event is posted.
            return false;
        });

        // 돋보기 아이콘
        binding.imgEditSearch.setVisibility(GONE);
        // The icon posts the same code 3 as the Done key, so both reach the same subscriber path.
        if (isSearchIcon) {
            binding.imgEditSearch.setVisibility(VISIBLE);
            binding.imgEditSearch.setOnClickListener(v -> {
                if (!TextUtil.isNull(id))
                    EventBus.getDefault().post(new EventData(3, id));
                else
                    EventBus.getDefault().post(new EventData(3));
            });
        }

        if (isRightShow) {
            binding.txtRight.setVisibility(VISIBLE);
            binding.txtRight.setText(rightTitle);
            // Color.parseColor throws IllegalArgumentException on an unparseable string such as
            // "red1".
            if (!TextUtil.isNull(rightColor))
                binding.txtRight.setTextColor(Color.parseColor(rightColor));
            binding.txtRight.setOnClickListener(v -> {
                // During a countdown the label holds the mm:ss text, so that text is what gets
                // posted.
                EventBus.getDefault().post(new EventData(10, binding.txtRight.getText().toString()));
            });
        }
    }

    public void setTextColor(String color){
        // Same parseColor rule: "#RRGGBB", "#AARRGGBB" or a supported color name, otherwise it
        // throws.
        binding.edCommon.setTextColor(Color.parseColor(color));
    }

    public void setImeOptions(int options){
        binding.edCommon.setImeOptions(options);
    }

    public void setHintTitle(String hint) {
        binding.edCommon.setHint(hint);
    }

    public String getString() {
        return binding.edCommon.getText().toString();
    }

    public void setString(String text) {
        // Fires the text watcher, posting code 2; the cursor is then placed after the last
        // character.
        binding.edCommon.setText(text);
        if (!TextUtil.isNull(text))
            binding.edCommon.setSelection(text.length());
    }

    public void setCursor(BaseActivity activity) {
        String text = binding.edCommon.getText().toString();
        // With an empty field nothing happens: no cursor move and no keyboard.
        if (!TextUtil.isNull(text)) {
            binding.edCommon.setSelection(binding.edCommon.getText().toString().length());
            activity.showKeyboard(binding.edCommon);
        }
    }

    public void setRightTitle(String text) {
        binding.txtRight.setText(text);
    }

    public void setRightTitleVisibility(int visibility) {
        binding.txtRight.setVisibility(visibility);
    }

    public void setInputType(int type) {
        // Clearing first drops text that may not fit the new type; this also posts code 2 through
        // the watcher.
        binding.edCommon.setText(null);
        binding.edCommon.setInputType(type);
    }

    public void setEnable(boolean enable) {
        binding.edCommon.setEnabled(enable);
    }

    public void setViewId(String id) {
        this.id = id;
    }

    /**
     * 키보드 열기
     */
    public void showKeyboard(BaseActivity activity) {
        activity.showKeyboard(binding.edCommon);
    }

    /**
     * 키보드 닫기
     */
    public void hiddenKeyboard(BaseActivity activity) {
        activity.hiddenKeyboard(binding.edCommon);
    }

    /**
     * 에러 백그라운드 설정
     */
    public void setErrorBg(boolean isError) {
        // Marks an error through the selected state of the box container rather than by swapping
        // backgrounds here.
        binding.llEditBox.setSelected(isError);
    }

    public void setLeftTitleSetting(String title, String color, int visible) {
        binding.txtLeft.setVisibility(visible);
        binding.txtLeft.setText(title);
        binding.txtLeft.setTextColor(Color.parseColor(color));
    }

    public void setRightTitle2Setting(String title, String color, int visible) {
        binding.txtRight2.setVisibility(visible);
        binding.txtRight2.setText(title);
        binding.txtRight2.setTextColor(Color.parseColor(color));
    }

    public void setEditGravity(int gravity){
        binding.edCommon.setGravity(gravity);
    }

    /**
     * 단순 시간을 갱신한다.
     */
    private class Schedule extends TimerTask {
        /**
         * Runs on the Timer's thread each second. It posts the work to uiHandler so that the
         * change to second and the label update happen on the handler's thread.
         */
        @Override
        public void run() {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Trace for startTimer(90): the first tick runs at once, making 89 and showing
                    // "01:29". After the tick that shows "00:00", the next makes -1. endTimer then
                    // resets second to 0, cancels the timer and posts 13, so the label still reads
                    // "00:00".
                    second = second - 1;
                    if (second < 0) {
                        endTimer();
                        EventBus.getDefault().post(new EventData(13));
                    }

                    int min = second / 60;
                    int sec = second % 60;
                    // Two-digit padding; 100 or more minutes prints three digits, e.g. 6000
                    // seconds gives "100:00".
                    String minText = min < 10 ? "0" + min : "" + min;
                    String secText = sec < 10 ? "0" + sec : "" + sec;
                    String time = minText + ":" + secText;

                    binding.txtRight.setText(time);
                }
            });
        }
    }

    public void startTimer(int second){
        this.second = second;
        // new Handler() binds to the calling thread's Looper, so the first call must come from a
        // thread with one, such as the main thread, for ticks to reach the views.
        if (uiHandler == null) {
            uiHandler = new Handler();
        }
        // 기 설정된 타이머가 있으면 기존에 설정된 타이머를 종료
        if (timer != null) {
            // Stops the previous countdown so only one ticks. A cancelled Timer cannot be
            // rescheduled, which is why a new Timer and task are built each time.
            timer.cancel();
        }
        schedule = new Schedule();
        timer = new Timer();
        // Zero delay means the first decrement happens right away, then once per second.
        timer.schedule(schedule, 0, COMMON_SECOND);
    }

    /**
     * Calling it again only cancels an already cancelled Timer, which has no effect; the timer
     * field stays non-null.
     */
    public void endTimer(){
        second = 0;
        if (timer != null) {
            timer.cancel();
        }
    }



}
