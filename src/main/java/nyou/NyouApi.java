package nyou;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import gamelib.GameApi;
import gamelib.GameConfig;
import gamelib.api.Channel;
import gamelib.api.ISdkApi;
import gamelib.util.OtherADS;

public class NyouApi implements ISdkApi {
    public static final String TAG = "NyouApi";

    public static void onAppCreate(Application application) {
        GameConfig.permissions = new String[]{
        };
        GameApi.initLib(application, new NyouApi(), Channel.NYou, NyouMainActivity.class);
    }

    public static void onActivityCreate(Activity activity) {
        mActivity = activity;
        GameApi.onActivityCreate(activity);
        ucSdkInit();
    }

    public static void onResume(Activity activity) {
        GameApi.onResume(activity);
    }

    public static void onPause(Activity activity) {
        GameApi.onPause(activity);
    }

    public static void onDestroy(Activity activity) {
        GameApi.onDestroy(activity);
    }

    private static class UcEventReceiver extends SDKEventReceiver {
        Activity mActivity;

        public UcEventReceiver(Activity activity) {
            mActivity = activity;
        }

        @Subscribe(event = 1)
        private void onInitSucc() {
            NyouApi.postLogin();
        }

        @Subscribe(event = 2)
        private void onInitFailed(String msg) {
        }

        @Subscribe(event = 4)
        private void onLoginSucc(String msg) {
        }

        @Subscribe(event = 5)
        private void onLoginFailed(String msg) {
        }

        @Subscribe(event = 8)
        private void onPayFail(String msg) {
            Log.d(TAG, "onPayFail" + msg);
            GameApi.onPayFailed(0, "支付失败!");
        }

        @Subscribe(event = 16)
        private void onExitCanceled(String msg) {
        }

        @Subscribe(event = 7)
        private void onPaySucc(final Bundle arg1) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    GameApi.onPaySuccess(payItem);
                }
            });
            arg1.putString("result", "00");
            Log.d(TAG, "pay succ" + arg1);
        }


        // 退出成功：回到桌面并结束进程
        @Subscribe(event = 15)
        private void onExit(String msg) {
            Log.d(TAG, "ON_EXIT_SUCC");
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mActivity.startActivity(home);
            mActivity.finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    public static int Game_ID = 0;
    public static String Game_Key = "YOUR_GAME_KEY";

    private static void postLogin() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    UCGameSdk.defaultSdk().login(mActivity, sdkParams);
                } catch (AliLackActivityException e) {
                    e.printStackTrace();
                } catch (AliNotInitException e) {
                    e.printStackTrace();
                }
            }
        }, 3000);
    }

    static void ucSdkInit() {
        // 注册UC SDK的事件接收器
        UCGameSdk.defaultSdk().unregisterSDKEventReceiver(eventReceiver);
        eventReceiver = new UcEventReceiver(mActivity);
        UCGameSdk.defaultSdk().registerSDKEventReceiver(eventReceiver);

        ParamInfo gameParamInfo = new ParamInfo();
        gameParamInfo.setGameId(Game_ID);
        gameParamInfo.setOrientation(UCOrientation.PORTRAIT);
        sdkParams = new SDKParams();
        sdkParams.put("gameParams", gameParamInfo);
        try {
            UCGameSdk.defaultSdk().initSdk(mActivity, sdkParams);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        }
    }

    static SDKParams sdkParams;

    static UcEventReceiver eventReceiver;

    static Activity mActivity;

    static String payItem;

    static void exitApp() {
        try {
            UCGameSdk.defaultSdk().exit(mActivity, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean sdkApiNeedBuy() {
        return OtherADS.proAdSwitch;
    }

    @Override
    public void realInit() {

    }

    @Override
    public int sdkApiInitSwitch() {
        return 0;
    }

    @Override
    public void sdkApiDoPay(String payItemName) {
        payItem = payItemName;
        SDKParams sdkParams = new SDKParams();
        sdkParams.put("app_name", GameApi.getAppName(mActivity));
        sdkParams.put("product_name", "10元购买国王皮肤");
        sdkParams.put("order_amount", "10");
        try {
            UCGameSdk.defaultSdk().pay(mActivity, sdkParams);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "charge failed - Exception: " + e.toString() + "\n");
        }
    }

    @Override
    public int sdkApiGetCode() {
        return 0;
    }

    @Override
    public void sdkApiHandleOrderDrop() {

    }

    @Override
    public boolean sdkApiOnGameExit() {
        exitApp();
        return true;
    }
}
