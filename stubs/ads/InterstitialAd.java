// Stand-in for the interstitial ad network (an ad service, not rebuilt): a plain dialog in place of the ad.
package ads;

import android.app.Activity;
import android.app.AlertDialog;

public class InterstitialAd {
    public static void show(Activity activity) {
        new AlertDialog.Builder(activity).setMessage("广告")
                .setPositiveButton("关闭", null)
                .show();
    }
}
