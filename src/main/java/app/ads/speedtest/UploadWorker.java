package app.ads.speedtest;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

import app.ads.Logger;

/**
 * Posts blocks of random bytes to the server's upload URL.
 */
public class UploadWorker extends SpeedWorker {
    public static final int BLOCKS = 4;
    public static final int BLOCK_SIZE = 256 * 1024;
    public final String url;

    public UploadWorker(String url) {
        this.url = url;
    }

    @Override
    public void run() {
        byte[] block = new byte[BLOCK_SIZE];
        new Random().nextBytes(block);
        long bytes = 0;
        long start = System.nanoTime();
        try {
            for (int i = 0; i < BLOCKS; i++) {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(BLOCK_SIZE);
                try (OutputStream out = connection.getOutputStream()) {
                    for (int off = 0; off < BLOCK_SIZE; off += 16384) {
                        out.write(block, off, 16384);
                        bytes += 16384;
                        instantSpeed = speed(bytes, start);
                    }
                }
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IllegalStateException("upload answered " + connection.getResponseCode());
                }
            }
            finalSpeed = speed(bytes, start);
        } catch (Exception e) {
            Logger.log("upload failed: " + e);
        }
        finished = true;
    }
}
