// Stand-in for the remote-config service: only the members this app calls. Defaults come from the app's XML
// defaults file; fetch() reads a JSON object of values from the URL in the system property "remoteconfig.url"
// (the stand-in server serves one) and fails when none is set or it cannot be read.
package app.lib.remote.config;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;
import android.os.AsyncTask;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RemoteConfig {
    private static RemoteConfig instance;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> values = new HashMap<>();

    public static synchronized RemoteConfig getInstance() {
        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }

    public void setDefaults(int xmlResId) throws Exception {
        XmlResourceParser parser = ActivityThread.currentApplication().getResources().getXml(xmlResId);
        String key = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && parser.getName().equals("key")) {
                key = parser.nextText();
            } else if (event == XmlPullParser.START_TAG && parser.getName().equals("value")) {
                defaults.put(key, parser.nextText());
            }
        }
    }

    public Task<Void> fetch() {
        return Tasks.call(AsyncTask.THREAD_POOL_EXECUTOR, () -> {
            String url = System.getProperty("remoteconfig.url");
            if (url == null) {
                throw new IllegalStateException("remote config not reachable");
            }
            try (InputStream in = new URL(url).openStream()) {
                JSONObject fetched = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                for (Iterator<String> keys = fetched.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    values.put(key, fetched.getString(key));
                }
            }
            return null;
        });
    }

    public String getString(String key) {
        return values.containsKey(key) ? values.get(key) : defaults.getOrDefault(key, "");
    }
}
