/*
 * Posts a system notification for a message. When the image URL downloads and decodes, it shows a
 * big-picture notification on channel fast_Vpn_big under a fixed id. Otherwise it falls back to
 * showTextNotification, which shows a big-text notification on channel fast_Vpn. On Android O and
 * later, each path registers its channel, named after the title, before notifying. The image
 * download runs on the calling thread, and Android rejects network calls on the main thread, so
 * showNotification must be called from a background thread.
 */
package app.ads;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.core.app.NotificationCompat;

import fast.vpn.top.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Notifier {

    private static final String TAG = Notifier.class.getSimpleName();
    @SuppressWarnings("all")
    public int notificationId = 1234 + 4200;
    public Context context;

    public Notifier(Context context) {
        this.context = context;
    }

    public void showNotification(String title, String content, String time, Intent intent, String urlImage) {
        // Empty or null content posts nothing. The intent must be non-null, since its flags are
        // set next.
        if (TextUtils.isEmpty(content)) return;
        // CLEAR_TOP with SINGLE_TOP makes the tap reuse an existing instance of the target
        // activity at the top of the stack instead of stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The current time serves as a request code, so each PendingIntent gets its own code. This
        // keeps FLAG_UPDATE_CURRENT from overwriting the extras of another pending notification's
        // intent.
        PendingIntent pi = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Bitmap bigImage = null;
        // The channel id starts null; each path sets it through setChannelId before build.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, null);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        if (!TextUtils.isEmpty(urlImage)) {
            // Strings of four characters or fewer, or any string not matching Patterns.WEB_URL,
            // skip the download and show text only.
            if (urlImage == null || urlImage.length() <= 4 || !Patterns.WEB_URL.matcher(urlImage).matches()) {
                showTextNotification(builder, R.drawable.ic_status_bar, title, content, time, pi, soundUri);
            } else {
                try {
                    URL url = new URL(urlImage);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    // decodeStream returns null for undecodable data, and an IOException leaves
                    // bigImage null. Both cases lead to the text fallback below.
                    bigImage = BitmapFactory.decodeStream(is);
                    is.close();
                    conn.disconnect();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (bigImage == null) {
                    showTextNotification(builder, R.drawable.ic_status_bar, title, content, time, pi, soundUri);
                } else { // big pic style
                    NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
                    style.setBigContentTitle(title);
                    style.setSummaryText(Html.fromHtml(content).toString());
                    style.bigPicture(bigImage);
                    style.bigLargeIcon(bigImage);
                    // The setWhen(timeInMillis) call below overrides the current time. If time
                    // fails to parse, the notification keeps the current time.
                    long timeInMillis = System.currentTimeMillis();
                    NotificationCompat.Builder b = builder.setSmallIcon(R.drawable.ic_status_bar)
                            .setTicker(title)
                            .setWhen(System.currentTimeMillis())
                            .setAutoCancel(true)
                            .setContentTitle(title)
                            .setContentIntent(pi)
                            .setSound(soundUri).setStyle(style);

                    // Parsing uses the device's default time zone and locale.
                    SimpleDateFormat dfm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        Date date = dfm.parse(time);
                        timeInMillis = date.getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // The downloaded bitmap also becomes the large icon, and the channel id
                    // matches the channel created below.
                    Notification notification = b
                            .setWhen(timeInMillis)
                            .setSmallIcon(R.drawable.ic_status_bar)
                            .setLargeIcon(bigImage)
                            .setContentText(content).setChannelId("fast_Vpn_big").build();
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // NotificationChannel exists only from API 26. Creating a channel id that
                    // already exists is allowed, and older versions ignore the channel id.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel notificationChannel = new NotificationChannel("fast_Vpn_big", title, NotificationManager.IMPORTANCE_HIGH);
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                    notificationManager.notify(notificationId, notification);
                }
            }
        } else {
            showTextNotification(builder, R.drawable.ic_status_bar, title, content, time, pi, soundUri);
        }
    }

    /**
     * Fills the given builder with a BigTextStyle so long content expands in full, stamps it with
     * the current time and builds it. Callers must pass a builder they do not reuse.
     */
    public final void showTextNotification(NotificationCompat.Builder builder, int smallIcon, String title, String content, String time, PendingIntent pi, Uri soundUri) {
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(content);

        final NotificationCompat.Builder b = builder.setSmallIcon(smallIcon)
                .setTicker(title)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentIntent(pi)
                .setSound(soundUri).setStyle(style);
        Notification notification = b.setChannelId("fast_Vpn").setContentText(content).build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("fast_Vpn", title, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The current time as id gives each text notification its own slot, so earlier ones stay
        // visible. The int cast keeps only the low 32 bits.
        notificationManager.notify((int) System.currentTimeMillis(), notification);
    }
}
