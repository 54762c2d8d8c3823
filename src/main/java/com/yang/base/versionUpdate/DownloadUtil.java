/*
 * Downloads a URL asynchronously with OkHttp and streams the body into a fixed-name file under the
 * app's files directory, reporting percent progress, success or failure to a listener. A lazily
 * created singleton shares one OkHttpClient across calls. Listener methods run on OkHttp's
 * callback thread, not on the caller's.
 */
package com.yang.base.versionUpdate;

import android.support.annotation.NonNull;

import com.yang.base.base.BaseApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {
    private static DownloadUtil mDownloadUtil;
    private final OkHttpClient okHttpClient;

    /**
     * Created on the first call and reused afterwards.
     */
    public static DownloadUtil getInstance() {
        if (mDownloadUtil == null) {
            mDownloadUtil = new DownloadUtil();
        }
        return mDownloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * @param url      下载连接
     * @param saveDir  储存下载文件的目录名
     * @param listener 下载监听
     */
    public void download(final String url, final String saveDir, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        // enqueue returns at once; all further work happens in the callbacks below.
        okHttpClient.newCall(request).enqueue(new Callback() {
            // Network errors, timeouts and cancellation arrive here before any file is touched.
            @Override
            public void onFailure(Call call, IOException e) {
                // 下载失败
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                String savePath = isExistDir(saveDir);
                // Responses outside the 2xx range are closed and reported as failures, so no file
                // is written, although the folder has already been created above.
                if (!response.isSuccessful()) {
                    // 服务器返回错误时不保存，按下载失败处理
                    response.close();
                    listener.onDownloadFailed();
                    return;
                }
                try {
                    is = response.body().byteStream();
                    // contentLength is -1 when the server sends no length.
                    long total = response.body().contentLength();
                    File file = new File(savePath, getNameFromUrl(url));
                    // FileOutputStream truncates any existing file at this path, so older content
                    // is overwritten.
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        // For example, total 4,000,000 and sum 1,000,000 give 25; the listener is
                        // called after every read of up to 2048 bytes, so the same percent usually
                        // repeats many times.
                        sum += len;
                        // 未知长度（total为-1）时进度记为0
                        int progress = total > 0 ? (int) (sum * 1.0f / total * 100) : 0;
                        // 下载中
                        listener.onDownloading(progress);
                    }
                    fos.flush();
                    // 下载完成
                    listener.onDownloadSuccess();
                } catch (Exception e) {
                    // Any read, write or stream error after the request succeeded is reported as a
                    // failure, and the partial file stays in place.
                    listener.onDownloadFailed();
                } finally {
                    // Both streams are closed on every path, and a close failure is swallowed so
                    // it cannot override the result already reported.
                    try {
                        if (fos != null)
                            fos.close();
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                        // 关闭流失败时忽略
                    }
                }
            }
        });
    }

    /**
     * 在应用私有目录下创建下载目录
     *
     * @param saveDir 目录名
     * @return 下载目录的绝对路径
     * @throws IOException
     */
    private String isExistDir(String saveDir) throws IOException {
        // 下载位置
        File downloadFile = new File(BaseApp.getAppContext().getFilesDir(), saveDir);
        // mkdirs returns false when the folder already exists; createNewFile then also returns
        // false and leaves the folder as it is.
        if (!downloadFile.mkdirs()) {
            downloadFile.createNewFile();
        }
        return downloadFile.getAbsolutePath();
    }

    /**
     * @param url 下载连接
     * @return 固定的apk文件名
     */
    @NonNull
    private String getNameFromUrl(String url) {
        // The URL is ignored; the fixed name matches AppUpdate's saveFileName, so the download
        // lands where AppUpdate installs from.
        return AppUpdate.saveFileName;
    }

    /**
     * Called from OkHttp's thread, with onDownloading receiving values from 0 to 100.
     */
    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess();

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed();
    }
}
