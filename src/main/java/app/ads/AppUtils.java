/*
 * Static helpers that open the store listing, strip accents, and throttle location and app-setting
 * refreshes. Each throttle keeps a timestamp through AppUtil. Whenever a throttle returns true it
 * also stores the current time, so a true answer starts the next waiting period.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fast.vpn.data.server.ItemAppSetting;

import java.text.Normalizer;

import common.util.AppUtil;

public class AppUtils {

    public static void openStore(Context context) {
        // The market: scheme needs an installed store app. Without one, the
        // ActivityNotFoundException falls back to the web listing with the same id from
        // getPremiumUrl.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ItemAppSetting.getInstance().getPremiumUrl())));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + ItemAppSetting.getInstance().getPremiumUrl())));
        }

    }

    // Update user location per 1 hour
    public static boolean shouldUpdateLocation() {
        // A stored 0 means no earlier check, so the first call returns true at once.
        if (AppUtil.getLong("UPDATE_GET_USER_LOCATION", 0L) == 0) {
            AppUtil.put("UPDATE_GET_USER_LOCATION", System.currentTimeMillis());
            Logger.log("updateGetUserLocationIfNeed true");
            return true;
        } else if (System.currentTimeMillis() - AppUtil.getLong("UPDATE_GET_USER_LOCATION", 0L) > (1000 * 3600)) {
            AppUtil.put("UPDATE_GET_USER_LOCATION", System.currentTimeMillis());
            Logger.log("updateGetUserLocationIfNeed true");
            return true;
        }
        Logger.log("updateGetUserLocationIfNeed false");
        return false;
    }

    // Decomposes the text and drops every non-ASCII character
    public static String removeAccents(String text) {
        try {
            // NFD splits é into e plus a combining accent. The accent is outside 0x00-0x7F, so it
            // is removed and e remains. Null input returns null.
            return text == null
                    ? null
                    : Normalizer.normalize(text, Normalizer.Form.NFD)
                    .replaceAll("[^\\x00-\\x7F]", "");
        } catch (Exception ignored) {
            return text;
        }
    }

    /**
     * Update app setting at most once per day
     */
    public static boolean shouldUpdateAppSetting() {
        if (AppUtil.getLong("UPDATE_GET_APP_SETTING", 0L) == 0) {
            AppUtil.put("UPDATE_GET_APP_SETTING", System.currentTimeMillis());
            Logger.log("updateGetAppSettingIfNeed true");
            return true;
        } else if (System.currentTimeMillis() - AppUtil.getLong("UPDATE_GET_APP_SETTING", 0L) > (1000 * 3600 * 24)) {
            AppUtil.put("UPDATE_GET_APP_SETTING", System.currentTimeMillis());
            Logger.log("updateGetAppSettingIfNeed true");
            return true;
        }
        Logger.log("updateGetAppSettingIfNeed false");
        return false;
    }

}
