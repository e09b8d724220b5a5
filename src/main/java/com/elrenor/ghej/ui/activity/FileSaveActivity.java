/*
 * Lists the files in the app download directory, newest first, and opens a tapped file in another
 * app. loadFiles fills the refresh list view and is called from initData and from pull-to-refresh.
 * There is no paging, so onLoadMore does nothing. A tap builds a content URI through FileProvider,
 * guesses the MIME type from the file extension and grants the viewer read access.
 */
package com.elrenor.ghej.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.ghej.R;
import com.elrenor.ghej.adapter.FileSaveAdapter;
import com.elrenor.ghej.common.update.AppUpdateManager;
import com.elrenor.ghej.ui.common.listener.IRefreshListener;
import com.elrenor.ghej.ui.common.view.RushRefreshListView;
import com.elrenor.ghej.utils.DialogUtil;
import com.elrenor.ghej.utils.ExtendUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * @brief 文件收藏：应用下载保存的文件(AppUpdateManager.getDownloadDir)，点击通过FileProvider打开
 */
public class FileSaveActivity extends BaseActivity implements IRefreshListener, AdapterView.OnItemClickListener {

    @BindView(R.id.lv_refresh)
    RushRefreshListView<File> lvRefresh;

    private FileSaveAdapter mAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_file_save;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Binding must happen here, after BaseActivity has called setContentView and before
        // lvRefresh is used below.
        ButterKnife.bind(this);
        setActivityTitle(R.string.person_file_favorite);
        lvRefresh.setRefreshListener(this);
        mAdapter = new FileSaveAdapter(this);
        lvRefresh.setAdapter(mAdapter);
        lvRefresh.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        loadFiles();
    }

    /**
     * 按修改时间倒序列出下载目录中的文件，空目录显示空视图
     */
    private void loadFiles() {
        // listFiles returns null when the directory cannot be listed, so that case becomes an
        // empty list and shows the same empty state.
        File[] files = AppUpdateManager.getDownloadDir(this).listFiles();
        List<File> list = new ArrayList<>();
        if (files != null) {
            list.addAll(Arrays.asList(files));
        }
        if (list.isEmpty()) {
            lvRefresh.onLoadFailed(false);
            return;
        }
        Collections.sort(list, new Comparator<File>() {
            @Override
            public int compare(File lhs, File rhs) {
                // The arguments are swapped so that newer timestamps sort first. Long.compare
                // avoids the overflow that subtracting two longs into an int could cause.
                return Long.compare(rhs.lastModified(), lhs.lastModified());
            }
        });
        lvRefresh.onLoadFinish(list, list.size());
    }

    @Override
    public void onRefresh() {
        loadFiles();
    }

    @Override
    public void onLoadMore() {
        // 一次列出全部文件，没有下一页
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        File file = mAdapter.getItem(position);
        Uri uri = FileProvider.getUriForFile(this, ExtendUtil.getFileProviderName(this), file);
        String name = file.getName();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        // Without this flag the receiving app could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            DialogUtil.showShortPromptToast(this, R.string.file_open_failed);
        }
    }
}
