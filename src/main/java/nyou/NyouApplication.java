/*
 * When the process starts, hands this Application to NyouApi.onAppCreate.
 */
package nyou;

import android.app.Application;

public class NyouApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        NyouApi.onAppCreate(this);
    }
}
