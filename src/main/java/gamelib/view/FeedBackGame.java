package gamelib.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Point;
import android.os.Handler;
import android.view.View;

import gamelib.GameConfig;
import gamelib.util.LayoutUtil;

public class FeedBackGame {


    public static void postShowFeedBackIcon(final Activity activity, long delay) {
        if (dvh == null) {
            int width = LayoutUtil.dip2px(activity, 60);
            dvh = new DrawableViewHolder(activity, new Point(width, 3));
            dvh.setOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(activity).setMessage("客服QQ : " + GameConfig.us_qq)
                            .setPositiveButton("确定", null)
                            .show();
                }
            });
        }

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dvh.postShowView();
            }
        }, delay);
    }

    public static void postHideFeedBackIcon() {
        dvh.postHideView();
    }

    static DrawableViewHolder dvh;
}
