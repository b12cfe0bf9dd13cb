/*
 * Builds an orange "客服" square and shows it on the activity's decor view when asked. The
 * constructor only sets the text, colours and layout. postShowView attaches the view on the UI
 * thread the first time and makes it visible. postHideView sets it GONE but leaves it attached, so
 * a later show reuses the same view.
 */
package gamelib.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import gamelib.util.IvbUtil;

/**
 * 悬浮图标：屏幕右侧，size.x像素的方块，位于屏幕高度的1/size.y处
 **/
public class DrawableViewHolder {
    Activity mActivity;
    TextView mView;

    public DrawableViewHolder(Activity activity, Point size) {
        mActivity = activity;
        mView = new TextView(activity);
        mView.setText("客服");
        mView.setTextColor(Color.WHITE);
        mView.setGravity(Gravity.CENTER);
        mView.setBackgroundColor(Color.parseColor("#FF6F00"));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size.x, size.x, Gravity.RIGHT | Gravity.TOP);
        // size.y is a divisor. On a 2000-pixel-high screen with size.y 4 the top margin is 500. A
        // size.y of 0 throws ArithmeticException.
        lp.topMargin = activity.getResources().getDisplayMetrics().heightPixels / size.y;
        mView.setLayoutParams(lp);
    }

    public void setOnClick(View.OnClickListener listener) {
        mView.setOnClickListener(listener);
    }

    public void postShowView() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The parent check stops repeated shows from adding the view twice, which addView
                // would reject.
                if (mView.getParent() == null) {
                    IvbUtil.getDecorView(mActivity).addView(mView);
                }
                mView.setVisibility(View.VISIBLE);
            }
        });
    }

    public void postHideView() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mView.setVisibility(View.GONE);
            }
        });
    }
}
