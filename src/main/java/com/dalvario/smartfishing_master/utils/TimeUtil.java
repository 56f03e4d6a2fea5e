/*
 * Converts dates between strings, Date and Calendar values, measures gaps in days or seconds,
 * lists every day of a range, tests whether a timestamp lies inside a range, and maps a solar date
 * to a lunar one. Every method is static and creates its own SimpleDateFormat on each call, so no
 * formatter state is shared between calls. For lunar conversion, ICU's ChineseCalendar is used on
 * API 24 and later, and on older devices the calendar list held by FishingManager is searched
 * instead.
 */
package com.dalvario.smartfishing_master.utils;

import android.icu.util.ChineseCalendar;
import android.os.Build;

import com.dalvario.smartfishing_master.data.NetworkData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {

    /**
     * Parses both strings as "yyyy-MM-dd" and divides the millisecond gap by 86,400,000 with
     * integer division. The sign follows date1 minus date2, so a date1 three days after date2
     * gives 3 and the reverse gives -3. Partial days are truncated toward zero.
     */
    public static long differDay(String date1, String date2) {
        Date format1 = null, format2 = null;
        try {
            format1 = new SimpleDateFormat("yyyy-MM-dd").parse(date1);
            format2 = new SimpleDateFormat("yyyy-MM-dd").parse(date2);
        } catch (Exception e) {

        }
        long diffDays = (format1.getTime() - format2.getTime()) / 1000 / 86400;

        return diffDays;
    }

    /**
     * Works like differDay but uses the caller's pattern and returns whole seconds. For example,
     * with pattern "HH:mm", "10:30" minus "10:00" is 1,800,000 ms, which gives 1800.
     */
    public static long differSec(String date1, String date2, String format) {
        Date format1 = null, format2 = null;
        try {
            format1 = new SimpleDateFormat(format).parse(date1);
            format2 = new SimpleDateFormat(format).parse(date2);
        } catch (Exception e) {

        }
        long diffSec = (format1.getTime() - format2.getTime()) / 1000;

        return diffSec;
    }

    /**
     * The input must be eight digits in yyyyMMdd order with no separators, because the fields are
     * cut out by fixed substring positions. The method returns zero-padded lunar text joined by
     * dashes, or "" when the lookup on older API levels finds no matching SOL_STR_DATE.
     */
    public static String convertSolarToLunar(String date) {
        String runarDate = "";

        if (android.os.Build.VERSION.SDK_INT >= 24) {
            ChineseCalendar cc = new ChineseCalendar();
            Calendar cal = Calendar.getInstance();

            // Calendar months are zero-based, so the parsed month is reduced by one. Only the date
            // fields are set on the getInstance() value, so the current time of day is kept.
            cal.set(Calendar.YEAR, Integer.parseInt(date.substring(0, 4)));
            cal.set(Calendar.MONTH, Integer.parseInt(date.substring(4, 6)) -1);
            cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date.substring(6)));

            cc.setTimeInMillis(cal.getTimeInMillis());
            int y = cc.get(ChineseCalendar.EXTENDED_YEAR) - 2637;
            // ChineseCalendar months are also zero-based, so one is added back for display.
            int m = cc.get(ChineseCalendar.MONTH) + 1;
            int d = cc.get(ChineseCalendar.DAY_OF_MONTH);

            StringBuffer ret = new StringBuffer();
            // Each part is zero-padded, so y=5, m=1, d=9 becomes "0005-01-09".
            ret.append(String.format("%04d", y)).append("-");
            ret.append(String.format("%02d", m)).append("-");
            ret.append(String.format("%02d", d));

            return ret.toString();
        } else {
            // On older API levels the result depends on the list already loaded in FishingManager.
            // The raw input is compared with SOL_STR_DATE, so both must use the same text format.
            ArrayList<NetworkData> calList = FishingManager.getCalendarList();

            for (NetworkData dateInfo : calList) {
                if (dateInfo.SOL_STR_DATE.equals(date)) {
                    runarDate = dateInfo.LUN_DASH_DATE;
                    // Stops at the first matching entry, so a duplicate solar date later in the
                    // list is never used.
                    break;
                }
            }

            return runarDate;
        }
    }

    /**
     * Builds "yyyy-MM-dd" by hand. The month is shifted from zero-based, and the month and day get
     * a leading zero below 10, so MONTH 2 and day 5 become "-03-05". The year is not padded.
     */
    public static String calToDateString(Calendar calendar) {
        String year = calendar.get(Calendar.YEAR) + "";
        int month = calendar.get(Calendar.MONTH) + 1;

        String monthStr = month + "";
        if (month < 10) {
            monthStr = 0 + monthStr;
        }

        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String dayStr = day + "";
        if (day < 10) {
            dayStr = 0 + dayStr;
        }

        String date = year + "-" + monthStr + "-" + dayStr;

        return date;
    }

    /**
     * Formats the calendar's current instant with any SimpleDateFormat pattern the caller passes.
     */
    public static String calToDateString(Calendar calendar, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);

        Date nowDate = calendar.getTime();
        String toDay = dateFormat.format(nowDate);

        return toDay;
    }

    /**
     * Returns every day from date1 through date2 inclusive, one day apart. A span from the 30th of
     * January to the 1st of February yields three entries. When date1 is not before date2, the
     * list holds only date1.
     */
    public static ArrayList<String> getDifferDayList(String date1, String date2) {
        ArrayList<String> dateList = new ArrayList<>();
        dateList.add(date1);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(dateFormat.parse(date1));//Setting the date to the given date
        } catch (Exception e) {

        }

        // The strings are compared lexicographically, which matches date order only for
        // zero-padded "yyyy-MM-dd" text. date1 is reassigned each pass, and that is what advances
        // the loop.
        while (date1.compareTo(date2) < 0) {
            cal.add(Calendar.DAY_OF_MONTH, 1);
            date1 = dateFormat.format(cal.getTime());

            dateList.add(date1);
        }

        return dateList;
    }

    public static Calendar dateToCalendar(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        return calendar;
    }

    /**
     * Returns null when parsing fails, after printing the stack trace.
     */
    public static Date stringTodate(String date, String format) {
        Date parse_date = null;
        SimpleDateFormat dateFormat1 = new SimpleDateFormat(format);

        try {
            parse_date = dateFormat1.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return parse_date;
    }

    /**
     * date must be non-null because getTime() is called on it.
     */
    public static String dateToString(Date date, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        String dateStr = dateFormat.format(date.getTime());

        return dateStr;
    }

    /**
     * Re-formats text from format1 to format2. It returns "" if anything throws, including when
     * stringTodate returns null and dateToString then dereferences it.
     */
    public static String timeConvert(String date, String format1, String format2) {
        String dateStr = "";
        try{
            Date dateD = stringTodate(date, format1);
            dateStr = dateToString(dateD, format2);
        } catch (Exception e){

        }

        return dateStr;
    }

    /**
     * All three values are parsed as "yyyy-MM-dd HH:mm". Both bounds are exclusive, so a
     * compareDate equal to the start or the end returns false, and any parse failure also returns
     * false.
     */
    public static boolean isDateTimeInBetween(String startDateTime, String endDateTime, String compareDate) {
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        try {
            Date currentDateTime = dateTimeFormat.parse(compareDate);
            Date startRange = dateTimeFormat.parse(startDateTime);
            Date endRange = dateTimeFormat.parse(endDateTime);

            return currentDateTime.after(startRange) && currentDateTime.before(endRange);
        } catch (ParseException e) {
            return false;
        }
    }
}
