/*
 * Three unrelated helpers. nullChecker is an instance method and needs a Utils object; the others
 * are static.
 */
package com.cz.APlusPlayerTV.Utlis;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class Utils {

    /** Turns null and the text "null" into "". */
    public String nullChecker(String value) {
        // The comparison uses equals, so only the exact lowercase text "null" is blanked.
        return value == null || value.equals("null") ? "" : value;
    }

    /** True when the connectivity service reports a connected network. */
    public static boolean checkConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when there is no active network, and the null check
        // turns that into false.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void displayToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
