/*
 * Writes debug lines to the Android log, tagged with the simple class name, method name and line
 * number of one stack frame. Nothing is written until debug is set to true.
 */
package app.ads;

import android.util.Log;

public class Logger {
    public static boolean debug;
    public static void log(String message) {
        if(!debug) {
            return;
        }
        int loc = 3;
        // The frame index is fixed at 3, so calling log through an extra helper method shifts
        // which caller is reported. The class name is cut after its last dot, so
        // app.ads.NativeAdManager becomes NativeAdManager.
        String className = Thread.currentThread().getStackTrace()[loc].getClassName();
        Log.d("Logger == " + className.substring(className.lastIndexOf(".") + 1) + "."+ Thread.currentThread().getStackTrace()[loc].getMethodName() + "() : Line="+ Thread.currentThread().getStackTrace()[loc].getLineNumber(), message);
    }

    public static void log(String logTag, String message) {
        if(!debug) {
            return;
        }
        int loc = 3;
        String className = Thread.currentThread().getStackTrace()[loc].getClassName();
        Log.d(logTag, className.substring(className.lastIndexOf(".") + 1) + "."+ Thread.currentThread().getStackTrace()[loc].getMethodName() + "() : Line="+ Thread.currentThread().getStackTrace()[loc].getLineNumber() + " message=" + message);
    }
}
