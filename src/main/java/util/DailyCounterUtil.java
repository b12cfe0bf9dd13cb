package util;

import android.content.Context;

import gamelib.util.OtherADS;
import gamelib.util.PrefUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 每日刷新的计数工具
 **/
public class DailyCounterUtil implements Runnable {

    @Override
    public void run() {
        netTimeClient.refreshTime();
    }

    public static void refreshTime() {
        Thread thread = new Thread(new DailyCounterUtil());
        thread.start();
    }

    public static long currentTimeMillis() {
        if (!OtherADS.proAdSwitch) {
            return System.currentTimeMillis();
        } else if (netTimeClient.isValid()) {
            return netTimeClient.getNtpTime();
        } else {
            return System.currentTimeMillis();
        }
    }

    static NetTimeClient netTimeClient = new NetTimeClient();

    private static final String key_daily_free_gems_counter = "key_daily_free_gems_counter";

    private static String keyOfNetToday(String key) {
        String dateStr = "";
        Date date = new Date(currentTimeMillis());
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd");
        dateStr = sdf.format(date);
        return dateStr + key;
    }

    public static boolean isTimeAvailable() {
        return true;
    }

    public static int dailyFreeGemsCounter(Context context) {
        return PrefUtil.getValue(context, keyOfNetToday(key_daily_free_gems_counter), Integer.valueOf(0)).intValue();
    }

    public static void addFreeGemsCounter(Context context) {
        int counter = dailyFreeGemsCounter(context);
        PrefUtil.saveValue(context, keyOfNetToday(key_daily_free_gems_counter), Integer.valueOf(++counter));
    }

    private static final String key_check_in = "key_check_in";
    private static final String key_check_in_times = "key_check_in_times";

    public static boolean isCheckedIn(Context context) {
        return PrefUtil.getValue(context, keyOfNetToday(key_check_in), Boolean.valueOf(false)).booleanValue();
    }

    public static void checkIn(Context context) {
        PrefUtil.saveValue(context, keyOfNetToday(key_check_in), Boolean.valueOf(true));

        int checkInTimes = checkInTimes(context);
        PrefUtil.saveValue(context, key_check_in_times, checkInTimes + 1);
    }

    public static int checkInTimes(Context context) {
        return PrefUtil.getValue(context, key_check_in_times, Integer.valueOf(0)).intValue();
    }


    //抽奖
    private static final String key_daily_lottery_times = "key_daily_lottery_times";
    private static final String key_lottery_times = "key_lottery_times";

    public static int dailyLotteryTimes(Context context) {
        return PrefUtil.getValue(context, keyOfNetToday(key_daily_lottery_times), Integer.valueOf(0));
    }

    public static void addLotteryTimes(Context context) {
        int lotteryTimes = dailyLotteryTimes(context);
        PrefUtil.saveValue(context, keyOfNetToday(key_daily_lottery_times), ++lotteryTimes);

        lotteryTimes = allLotteryTimes(context);
        PrefUtil.saveValue(context, key_lottery_times, ++lotteryTimes);
    }

    public static int allLotteryTimes(Context context) {
        return PrefUtil.getValue(context, key_lottery_times, Integer.valueOf(0));
    }

    private static final String key_lottery_accumulative_reward_received = "key_lottery_accumlative_reward_received";

    public static boolean isAccumulativeRewardReceived(Context context, int resid) {
        return PrefUtil.getValue(context, key_lottery_accumulative_reward_received + resid, Boolean.valueOf(false)).booleanValue();
    }

    public static void accumulativeRewardReceived(Context context, int resid) {
        PrefUtil.saveValue(context, key_lottery_accumulative_reward_received + resid, Boolean.valueOf(true));
    }


    //限时物品
    private static final String key_time_limited_reward = "key_time_limited_reward";

    public static long getItemDeadline(Context context, String resId) {
        return PrefUtil.getValue(context, key_time_limited_reward + resId, new Long(0)).longValue();
    }

    public static void resetItemDeadLine(Context context, String resId) {
        PrefUtil.saveValue(context, key_time_limited_reward + resId, new Long(0));
    }

    public static void setItemDeadline(Context context, String resId, long deadline) {
        long itemDeadline = getItemDeadline(context, resId);
        long curTime = currentTimeMillis();
        if (itemDeadline < curTime) {
            itemDeadline = curTime;
        }

        PrefUtil.saveValue(context, key_time_limited_reward + resId, deadline + itemDeadline);
    }

    //一次性免费物品
    private static final String daily_once_trial_item_available = "daily_once_trial_item_available";

    public static boolean dailyOnceTrialItem(Context context, int resId) {
        return PrefUtil.getValue(context, keyOfNetToday(daily_once_trial_item_available + resId), true).booleanValue();
    }

    public static void saveOnceTrialItem(Context context, int resId) {
        PrefUtil.saveValue(context, keyOfNetToday(daily_once_trial_item_available + resId), false);
    }
}
