package app.server;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fast.vpn.activity.server.ServerActivity;
import com.fast.vpn.activity.server.ServerActivity_ViewBinding;

public class ServerClickListener extends DebouncingOnClickListener {
    public final ServerActivity activity;

    public ServerClickListener(ServerActivity_ViewBinding binding, ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
