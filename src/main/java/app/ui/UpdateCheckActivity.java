/*
 * Activity base that checks the shared app settings on creation and starts UpdateActivity when a
 * forced update applies. The other lifecycle methods only call through to their super methods.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fast.vpn.activity.update.UpdateActivity;
import com.fast.vpn.data.server.ItemAppSetting;

public class UpdateCheckActivity extends AppCompatActivity {
    public Activity activity = this;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // open the update screen when the required version is newer than this build
        if (40 < ItemAppSetting.getInstance().getAndroidForceUpdate()) {
            startActivity(new Intent(this.activity, UpdateActivity.class));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
