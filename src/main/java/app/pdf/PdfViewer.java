/*
 * Shows a PDF in a supplied WebView by loading the pdfjs viewer page bundled under the app assets,
 * with the file path in its file query parameter.
 */
package app.pdf;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import java.io.UnsupportedEncodingException;
import java.util.Objects;

import app.pdf.base64.Base64Codec;

public class PdfViewer {
    public WebView webView;

    public PdfViewer(WebView webView){
        this.webView = webView;
    }


    public void loadPdf(String path){
        // A null WebView, for instance one passed to the constructor, fails here with a
        // NullPointerException before anything loads.
        Objects.requireNonNull(this.webView,"WebView is null");
        // On KITKAT and later, the path goes into the viewer query string percent-encoded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.webView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + Uri.encode(path));

        } else {
            // Below KITKAT the path's UTF-8 bytes go through Base64Codec instead. A null or empty
            // path skips encoding and is appended as it is, and so is the raw path if the UTF-8
            // conversion fails.
            if (!TextUtils.isEmpty(path)) {
                byte[] data = null;
                try {
                    data = path.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if (data != null) {
                    path = new Base64Codec().encode(data);
                }
            }
            this.webView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + path);
        }
    }
}
