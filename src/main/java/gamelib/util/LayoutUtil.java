/*
 * Pixel helpers: the banner width is the full display width, and dip conversion delegates to
 * IvbUtil.
 */
package gamelib.util;

import android.app.Activity;
import android.content.Context;

public class LayoutUtil {
    public static int getBannerWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        return IvbUtil.dip2px(context, dpValue);
    }
}
