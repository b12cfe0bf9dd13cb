/*
 * Robolectric tests that drive GameApi through NyouMainActivity and UCGameSdk. Building the
 * activity runs the Application and activity hooks, which set up GameApi. The tests then check the
 * stored state, the timing of the login, pay results through the callback and toast, and the exit
 * path.
 */
package gamelib;

import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.uc.gamesdk.UCGameSdk;
import gamelib.api.Channel;
import gamelib.api.IPayCallback;
import nyou.NyouApi;
import nyou.NyouApplication;
import nyou.NyouMainActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameAppTest {
    static class LoginReceiver extends SDKEventReceiver {
        String session;

        @Subscribe(event = 4)
        private void onLoginSucc(String msg) {
            session = msg;
        }
    }

    String paid;
    String failed;

    final IPayCallback callback = new IPayCallback() {
        @Override
        public void onPaySuccess(String payItem) {
            paid = payItem;
        }

        @Override
        public void onPayFailed(int code, String msg) {
            failed = code + msg;
        }
    };

    @Test
    public void startInitsSdkAndLogsInThreeSecondsLater() {
        NyouMainActivity activity = Robolectric.buildActivity(NyouMainActivity.class).setup().get();
        assertTrue(GameApi.mApp instanceof NyouApplication);
        assertTrue(GameApi.mSdkApi instanceof NyouApi);
        assertEquals(Channel.NYou, GameApi.mChannel);
        assertEquals(NyouMainActivity.class, GameApi.mMainActivity);
        assertSame(activity, GameApi.mActivity);
        assertEquals("游戏", GameApi.getAppName(activity));

        LoginReceiver receiver = new LoginReceiver();
        UCGameSdk.defaultSdk().registerSDKEventReceiver(receiver);
        // Idling 2900 ms and then 100 ms more shows the login fires between 2900 and 3000 ms after
        // setup.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(receiver.session);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertNotNull(receiver.session);
    }

    @Test
    public void payFailsUnpaidAndSucceedsWhenTheSdkPays() {
        Robolectric.buildActivity(NyouMainActivity.class).setup();
        GameApi.pay("king_skin", callback);
        // The unpaid result arrives without idling. failed joins code 0 with the message, giving
        // "0支付失败!", and the same message is toasted.
        assertEquals("0支付失败!", failed);
        assertEquals("支付失败!", ShadowToast.getTextOfLatestToast());
        assertNull(paid);

        // UCGameSdk is one shared instance, so the finally turns paying back off even if pay
        // throws, keeping later tests unpaid.
        UCGameSdk.defaultSdk().setPayPasses(true);
        try {
            GameApi.pay("king_skin", callback);
        } finally {
            UCGameSdk.defaultSdk().setPayPasses(false);
        }
        // Runs pending main-looper tasks before checking paid, so a success reported through a
        // posted task is seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("king_skin", paid);
    }

    @Test
    public void exitGoesHomeFinishesAndKillsTheProcess() {
        NyouMainActivity activity = Robolectric.buildActivity(NyouMainActivity.class).setup().get();
        // One exitGame call is expected to start the home screen, finish the activity and kill the
        // process. ShadowProcess only records the kill, so the test JVM keeps running.
        GameApi.exitGame();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
