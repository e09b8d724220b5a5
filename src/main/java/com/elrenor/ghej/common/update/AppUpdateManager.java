/*
 * Downloads an update package and passes it to the system installer. download shows a progress
 * dialog that cannot be cancelled and enqueues the download call from RequestUtil's API service.
 * On a successful response the body is streamed to a file in the download directory, named after
 * the last path segment of the request URL, and install opens it through a FileProvider URI. A
 * failed call, an unsuccessful response or a write error closes the dialog and shows a
 * download-failed toast instead.
 */
package com.elrenor.ghej.common.update;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.FileProvider;

import com.elrenor.ghej.R;
import com.elrenor.ghej.common.log.LogUtils;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.utils.DialogUtil;
import com.elrenor.ghej.utils.ExtendUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 下载新版本安装包，存到下载目录（我的文件中可见），然后打开系统安装界面
 */
public class AppUpdateManager {

    private static final String TAG = AppUpdateManager.class.getSimpleName();

    /**
     * May be an Activity or not; install adds FLAG_ACTIVITY_NEW_TASK when it is not an Activity.
     */
    private final Context mContext;
    private ProgressDialog mProgressDialog;

    public AppUpdateManager(Context context) {
        mContext = context;
    }

    /**
     * 下载的文件存放目录，FileProvider在xml/file_paths中共享此目录
     */
    public static File getDownloadDir(Context context) {
        // A folder under internal files storage; save creates it, not this method.
        return new File(context.getFilesDir(), "download");
    }

    public void download() {
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage(mContext.getString(R.string.update_downloading));
        mProgressDialog.show();

        // On Android, Retrofit runs both callbacks on the main thread, so the dialog and toasts
        // are handled directly in them.
        RequestUtil.getApiService().retrofitDownload().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                mProgressDialog.dismiss();
                File apk = null;
                if (response.isSuccessful()) {
                    // The file name is the last path segment of the request that produced this
                    // response, so a URL ending in /files/app-release.apk gives app-release.apk.
                    List<String> path = response.raw().request().url().pathSegments();
                    apk = save(response.body(), path.get(path.size() - 1));
                }
                if (apk != null) {
                    install(apk);
                } else {
                    DialogUtil.showShortPromptToast(mContext, R.string.file_download_failed);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mProgressDialog.dismiss();
                LogUtils.e(TAG, t);
                DialogUtil.showShortPromptToast(mContext, R.string.file_download_failed);
            }
        });
    }

    private File save(ResponseBody body, String fileName) {
        File dir = getDownloadDir(mContext);
        File file = new File(dir, fileName);
        try {
            // The result of mkdirs is not checked; if the folder is missing, opening the output
            // stream throws and the catch path runs.
            dir.mkdirs();
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            out.close();
            in.close();
            return file;
        } catch (IOException e) {
            LogUtils.e(TAG, e);
            // Deletes any partial file so that a truncated package is not left behind.
            file.delete();
            return null;
        }
    }

    private void install(File apk) {
        DialogUtil.showShortPromptToast(mContext, R.string.update_downloaded);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A content URI from FileProvider lets the installer read a file in private storage; the
        // authority comes from ExtendUtil and has to match the provider declared for this app.
        intent.setDataAndType(FileProvider.getUriForFile(mContext, ExtendUtil.getFileProviderName(mContext), apk),
                "application/vnd.android.package-archive");
        // Gives the installer read access to this one URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }
}
