/*
 * Converts a CronData (minute, hour and seven day flags) into a six-field cron string and parses
 * such a string back. The seconds field is fixed at 0, day of month at '?' and month at '*'. The
 * day flag at index i becomes day number i+1: minute 30, hour 8 and flags {1,1,1,1,1,0,0} give "0
 * 30 8 ? * 1,2,3,4,5", and all seven flags set give "0 30 8 ? * *".
 */
package com.briririo.smarthome.compfamily.scene.data;

import android.text.TextUtils;

public class CronUtil {


    public static String getCronExpression(CronData mData) {
        if (mData == null)
            return "";
        StringBuilder cron = new StringBuilder();
        cron.append("0 ");
        cron.append(mData.getMinute()).append(" ");
        cron.append(mData.getHour()).append(" ");
        cron.append("? ");
        cron.append("* ");//月
        StringBuilder stb = new StringBuilder();
        boolean isAll = true;
        int selectCount = 1;
        for (int i = 0; i < mData.getWeeks().length; i++) {
            if (mData.getWeeks()[i] == 0) {
                isAll = false;
            } else {
                // selectCount only separates the first selected day, written without a leading
                // comma, from later ones.
                if (selectCount == 1) {
                    stb.append(i+1);
                    selectCount++;
                } else {
                    stb.append(",");
                    stb.append(i+1);
                }
            }
        }
        if (isAll) {
            cron.append("*");
        } else {
            cron.append(stb);
        }
        return cron.toString();
    }


    public static CronData getCronData(String cron) {
        if (TextUtils.isEmpty(cron))
            return null;
        CronData cronData = new CronData();
        String[] cs = cron.split(" ");
        if (cs.length != 6) {
            return null;
        }
        cronData.setMinute(Integer.parseInt(cs[1]));
        cronData.setHour(Integer.parseInt(cs[2]));
        // The sixth field is either '*' for every day or a comma list of day numbers. A number
        // outside 1 to 7 throws ArrayIndexOutOfBoundsException. A non-numeric day, minute or hour
        // field throws NumberFormatException.
        String[] week = cs[5].split(",");
        if (week.length == 1 && "*".equals(week[0])) {
            cronData.setWeeks(new int[]{1, 1, 1, 1, 1, 1, 1});
        } else {
            int[] weeks = new int[7];
            for (String w : week) {
                weeks[Integer.parseInt(w) - 1] = 1;
            }
            cronData.setWeeks(weeks);
        }

        return cronData;
    }


}
