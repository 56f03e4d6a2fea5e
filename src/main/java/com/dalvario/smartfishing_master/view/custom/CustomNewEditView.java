/*
 * A labelled text box that sets up one EditText from layout attributes and reports user actions to
 * the rest of the app through EventBus rather than through callbacks. The attribute constructors
 * read the attributes into fields with setAttrs and then call init, which depends on those fields,
 * so setAttrs must run first. init inflates the layout and applies the input type, filters,
 * multiline sizing, the optional search icon and the optional right label. Text changes, the Done
 * key, the search icon and the right label each post an EventData, tagged with the id from
 * setViewId when one is set. startTimer and the inner Schedule task share the second counter to
 * run a one-second countdown in the right label.
 */
package com.dalvario.smartfishing_master.view.custom;

import android.app.Activity;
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.databinding.ViewEditboxNewBinding;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.InputFilterMinMax;
import com.dalvario.smartfishing_master.utils.TextUtil;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class CustomNewEditView extends FrameLayout
{
    /**
     * Filled by init during construction; every setter and the countdown reach the child views
     * through it.
     */
    private ViewEditboxNewBinding binding;

    private String hintTitle;
    private String errorTitle;
    private String guideTitle;

    private String rightTitle;
    private boolean isRightShow;

    private boolean isPassword;
    private boolean isEmail;
    private boolean isPhone;
    private boolean isNumber;
    private int maxNumber;
    private int minNumber;

    private int maxLength;
    private boolean isMultiline;
    private boolean isSearchIcon;
    private String rightColor;

    /**
     * Optional tag set by setViewId and attached to each posted EventData; while TextUtil.isNull
     * reports it empty, the events carry only their code.
     */
    private String id;

    /**
     * Code-only constructor: setAttrs is skipped, so every option keeps its Java default (false, 0
     * or null). The result is a plain text box with no hint, no length limit, no range filter and
     * no right label.
     */
    public CustomNewEditView(@NonNull Context context)
    {
        super(context);

        init();
    }

    public CustomNewEditView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);

        setAttrs(context, attrs);
        init();
    }

    public CustomNewEditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        setAttrs(context, attrs);
        init();
    }

    /**
     * maxLength, maxNumber and minNumber default to -1, which init treats as unset; string
     * attributes stay null when absent from the layout.
     */
    private void setAttrs(Context context, AttributeSet attrs)
    {
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomEditView, 0, 0);

        try
        {
            hintTitle = a.getString(R.styleable.CustomEditView_hintTitle);
            errorTitle = a.getString(R.styleable.CustomEditView_errorTitle);
            guideTitle = a.getString(R.styleable.CustomEditView_guideTitle);
            rightTitle = a.getString(R.styleable.CustomEditView_rightTitle);
            isRightShow = a.getBoolean(R.styleable.CustomEditView_isRightTitleShow, false);
            isPassword = a.getBoolean(R.styleable.CustomEditView_isPassword, false);
            isEmail = a.getBoolean(R.styleable.CustomEditView_isEmail, false);
            isPhone = a.getBoolean(R.styleable.CustomEditView_isPhone, false);
            isNumber = a.getBoolean(R.styleable.CustomEditView_isNumber, false);
            maxLength = a.getInt(R.styleable.CustomEditView_maxLength, -1);
            isMultiline = a.getBoolean(R.styleable.CustomEditView_isMultiline, false);
            isSearchIcon = a.getBoolean(R.styleable.CustomEditView_isSearchIcon, false);
            rightColor = a.getString(R.styleable.CustomEditView_rightTitleColor);
            maxNumber = a.getInt(R.styleable.CustomEditView_maxNumber, -1);
            minNumber = a.getInt(R.styleable.CustomEditView_minNumber, -1);
        }
        finally
        {
            // Recycled in finally so the TypedArray is released even if a read throws.
            a.recycle();
        }
    }

    public void init()
    {
        // The layout is inflated without a parent, so its root gets no layout params from XML; the
        // MATCH_PARENT params are set before adding it so it fills this FrameLayout.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        binding = ViewEditboxNewBinding.inflate(inflater);

        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);

        binding.getRoot().setLayoutParams(param);
        addView(binding.getRoot());

        binding.edCommon.setHint(hintTitle);

        // The input type is chosen by priority: password, then email, then phone, then number,
        // then plain text. isNumber combines with isPassword only to give a numeric password. The
        // min/max range is applied only when isPassword, isEmail and isPhone are all false.
        if (isPassword)
        {
            if (isNumber)
            {
                binding.edCommon.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            }
            else
            {
                binding.edCommon.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        }
        else if (isEmail)
        {
            binding.edCommon.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        else if (isPhone)
        {
            binding.edCommon.setInputType(InputType.TYPE_CLASS_PHONE);
            // The formatting watcher rewrites the text as digits are typed, and each rewrite also
            // fires the text-change event registered below.
            binding.edCommon.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        }
        else if (isNumber)
        {
            // Both bounds must be set: with min 1 and max 99, a filter built from "1" and "99" is
            // installed, while leaving either attribute at -1 skips it. setFilters replaces any
            // filters the layout gave the field.
            if (maxNumber > -1 && minNumber > -1)
            {
                binding.edCommon.setFilters(new InputFilter[]{ new InputFilterMinMax(minNumber + "", maxNumber + "") });
            }

            binding.edCommon.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        else
        {
            binding.edCommon.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        // The length limit is appended rather than set, so a range filter added above survives.
        // With one existing filter, the array grows to two and slot 1 holds
        // LengthFilter(maxLength); 0 or the -1 default adds nothing.
        if (maxLength > 0)
        {
            InputFilter[] filters = binding.edCommon.getFilters();
            InputFilter[] merged = Arrays.copyOf(filters, filters.length + 1);
            merged[filters.length] = new InputFilter.LengthFilter(maxLength);
            binding.edCommon.setFilters(merged);
        }

        if (isMultiline)
        {
            binding.edCommon.setLines(10);
            binding.edCommon.setGravity(Gravity.TOP);
            binding.edCommon.setSingleLine(false);
            binding.edCommon.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);

            // The cast requires edCommon's direct parent in the inflated layout to be a
            // LinearLayoutCompat, otherwise it throws ClassCastException. Both margins are 18
            // scaled by DefineUtil.DESTINY.
            LinearLayoutCompat.LayoutParams param1 = (LinearLayoutCompat.LayoutParams) binding.edCommon.getLayoutParams();

            param1.topMargin = (int)(18 * DefineUtil.DESTINY);
            param1.bottomMargin = (int)(18 * DefineUtil.DESTINY);
            binding.edCommon.setLayoutParams(param1);
        }

        // Posts code 2 on every change to the text, including changes from setString, from
        // setInputType clearing the field and from phone reformatting, not only typed input.
        binding.edCommon.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2)
            {
                if (TextUtil.isNull(id) == false)
                {
                    EventBus.getDefault().post(new EventData(2, id));
                }
                else
                {
                    EventBus.getDefault().post(new EventData(2));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });

        binding.edCommon.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // Only the Done action posts code 3. Returning false leaves the action unconsumed,
                // so the framework's default handling for it still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE)
                {
                    if (TextUtil.isNull(id) == false)
                    {
                        EventBus.getDefault().post(new EventData(3, id));
                    }
                    else
                    {
                        EventBus.getDefault().post(new EventData(3));
                    }
                }

                return false;
            }
        });

        // The icon starts hidden and is shown only when isSearchIcon is set. A tap posts the same
        // code 3 as the Done key, so receivers get identical events from both.
        binding.imgEditSearch.setVisibility(GONE);
        if (isSearchIcon == true)
        {
            binding.imgEditSearch.setVisibility(VISIBLE);
            binding.imgEditSearch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    if (TextUtil.isNull(id) == false)
                    {
                        EventBus.getDefault().post(new EventData(3, id));
                    }
                    else
                    {
                        EventBus.getDefault().post(new EventData(3));
                    }
                }
            });
        }

        if (isRightShow)
        {
            binding.txtRight.setVisibility(VISIBLE);
            binding.txtRight.setText(rightTitle);
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so a
            // bad rightTitleColor attribute fails construction; null keeps the layout's color.
            if (rightColor != null)
            {
                binding.txtRight.setTextColor(Color.parseColor(rightColor));
            }
            binding.txtRight.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // Posts code 10 with the label's current text; once startTimer has run, that
                    // text is the countdown time rather than rightTitle.
                    EventBus.getDefault().post(new EventData(10, binding.txtRight.getText().toString()));
                }
            });
        }
    }

    /**
     * Color.parseColor throws on an unparseable string, so callers must pass a form it accepts,
     * such as #RRGGBB.
     */
    public void setTextColor(String color)
    {
        binding.edCommon.setTextColor(Color.parseColor(color));
    }

    public void setImeOptions(int option)
    {
        binding.edCommon.setImeOptions(option);
    }

    public void setHintTitle(String string)
    {
        binding.edCommon.setHint(string);
    }

    public String getString()
    {
        return binding.edCommon.getText().toString();
    }

    /**
     * After the text is set, the cursor moves to its end. The guard skips setSelection for null or
     * empty input, since str.length() would throw on null.
     */
    public void setString(String str)
    {
        binding.edCommon.setText(str);

        if (TextUtil.isNull(str) == false)
        {
            binding.edCommon.setSelection(str.length());
        }
    }

    /**
     * Does nothing when the field is empty, not even showing the keyboard. Otherwise it places the
     * cursor after the last character and asks the activity to show the keyboard for the field.
     */
    public void setCursor(BaseActivity activity)
    {
        String str = binding.edCommon.getText().toString();

        if (TextUtil.isNull(str) == false)
        {
            binding.edCommon.setSelection(binding.edCommon.getText().toString().length());
            activity.showKeyboard(binding.edCommon);
        }
    }

    public void setRightTitle(String title)
    {
        binding.txtRight.setText(title);
    }

    public void setRightTitleVisibility(int visibility)
    {
        binding.txtRight.setVisibility(visibility);
    }

    /**
     * The text is cleared before the type changes, so nothing entered under the old type remains;
     * the clear itself posts a code 2 text-change event.
     */
    public void setInputType(int inputType)
    {
        binding.edCommon.setText(null);
        binding.edCommon.setInputType(inputType);
    }

    public void setEnable(boolean isEnable)
    {
        binding.edCommon.setEnabled(isEnable);
    }

    public void setViewId(String viewId)
    {
        id = viewId;
    }

    public void showKeyboard(BaseActivity activity)
    {
        activity.showKeyboard(binding.edCommon);
    }

    public void hiddenKeyboard(BaseActivity activity)
    {
        activity.hiddenKeyboard(binding.edCommon);
    }

    /**
     * Only toggles the box's selected state, so any error look comes from the layout's background
     * reacting to that state.
     */
    public void setErrorBg(boolean isError)
    {
        binding.llEditBox.setSelected(isError);
    }

    /**
     * Color goes through Color.parseColor and throws if unparseable; the same holds for
     * setRightTitle2Setting.
     */
    public void setLeftTitleSetting(String title, String color, int visibility)
    {
        binding.txtLeft.setVisibility(visibility);
        binding.txtLeft.setText(title);
        binding.txtLeft.setTextColor(Color.parseColor(color));
    }

    public void setRightTitle2Setting(String title, String color, int visibility)
    {
        binding.txtRight2.setVisibility(visibility);
        binding.txtRight2.setText(title);
        binding.txtRight2.setTextColor(Color.parseColor(color));
    }

    public void setEditGravity(int gravity)
    {
        binding.edCommon.setGravity(gravity);
    }

    /**
     * A new Timer is created on every start because a cancelled java.util.Timer cannot schedule
     * again.
     */
    public Timer timer;
    /**
     * Seconds left: written by startTimer and endTimer and decremented by each tick on the
     * uiHandler thread.
     */
    private int second=0;
    /**
     * Tick period in milliseconds passed to Timer.schedule.
     */
    private static final int COMMON_SECOND = 1000;
    private Handler uiHandler;
    private Schedule schedule;
    /**
     * The Handler is created lazily on the calling thread's Looper, so the first call must come
     * from a thread with a Looper, normally the main thread, for ticks to reach the label there.
     * Any running Timer is cancelled first so only one countdown ticks, and the first tick fires
     * at once because the delay is zero.
     */
    public void startTimer(int second)
    {
        this.second = second;

        if (uiHandler == null)
        {
            uiHandler = new Handler();
        }

        if (timer != null)
        {
            timer.cancel();
        }

        schedule = new Schedule();
        timer = new Timer();
        timer.schedule(schedule, 0, COMMON_SECOND);
    }

    /**
     * Resets the counter and stops further ticks. timer is kept rather than nulled; cancelling an
     * already cancelled Timer has no effect.
     */
    public void endTimer()
    {
        second = 0;

        if (timer != null)
        {
            timer.cancel();
        }
    }

    // Counts down once per tick and shows the remaining time as mm:ss in the right label
    private class Schedule extends TimerTask
    {
        /**
         * Runs on the Timer's background thread, so it only hands the work to uiHandler; the
         * counter and the label are touched on the Handler's thread.
         */
        @Override
        public void run()
        {
            uiHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    // The decrement comes before display and the first tick has no delay. So
                    // startTimer(2) shows 00:01, then 00:00, and on the third tick second becomes
                    // -1, which ends the timer and posts code 13. Because endTimer reset second to
                    // 0, that tick also shows 00:00.
                    second = second - 1;

                    if (second < 0)
                    {
                        endTimer();
                        EventBus.getDefault().post(new EventData(13));
                    }

                    int minute = 0;
                    int remainSecond = 0;
                    // Splits the seconds into zero-padded mm:ss: 125 gives minute 2 and
                    // remainSecond 5, shown as 02:05. 6000 seconds or more gives three minute
                    // digits.
                    minute = (second/60);
                    remainSecond = second%60;

                    String minStr = (minute < 10 ? "0" : "") + minute;
                    String secStr = (remainSecond < 10 ? "0" : "") + remainSecond;
                    String remainTime = minStr + ":" + secStr;

                    binding.txtRight.setText(remainTime);
                }
            });
        }
    }
}
