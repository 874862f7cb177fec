package cn.sharesdk.framework;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;

import com.mob.MobSDK;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's Platform (not served by the registry). The platforms' own apps and
 * accounts are not here, so share() hands the title, text and link to Android's share sheet and
 * reports to the listener: onComplete once the user chose a target in the sheet (its IntentSender
 * reports the choice), nothing when the sheet is dismissed, onError when nothing could take it
 * (or no context was set up).
 */
public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    /** The action reported to the listener for a share. */
    public static final int ACTION_SHARE = 9;
    private static final String CHOSEN = "cn.sharesdk.framework.CHOSEN";
    /** The share whose sheet is open: a dismissed sheet never reports, the next share replaces it. */
    private static Platform waiting;
    /** The context the receiver of the sheets' choices is registered on, once. */
    private static Context registered;
    private static final BroadcastReceiver RECEIVER = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Platform p = waiting;
            waiting = null;
            if (p != null && p.listener != null) {
                p.listener.onComplete(p, ACTION_SHARE, new HashMap<String, Object>());
            }
        }
    };

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        Context c = MobSDK.getContext();
        try {
            if (c == null) {
                throw new IllegalStateException("MobSDK.init was not called");
            }
            StringBuilder text = new StringBuilder();
            append(text, params.title);
            append(text, params.text);
            append(text, params.url != null ? params.url : params.titleUrl);
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            if (params.title != null) {
                send.putExtra(Intent.EXTRA_SUBJECT, params.title);
            }
            send.putExtra(Intent.EXTRA_TEXT, text.toString());
            if (registered != c) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    c.registerReceiver(RECEIVER, new IntentFilter(CHOSEN), Context.RECEIVER_NOT_EXPORTED);
                } else {
                    c.registerReceiver(RECEIVER, new IntentFilter(CHOSEN));
                }
                registered = c;
            }
            waiting = this;
            PendingIntent chosen = PendingIntent.getBroadcast(c, 0, new Intent(CHOSEN).setPackage(c.getPackageName()),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            Intent chooser = Intent.createChooser(send, params.title, chosen.getIntentSender());
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            c.startActivity(chooser);
        } catch (RuntimeException e) {
            if (listener != null) {
                listener.onError(this, ACTION_SHARE, e);
            }
        }
    }

    private static void append(StringBuilder sb, String part) {
        if (part != null && !part.isEmpty()) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(part);
        }
    }

    /** What to share. */
    public static class ShareParams {
        String title;
        String text;
        String imageUrl;
        String url;
        String titleUrl;
        int shareType;
        Bitmap imageData;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }
    }
}
