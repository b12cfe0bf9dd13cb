package gamelib.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import gamelib.GameApi;

public class IvbUtil {
    static Activity mActivity;

    static InVisibleBtn ivbHint;

    public static void initIvbs(final Activity activity, long delay) {
        mActivity = activity;
        ivbHint = new InVisibleBtn(activity);
        ivbHint.setLayoutParams(px2dip(activity, LayoutUtil.getBannerWidth(activity)), 100,
                Gravity.BOTTOM, new int[]{0, 0, 0, 54});
        ivbHint.adPoint = 7;

        Handler handler = new Handler(activity.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getDecorView(mActivity).addView(ivbHint);
            }
        }, delay);
    }

    public static void setAdPoint(int adPoint){
        ivbHint.adPoint = adPoint;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Activity context, int pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static ViewGroup getDecorView(Activity activity) {
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    static class InVisibleBtn extends FrameLayout {
        private static final String Tag = "InadvisableBen";

        public int adPoint = -1;

        public InVisibleBtn(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public InVisibleBtn(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public InVisibleBtn(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            Log.e(Tag, "dispatchTouchEvent");
            return super.dispatchTouchEvent(ev);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            Log.e(Tag, "onInterceptTouchEvent");
            return super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            Log.e(Tag, "onTouchEvent");
            super.onTouchEvent(event);
            if (adPoint > 0 && GameApi.rateShowAds(adPoint)) {
                GameApi.postShowInter();
            }
            return false;
        }

        public void setLayoutParams(int width, int height, int gravity, int[] margins){
            width = dip2px(getContext(), width);
            height = dip2px(getContext(), height);
            for(int i=0; i<4; i++){
                margins[i] = dip2px(getContext(), margins[i]);
            }
            LayoutParams lp = new LayoutParams(width, height);
            lp.gravity = gravity;
            lp.setMargins(margins[0], margins[1], margins[2], margins[3]);
            setLayoutParams(lp);

            if(!OtherADS.proAdSwitch){
                setBackgroundColor(Color.parseColor("#88888888"));
            }
        }
    }
}
