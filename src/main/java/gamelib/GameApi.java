/*
 * Holds the library's process-wide state in static fields and routes game calls to a channel SDK
 * adapter. initLib must run first, because pay, onPayFailed and exitGame read the fields it sets.
 * It stores the application, the ISdkApi adapter, the channel and the main activity class, then
 * calls realInit. The lifecycle hooks keep mActivity on the activity in front, which exitGame and
 * postShowInter use. pay stores the callback that onPaySuccess and onPayFailed report to, so only
 * the latest callback gets results.
 */
package gamelib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.Random;

import ads.InterstitialAd;
import gamelib.api.Channel;
import gamelib.api.IPayCallback;
import gamelib.api.ISdkApi;

public class GameApi {
    static Application mApp;
    static ISdkApi mSdkApi;
    static Channel mChannel;
    static Class<?> mMainActivity;

    // 当前在前台的Activity，广告和提示显示在它上面
    static Activity mActivity;

    static IPayCallback mPayCallback;

    public static void initLib(Application application, ISdkApi sdkApi, Channel channel, Class<?> mainActivity) {
        mApp = application;
        mSdkApi = sdkApi;
        mChannel = channel;
        mMainActivity = mainActivity;
        sdkApi.realInit();
    }

    public static void onActivityCreate(Activity activity) {
        mActivity = activity;
        if (GameConfig.permissions.length > 0) {
            activity.requestPermissions(GameConfig.permissions, 1);
        }
    }

    public static void onResume(Activity activity) {
        mActivity = activity;
    }

    public static void onPause(Activity activity) {
        // Clears only when the paused activity is the stored one, so a late pause of an older
        // activity leaves a newer one in place.
        if (mActivity == activity) {
            mActivity = null;
        }
    }

    public static void onDestroy(Activity activity) {
        onPause(activity);
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    // 游戏调用：购买
    public static void pay(String payItemName, IPayCallback callback) {
        mPayCallback = callback;
        mSdkApi.sdkApiDoPay(payItemName);
    }

    public static void onPaySuccess(String payItem) {
        if (mPayCallback != null) {
            mPayCallback.onPaySuccess(payItem);
        }
    }

    public static void onPayFailed(int code, String msg) {
        Toast.makeText(mApp, msg, Toast.LENGTH_SHORT).show();
        if (mPayCallback != null) {
            mPayCallback.onPayFailed(code, msg);
        }
    }

    // 游戏调用：退出
    public static void exitGame() {
        // The activity is finished here only when sdkApiOnGameExit returns false and an activity
        // is in front.
        if (!mSdkApi.sdkApiOnGameExit() && mActivity != null) {
            mActivity.finish();
        }
    }

    public static boolean rateShowAds(int adPoint) {
        // adPoint is ignored. nextInt(100) gives 0..99, so with inter_rate 50 the values 0..49
        // pass and about half the calls return true. A rate of 100 always passes and 0 never does.
        return new Random().nextInt(100) < GameConfig.inter_rate;
    }

    public static void postShowInter() {
        // Posting to the main looper lets any thread request the ad. mActivity is read when the
        // task runs, not when it is posted.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mActivity != null) {
                    InterstitialAd.show(mActivity);
                }
            }
        });
    }
}
