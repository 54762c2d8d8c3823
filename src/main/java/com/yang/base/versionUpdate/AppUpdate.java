/*
 * Shows a non-cancelable update dialog as soon as it is constructed, downloads a new APK into the
 * app's files directory through DownloadUtil, and reports progress both in the dialog and in a
 * notification. Download callbacks arrive on OkHttp's thread; they store progress in the shared
 * field num and post to handler, which redraws the dialog from whatever value num holds when the
 * message runs. On success the download notification is cancelled, the installer is started and
 * also attached to a second notification, and the dialog's button becomes an install button.
 * updateApp must be called after construction to start the download.
 */
package com.yang.base.versionUpdate;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.yang.base.R;
import com.yang.base.base.BaseApp;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.log.LogUtil;
import com.yang.base.widget.CustomizedProgressBar;
import com.yang.base.widget.dialog.BaseDialog;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 说明：App更新下载
 */
public class AppUpdate {
    /* 保存版本更新文件的路径：应用私有目录，别的应用无法替换其中的安装包 */
    public final static String savePath = BaseApp.getAppContext().getFilesDir().getPath() + "/yaoyaole/";
    /* 版本更新的文件名字 */
    public final static String saveFileName = "yaoyaole.apk";

    /**
     * The context is held weakly, and every dialog, notification and install step reads it through
     * get().
     */
    private WeakReference<Context> mWeakReference = null;
    private NotificationManager mNotificationManager = null;
    private NotificationCompat.Builder mBuilder = null;
    // 下載通知栏的id
    private final int download_notify_id = 2070;
    // 安装通知栏的id
    private final int install_notify_id = 4387;
    // 通知栏完成下载之前，最后一次更新下载完成比
    private int lastProgress = 0;
    private final int minProgress = 10;
    private int mCount = 0;

    /**
     * 下载，安装dialog
     */
    private BaseDialog mUpdateDialog;
    /**
     * Its maximum is set to 100 in initUpdateDialog and it is fed directly from num.
     */
    private CustomizedProgressBar customizedProgressBar;
    /**
     * 正在下载
     */
    private TextView mTvtDataIntegrity;
    /**
     * 确认
     */
    private Button tv_confrim;


    private String version;
    private String time;
    private String content;
    private String size;
    /**
     * Shared between the download callbacks and handler: -1 marks failure, 0 to 100 is the
     * percent, and 100 also means finished.
     */
    private int num;

    /**
     * Constructing the object already shows the dialog, but nothing is downloaded until updateApp
     * is called.
     */
    public AppUpdate(Context context, String version, String time, String content, String size) {
        this.mWeakReference = new WeakReference<>(context);
        this.version = version;
        this.time = time;
        this.content = content;
        this.size = size;
        initUpdateDialog();
    }

    //更新App
    public void updateApp(String downLoadUrl) {
        // 判断文件夹是否存在, 若不存在,先创建文件夹
        File file = new File(savePath);
        if (!file.exists())
            file.mkdirs();

        // 先将原来的已下载的apk文件删除
        File updateFile = new File(savePath + saveFileName);
        // Deleting first means no APK from an earlier run remains at the path installApk checks.
        if (updateFile.exists()) {
            updateFile.delete();
        }

        // 开始下载
        if (CheckUtil.isNotEmpty(downLoadUrl)) {
            // With an empty URL the dialog stays open and no download or progress follows.
            downloadNewVersionApk(downLoadUrl);
        }
    }

