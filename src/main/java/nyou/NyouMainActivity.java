/*
 * Forwards each lifecycle callback to NyouApi after the framework's own handling, so NyouApi sees
 * create, resume, pause and destroy for this activity.
 */
package nyou;

import android.app.Activity;
import android.os.Bundle;

public class NyouMainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NyouApi.onActivityCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NyouApi.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        NyouApi.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NyouApi.onDestroy(this);
    }
}
