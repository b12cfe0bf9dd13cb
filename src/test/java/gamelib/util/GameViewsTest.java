/*
 * Robolectric tests for the ad overlay and feedback icon that IvbUtil and FeedBackGame add to the
 * decor view. JUnit makes a new instance for each test, so the field initialiser gives every test
 * a freshly set-up NyouMainActivity. The GameConfig values are set before the views are created.
 */
package gamelib.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import gamelib.GameConfig;
import gamelib.view.FeedBackGame;
import nyou.NyouMainActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameViewsTest {
    final Activity activity = Robolectric.buildActivity(NyouMainActivity.class).setup().get();

    /**
     * Sends only a DOWN event at (5, 5), then idles the looper so anything the touch posts, such
     * as an interstitial, has run before the result is checked.
     */
    private boolean touchOverlay() {
        long now = SystemClock.uptimeMillis();
        boolean handled = IvbUtil.ivbHint.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ShadowLooper.idleMainLooper();
        return handled;
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void overlayShowsInterOnTouchAndLetsTheTouchPass() {
        // With a rate of 100 rateShowAds is always true, since nextInt(100) never reaches 100.
        GameConfig.inter_rate = 100;
        IvbUtil.initIvbs(activity, 1000);
        // The overlay must appear exactly at the 1000 ms delay passed to initIvbs: it is absent at
        // 999 ms and attached one millisecond later.
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
        assertNull(IvbUtil.ivbHint.getParent());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertSame(IvbUtil.getDecorView(activity), IvbUtil.ivbHint.getParent());
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) IvbUtil.ivbHint.getLayoutParams();
        // The xhdpi qualifier fixes the density at 2, and the pixel values 200 and 108 checked
        // here depend on it. The width must equal the full display width.
        assertArrayEquals(new int[]{LayoutUtil.getBannerWidth(activity), 200, 108}, new int[]{lp.width, lp.height, lp.bottomMargin});
        assertEquals(Color.parseColor("#88888888"), ((ColorDrawable) IvbUtil.ivbHint.getBackground()).getColor());

        // The touch returns false, so it passes through to the views below, yet it still opens the
        // interstitial dialog.
        assertFalse(touchOverlay());
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("广告", shadowOf(ad).getMessage().toString());
        ad.dismiss();

        // After setAdPoint(0) the same touch opens no new dialog, so the latest dialog is still
        // the one dismissed above.
        IvbUtil.setAdPoint(0);
        assertFalse(touchOverlay());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void feedbackIconShowsTheQqDialogAndHides() {
        GameConfig.us_qq = "10001";
        ViewGroup decor = IvbUtil.getDecorView(activity);
        int children = decor.getChildCount();
        // After the 500 ms delay the icon must be the decor view's new last child.
        FeedBackGame.postShowFeedBackIcon(activity, 500);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(children + 1, decor.getChildCount());

        View icon = decor.getChildAt(children);
        assertTrue(icon.performClick());
        // The dialog text is built from the us_qq value set at the start of the test.
        assertEquals("客服QQ : 10001", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        FeedBackGame.postHideFeedBackIcon();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, icon.getVisibility());
    }
}