    /**
     * 初始化并显示下载、安装dialog
     */
    private void initUpdateDialog() {
        mUpdateDialog = new BaseDialog(mWeakReference.get()) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_home_sdkasl;
            }
        };
        // Neither the back key nor an outside tap closes the dialog until handler re-enables both
        // on failure.
        mUpdateDialog.setCanCancelBack(false);
        mUpdateDialog.setCanCancel(false);
        mUpdateDialog.setGravity(Gravity.CENTER);
        mUpdateDialog.setAnimation(R.style.DialogCentreAnim);
        mUpdateDialog.show();
        customizedProgressBar = (CustomizedProgressBar) mUpdateDialog.getView(R.id.progress);
        mTvtDataIntegrity = (TextView) mUpdateDialog.getView(R.id.tv_data_integrity);
        tv_confrim = (Button) mUpdateDialog.getView(R.id.tv_data_confrim);
        TextView tv_data_size = (TextView) mUpdateDialog.getView(R.id.tv_data_size);
        TextView tv_data_version = (TextView) mUpdateDialog.getView(R.id.tv_data_version);
        TextView tv_data_time = (TextView) mUpdateDialog.getView(R.id.tv_data_time);
        TextView tv_data_content = (TextView) mUpdateDialog.getView(R.id.tv_data_content);

        // Each header line is filled only when its value is non-empty, so a missing field keeps
        // the layout's default text.
        if (!CheckUtil.isEmpty(version))
            tv_data_version.setText("版本：" + version);
        if (!CheckUtil.isEmpty(size))
            tv_data_size.setText("大小：" + size);
        if (!CheckUtil.isEmpty(time))
            tv_data_time.setText("更新时间：" + time);
        if (!CheckUtil.isEmpty(content))
            tv_data_content.setText(content);
        // A maximum of 100 matches the percent values DownloadUtil reports, so num maps straight
        // onto the bar.
        customizedProgressBar.setMaxCount(100);
        tv_confrim.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Log.e("TAGTAG", "123");
                // The button text works as the state flag: it reads "安装" only after handler has
                // seen num equal to 100, so taps during the download do nothing.
                if (tv_confrim.getText().toString().trim().equals("安装")) {
                    showDownLoadSucceseDialog(savePath + saveFileName);
                }

            }
        });
    }

    /**
     * 开始下载
     *
     * @param url 下载地址
     */
    void downloadNewVersionApk(String url) {
        // "yaoyaole" names the subfolder under the files directory; together with DownloadUtil's
        // fixed file name, the APK lands at savePath + saveFileName, the same path used for
        // installing.
        DownloadUtil.getInstance().download(url, "yaoyaole", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                Log.e("TAGTAG", "下载成功");
                //刷新通知栏
                hideNotification(download_notify_id);
                // Setting num before posting makes handler draw 100% and switch the button even
                // when progress never reached 100, as happens with an unknown content length.
                num = 100;
                handler.sendEmptyMessage(0);
                // Runs on the download thread right after posting, so the installer starts without
                // a button tap.
                showDownLoadSucceseDialog(savePath + saveFileName);
            }

            @Override
            public void onDownloading(int progress) {
                showNotice(progress);
                LogUtil.e("TAGTAG：" + progress);
                num = progress;
                // Every chunk posts a delayed message, but all of them read num when they run, so
                // several pending messages just redraw the latest value.
                handler.sendEmptyMessageDelayed(0, 100);//100毫秒刷新
            }

            @Override
            public void onDownloadFailed() {
                Log.e("TAGTAG", "下载失败");
                //刷新通知栏
                hideNotification(download_notify_id);
                // 提示失败，并允许关闭对话框
                num = -1;
                handler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * 下载文件更新通知栏
     *
     * @param progress 当前进度
     */
    public void showNotice(int progress) {
        // 相差到10进行更新
        if (progress < lastProgress * 10) return;

        // lastProgress counts the notifications posted, and the threshold is ten times it: the
        // first call with 0 passes (0 < 0 is false), then 10, 20 and so on; with lastProgress 2,
        // progress 15 is skipped and 23 is posted, raising the threshold to 30, which gives at
        // most eleven updates per download.
        lastProgress++;

        mNotificationManager = getNotificationManager();
        mBuilder = buildDownloadNotification(progress);
        mNotificationManager.notify(download_notify_id, mBuilder.build());
    }

    /**
     * The system service is looked up once and then cached in mNotificationManager.
     */
    public NotificationManager getNotificationManager() {
        if (mNotificationManager == null)
            mNotificationManager = (NotificationManager) mWeakReference.get().getSystemService(Context.NOTIFICATION_SERVICE);

        return mNotificationManager;
    }

    private NotificationCompat.Builder buildDownloadNotification(int progress) {
        // Later calls only move the bar on the existing builder, keeping the title and timestamp
        // from the first build.
        if (mBuilder != null) {
            mBuilder.setProgress(100, progress, false);
            return mBuilder;
        }

        long when = System.currentTimeMillis();
        mBuilder = new NotificationCompat.Builder(mWeakReference.get());
        // Ongoing keeps the notification from being swiped away until hideNotification cancels it
        // on success or failure.
        mBuilder.setContentTitle(mWeakReference.get().getString(R.string.app_name) + " 正在下载新版本").setWhen(when).setSmallIcon(R.mipmap.logo).setOngoing(true).setProgress(100, 0, false);

        return mBuilder;
    }

    /**
     * 取消通知栏
     */
    public void hideNotification(int downloadNotifyId) {
        mNotificationManager = getNotificationManager();
        // The download and install notifications use separate ids, so cancelling one leaves the
        // other untouched.
        mNotificationManager.cancel(downloadNotifyId);
    }

    /**
     * 下载完成
     *
     * @param path 文件路径
     */
    void showDownLoadSucceseDialog(final String path) {
        // This only posts the install notification; the dialog itself is updated by handler.
        showInstallNotifycation(path);
    }

    /**
     * apk下载成功后更改通知栏,提供安装
     *
     * @param path 文件路径
     */
    public void showInstallNotifycation(String path) {
        mNotificationManager = getNotificationManager();
        mBuilder = buildInstallNotification(path);
        // A null builder means the file or the intent was unavailable, so nothing is posted.
        if (mBuilder != null)
            mNotificationManager.notify(install_notify_id, mBuilder.build());
    }

    /** 安装包不存在或无法生成安装用的Intent时返回null，不提示安装 */
    private NotificationCompat.Builder buildInstallNotification(String path) {
        Intent intent = installApk(mWeakReference.get(), path);
        if (intent == null)
            return null;
        // FLAG_ONE_SHOT lets this intent fire only once, and setAutoCancel below removes the
        // notification when it is tapped.
        PendingIntent contentIntent = PendingIntent.getActivity(mWeakReference.get(), 0, intent, PendingIntent.FLAG_ONE_SHOT);

        long when = System.currentTimeMillis();
        mBuilder = new NotificationCompat.Builder(mWeakReference.get());
        mBuilder.setContentTitle(mWeakReference.get().getString(R.string.app_name) + "新版本已下载完成").setContentText("点击进行安装").setWhen(when).setSmallIcon(R.mipmap.logo).setAutoCancel(true).setOngoing(false).setContentIntent(contentIntent).setTicker(mWeakReference.get().getString(R.string.app_name) + "新版本已下载完成").setDefaults(Notification.DEFAULT_VIBRATE);

        return mBuilder;
    }

    /**
     * 安装apk
     *
     * @param filePath 文件路径
     * @return 安装用的Intent，文件不存在或出错时为null
     */
    private Intent installApk(Context context, String filePath) {
        try {
            File file = new File(filePath);

            if (!file.exists()) {
                Log.e("--Apk不存在--", "installApk: ");
                return null;
            }

            //调用系统安装程序安装APK
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // From Android 7 (N) on, a file URI cannot be handed to another app, so the APK is
            // exposed through FileProvider with a temporary read grant; the authority string has
            // to match a provider declared for the app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(context, "com.jiarui.yaoyaole.fileprovider", file);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                //私有目录中的文件须对系统安装程序可读（只读）
                file.getParentFile().setExecutable(true, false);
                // The executable bit on the folder lets other apps traverse into it, which a
                // readable file alone does not give.
                file.setReadable(true, false);
                //文件作为数据源
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                //为这个新apk开启一个新的activity栈
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            //开始安装
            context.startActivity(intent);
            // The intent is returned after being started, so the same installer launch is also
            // wired into the notification.
            return intent;
        } catch (Exception ex) {
            // Any exception, including FileProvider rejecting the path, ends as null and no
            // install notification is posted.
            ex.printStackTrace();
            return null;
        }
    }


    /**
     * Created without a Looper argument, it binds to the thread that constructs AppUpdate;
     * overriding dispatchMessage handles every message the same way, whatever its what value.
     */
    Handler handler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            // A failure only rewrites the status and makes the dialog closable; the bar keeps its
            // last value.
            if (num < 0) {
                mTvtDataIntegrity.setText("下载失败");
                mUpdateDialog.setCanCancelBack(true);
                mUpdateDialog.setCanCancel(true);
                return;
            }
            customizedProgressBar.setCurrentCount(num);
            mTvtDataIntegrity.setText("下载中" + num + "%");
            // At 100 the status is overwritten with the finished text and the button gets the text
            // the click listener looks for.
            if (num == 100) {
                tv_confrim.setText("安装");
                mTvtDataIntegrity.setText("已下载" + num + "%");
            }
        }
    };
}
