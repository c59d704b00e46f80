/*
 * Collects a notice's id, channel, text and tap action through setters, then builds a Notification
 * from them with the app name as title and a fixed small icon. The code that posts it reads the id
 * and channel back.
 */
package common;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.candroidire.projects.ctsknow.R;

/** One notice of the app: its id, channel, text and the page a tap opens. */
public class NotificationBuilder {
    private int id;
    private String channelId;
    private String content;
    private PendingIntent contentIntent;

    public void setId(int id) {
        this.id = id;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentIntent(PendingIntent contentIntent) {
        this.contentIntent = contentIntent;
    }

    public int getId() {
        return id;
    }

    public String getChannelId() {
        return channelId;
    }

    /**
     * On Android 8 and later the notice only shows if its channel already exists, and build does
     * not create it. Auto-cancel removes the notice once it is tapped.
     */
    public Notification build(Context context) {
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_sun)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(content)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
    }
}
