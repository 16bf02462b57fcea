/*
 * Shows a PDF whose address comes in the PDFURL intent extra. initData first deletes any earlier
 * notice.pdf in the app cache directory. It then downloads the file to that same path and, on
 * success, hands the local path to PdfViewer, which renders it in the bound WebView. initView sets
 * the title, the back action and the WebView's script, zoom and file-access settings. The WebView
 * must be bound by the time the download callback runs.
 */
package com.alberen.driver.module.pdfreader;

import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.cwy.retrofitdownloadlib.http.DownloadHelper;
import com.cwy.retrofitdownloadlib.http.FileDownloadCallback;
import com.alberen.driver.R;
import com.alberen.driver.base.BaseActivity;
import com.alberen.driver.base.BasePresenter;

import app.pdf.PdfViewer;
import app.util.Logger;

import java.io.File;

/**
 * description: 显示pdf
 */
public class PdfReaderActivity extends BaseActivity {


    @BindView(R.id.webView)
    public WebView webView;

    public String pdfUrl;

    @Override
    public void initData() {
        // Null if the extra was not supplied.
        pdfUrl = getIntent().getStringExtra("PDFURL");

        // A fixed file name in the cache directory means each visit replaces the previous copy
        // instead of piling up files.
        String parentPath = getCacheDir().getAbsolutePath();
        if (new File(parentPath, "notice.pdf").exists()) {
            new File(parentPath, "notice.pdf").delete();
        }
        DownloadHelper.getInstance().downloadFile(pdfUrl, parentPath, "notice.pdf", new FileDownloadCallback<File>() {
            @Override
            public void onDownLoadSuccess(File file) {
                // The file is shown only after the download completes; PdfViewer gets the absolute
                // path of the saved file.
                new PdfViewer(webView).loadPdf(file.getAbsolutePath());
            }

            @Override
            public void onDownLoadFail(Throwable throwable) {
                // A failed download is only logged, and the WebView stays empty.
                Logger.error("--" + throwable.getMessage());
            }

            // Download progress is ignored, so no progress is shown.
            @Override
            public void onProgress(int progress, int total) {
            }
        });
    }

    @Override
    public void initView() {
        setSelfTitle(getString(R.string.app_name));
        initBackAction();
        WebSettings webSettings = webView.getSettings();
        // Script is turned on for the WebView that PdfViewer renders into.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        //允许从文件中访问另一个文件
        webSettings.setAllowFileAccessFromFileURLs(true);
        // File pages may read other local files but get no access to other origins.
        webSettings.setAllowUniversalAccessFromFileURLs(false);
    }

    /**
     * This screen works without a presenter.
     */
    @Nullable
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf_reader;
    }
}
