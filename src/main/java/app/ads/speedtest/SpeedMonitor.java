package app.ads.speedtest;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.ads.Logger;

/**
 * Fetches the client's position and the speed-test server list. serverDetails holds latitude,
 * longitude, name, country, sponsor and host of each server, by id.
 */
public class SpeedMonitor extends Thread {
    public volatile boolean finished = false;
    public HashMap<Integer, String> serverUrls = new HashMap<>();
    public HashMap<Integer, List<String>> serverDetails = new HashMap<>();
    public double latitude = 0;
    public double longitude = 0;

    @Override
    public void run() {
        try (InputStream config = new URL("http://www.speedtest.net/speedtest-config.php").openStream();
             InputStream servers = new URL("http://www.speedtest.net/speedtest-servers-static.php").openStream()) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(config, null);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("client")) {
                    latitude = Double.parseDouble(parser.getAttributeValue(null, "lat"));
                    longitude = Double.parseDouble(parser.getAttributeValue(null, "lon"));
                }
            }
            parser.setInput(servers, null);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("server")) {
                    int id = Integer.parseInt(parser.getAttributeValue(null, "id"));
                    serverUrls.put(id, parser.getAttributeValue(null, "url"));
                    serverDetails.put(id, Arrays.asList(parser.getAttributeValue(null, "lat"), parser.getAttributeValue(null, "lon"),
                            parser.getAttributeValue(null, "name"), parser.getAttributeValue(null, "country"),
                            parser.getAttributeValue(null, "sponsor"), parser.getAttributeValue(null, "host")));
                }
            }
            finished = true;
        } catch (Exception e) {
            Logger.log("speed test servers not found: " + e);
        }
    }
}
