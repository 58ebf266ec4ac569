/*
 * Replacement for Umeng share's ShareAction (com.umeng.socialize), which no registry serves here.
 * Instead of a platform SDK it hands the text and image to the system share sheet; the outcome
 * reaches the listener through UMShareAPI.onActivityResult.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    static final int REQUEST_SHARE = 0x5EA;

    private final Activity activity;
    private String text;
    private UMImage image;
    SHARE_MEDIA platform = SHARE_MEDIA.MORE;
    UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    /**
     * The platform picks no target app in this stub; it only goes back to the listener. Umeng's
     * ShareAction shares through that platform's own app.
     */
    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        Uri uri = image == null ? null : image.toUri();
        if (uri != null) {
            send.setType("image/*");
            send.putExtra(Intent.EXTRA_STREAM, uri);
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        UMShareAPI.get(activity).pending = this;
        try {
            activity.startActivityForResult(Intent.createChooser(send, null), REQUEST_SHARE);
        } catch (ActivityNotFoundException e) {
            UMShareAPI.get(activity).pending = null;
            if (listener != null) {
                listener.onError(platform, e);
            }
        }
    }
}
