/*
 * Reads and writes typed values in the private "gamelib" SharedPreferences file.
 */
package gamelib.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtil {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("gamelib", Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getValue(Context context, String key, T defValue) {
        Object value = prefs(context).getAll().get(key);
        // The cast is unchecked. A stored value whose type differs from defValue fails with
        // ClassCastException where the caller uses it, not here.
        return value == null ? defValue : (T) value;
    }

    public static <T> void saveValue(Context context, String key, T value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // Only Integer, Long and Boolean are written. Any other value, including a String or null,
        // applies an edit that changes nothing.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        }
        editor.apply();
    }
}
