/*
 * Returns the Android message text held by the ItemAppSetting singleton.
 */
package app.ads;

import com.fast.vpn.data.server.ItemAppSetting;

public class MessageProvider {
    public String getAndroidMessage() {
        return ItemAppSetting.getInstance().getAndroidMsg();
    }
}
