/*
 * Turns a millisecond timestamp into an English "ago" label based on its age in whole seconds. The
 * first matching limit decides the unit: up to 60 s, one hour, one day, 30 days and 360 days, with
 * years counted beyond that.
 */
package com.quadetor.business.utils;

public class CommentUtils {
    /**
     * 将时间戳（发表评论的时间）转化为当前与现在的时间差
     *
     * @param timeStamp 毫秒级时间戳
     * @return 时间差的描述
     */
    public static String adjustTimeString(long timeStamp) {
        long currentTime = System.currentTimeMillis();
        // Integer division floors the age to whole seconds; a future timestamp gives a negative
        // age and falls into "just now".
        long usedMinSecond = (currentTime - timeStamp) / 1000;

        if (usedMinSecond <= 60) {
            return "just now";
        } else if (usedMinSecond <= 60 * 60) {
            int minute = (int) (usedMinSecond / 60);
            // Each unit is floored and made plural above 1, e.g. 90 s gives "1 min ago" and 150 s
            // "2 mins ago".
            return minute + " " + (minute > 1 ? "mins" : "min") + " ago";
        } else if (usedMinSecond <= 60 * 60 * 24) {
            int hour = (int) (usedMinSecond / 3600);
            return hour + " " + (hour > 1 ? "hours" : "hour") + " ago";
        } else if (usedMinSecond <= (60 * 60 * 24 * 30)) {
            int day = (int) (usedMinSecond / 86400);
            return day + " " + (day > 1 ? "days" : "day") + " ago";
        } else if (usedMinSecond <= (60 * 60 * 24 * 30 * 12)) {
            // Months are fixed 30-day blocks and years 360-day blocks, e.g. 45 days gives "1 month
            // ago" and 400 days "1 year ago".
            int month = (int) (usedMinSecond / 2592000);
            return month + " " + (month > 1 ? "months" : "month") + " ago";
        } else {
            int year = (int) (usedMinSecond / 31104000);
            return year + " " + (year > 1 ? "years" : "year") + " ago";
        }
    }
}
