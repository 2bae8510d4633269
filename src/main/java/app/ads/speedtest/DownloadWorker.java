package app.ads.speedtest;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.ads.Logger;

/**
 * Downloads the server's test files one after another.
 */
public class DownloadWorker extends SpeedWorker {
    public static final String[] FILES = {"random350x350.jpg", "random500x500.jpg", "random750x750.jpg", "random1000x1000.jpg"};
    public final String baseUrl;

    public DownloadWorker(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void run() {
        long bytes = 0;
        long start = System.nanoTime();
        byte[] buffer = new byte[16384];
        try {
            for (String file : FILES) {
                HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + file).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        bytes += n;
                        instantSpeed = speed(bytes, start);
                    }
                }
            }
            finalSpeed = speed(bytes, start);
        } catch (Exception e) {
            Logger.log("download failed: " + e);
        }
        finished = true;
    }
}
