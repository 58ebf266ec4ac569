/*
 * Downloads an update APK in the background and then offers it for installation. A start intent
 * carries the UpgradeInfo under the key upgrade, and download fetches the file into the cache
 * directory. The OkGo callbacks drive the rest: onStart posts a custom ongoing notification, each
 * progress event rewrites that same notification, success passes the file to install, and an error
 * removes the notification and stops the service. mNotification is shared by all of these steps
 * and exists only after showNotification has run.
 */
package com.normevex.sleepbutler.model.upgrade;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.Utils;

import java.io.File;

public class UpgradeService extends Service {
    /**
     * Built once in showNotification. Progress and install updates edit its contentView and repost
     * it under the same id, so each update replaces this one notification.
     */
    private Notification mNotification;

    /**
     * Stays set after a download starts and is cleared only on error. While it is set, further
     * start commands are ignored.
     */
    private UpgradeInfo mUpgrade;

    public UpgradeService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated starts do not open a second download, and a null intent starts nothing.
        if (mUpgrade == null && intent != null) {
            mUpgrade = (UpgradeInfo) intent.getSerializableExtra("upgrade");
            download();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void showNotification() {
        String channelName = getString(R.string.download_apk);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O on. The same channel id is used by the
        // builder and by both isNotify checks, so these must stay in step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("com.normevex.sleepbutler.upgrade.download", channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationChannel.enableLights(true);
            notificationChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        RemoteViews remoteView = new RemoteViews(getPackageName(), R.layout.view_upgrade_notifycation);
        String version = "v" + mUpgrade.getVersion();
        remoteView.setTextViewText(R.id.version, version);
        remoteView.setTextViewText(R.id.new_version, version);

        // No default sound, lights or vibration, and alert only once, so progress reposts stay
        // silent. The notification is ongoing so it stays in place during the download.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "com.normevex.sleepbutler.upgrade.download")
                .setCustomContentView(remoteView)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setDefaults(0)
                .setVibrate(null)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        mNotification = builder.build();
        // Progress updates, the install update and the error cancel all use this same id.
        notificationManager.notify(178, mNotification);

        // When AppUtils.isNotify reports false for the download channel, a broadcast with the
        // app's upgrade-notification action is also sent.
        if (!AppUtils.isNotify(this, "com.normevex.sleepbutler.upgrade.download")) {
            Intent intent = new Intent("com.normevex.sleepbutler.action.upgrade.notification");
            sendBroadcast(intent);
        }
    }

    private void download() {
        File dir = getCacheDir();
        // The APK is saved as cacheDir/upgrade/temp.apk, and every download uses that same path.
        File upgrade = new File(dir, "upgrade");
        OkGo.<File>get(mUpgrade.getLink())
                .execute(new FileCallback(upgrade.getPath(), "temp.apk") {

                    @Override
                    public void onSuccess(Response<File> response) {
                        install(response.body());
                    }

                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        showNotification();
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        updateNotification(progress);
                    }

                    @Override
                    public void onError(Response<File> response) {
                        // The notification was posted as ongoing, so it is cancelled explicitly
                        // here. Clearing mUpgrade lets a later start command retry the download.
                        super.onError(response);
                        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancel(178);
                        mUpgrade = null;
                        stopSelf();
                    }
                });
    }

    private void updateNotification(Progress p) {
        // fraction runs from 0 to 1, and the cast truncates, so 0.456 gives 45 and the text 45%.
        int current = (int) (p.fraction * 100);
        String progress = String.format("%s/%s", Utils.formatFileSize(p.currentSize), Utils.formatFileSize(p.totalSize));

        // Edits the RemoteViews built in showNotification, so this relies on onStart having run
        // before any progress callback.
        RemoteViews remoteView = mNotification.contentView;
        remoteView.setProgressBar(R.id.progress, 100, current, false);
        remoteView.setTextViewText(R.id.current, current + "%");
        remoteView.setTextViewText(R.id.size, progress);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(178, mNotification);
    }

    private void install(File apk) {
        // When isNotify is true, the user installs by tapping the notification; otherwise the
        // system installer opens at once.
        if (AppUtils.isNotify(this, "com.normevex.sleepbutler.upgrade.download")) {
            updateNotification(apk);
        } else {
            // The file is exposed through the app's FileProvider authority with a read grant for
            // the installer. FLAG_ACTIVITY_NEW_TASK is required to start an activity from a
            // Service context.
            Uri apkUri = FileProvider.getUriForFile(this, "com.normevex.sleepbutler.fileprovider", apk);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            startActivity(intent);
        }
    }

    private void updateNotification(File apkFile) {
        Uri apkUri = FileProvider.getUriForFile(this, "com.normevex.sleepbutler.fileprovider", apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");

        // FLAG_IMMUTABLE exists only from API 23, so older versions get a one-shot intent instead.
        int pendingFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_ONE_SHOT;
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, pendingFlags);

        mNotification.contentIntent = pendingIntent;
        // Plain assignment replaces all flags. This drops the ongoing flag, so the finished
        // notification can be dismissed and closes when tapped.
        mNotification.flags = NotificationCompat.FLAG_AUTO_CANCEL;
        RemoteViews remoteView = mNotification.contentView;
        // Swaps the layout's download view for its install view.
        remoteView.setViewVisibility(R.id.download, View.INVISIBLE);
        remoteView.setViewVisibility(R.id.install, View.VISIBLE);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(178, mNotification);

        // The service stops once the notification carries the install action.
        stopSelf();
    }
}
