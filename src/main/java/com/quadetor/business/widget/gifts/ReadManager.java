/*
 * Keeps today's accumulated reading total in MMKV storage. A "day" is the date formatted as
 * yyyy-MM-dd in the user's stored time zone, or GMT-08:00 when none is stored. Every read of the
 * total first compares the stored date with today's and zeroes the total when they differ. The
 * counter therefore resets on the first access of a new day, not at midnight.
 */
package com.quadetor.business.widget.gifts;

import com.quadetor.base.storage.MMKVs;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ReadManager {
    /**
     * Created lazily by the first get() call and reused after that.
     */
    public static com.quadetor.business.widget.gifts.ReadManager instance;

    public static com.quadetor.business.widget.gifts.ReadManager get() {
        if (instance == null) {
            instance = new com.quadetor.business.widget.gifts.ReadManager();
        }
        return instance;
    }


    public static String getCurrentDateWithZone() {
        // 创建日期格式对象
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // 设置日期格式的时区
        dateFormat.setTimeZone(TimeZone.getTimeZone(MMKVs.INSTANCE.getString("USER_ZONE", "GMT-08:00", null)));
        // 获取当前日期
        Date currentDate = new Date();
        // 将当前日期格式化为字符串
        return dateFormat.format(currentDate);
    }

    // 已记录的日期与今天不同时需要重置，并记录今天的日期
    public static boolean isNeedResetTimes(){
        String currentDateWithZone = getCurrentDateWithZone();
        MMKVs sMMKVs = MMKVs.INSTANCE;
        // With no date stored yet, no reset is reported. Every call then overwrites the stored
        // date with today's.
        boolean needReset = sMMKVs.contains("READ_TIME_DATE", null) &&
                !currentDateWithZone.equals(sMMKVs.getString("READ_TIME_DATE", "", null));
        sMMKVs.putString("READ_TIME_DATE", currentDateWithZone, null);
        return needReset;
    }

    public int getTodayReadMin() {
        long times = getTodayReadTimes();
        // The total is divided by 60 and floored, so 119 becomes 1.
        return (int) (times / 60L);
    }

    public synchronized long getTodayReadTimes() {
        // This call also records today's date, so only the first call on a new day zeroes the
        // stored total.
        if(isNeedResetTimes()){
            MMKVs.INSTANCE.putLong("READ_TIME_TOTAL_TODAY", 0L, null);
            return 0;
        }
        return MMKVs.INSTANCE.getLong("READ_TIME_TOTAL_TODAY", 0L, null);
    }


}
