package app.vpn.core;

import androidx.annotation.NonNull;

import com.fast.vpn.FastVpnApplication;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.ads.Logger;

/**
 * Logs the outcome of subscribing to the "all" topic.
 */
public class FirebaseTopicListener implements OnCompleteListener<Void> {
    public FirebaseTopicListener(FastVpnApplication application) {
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        Logger.log("subscribe topic all: " + (task.isSuccessful() ? "done" : "failed"));
    }
}
