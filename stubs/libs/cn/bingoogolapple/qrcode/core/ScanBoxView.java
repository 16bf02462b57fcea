// Stand-in for BGAQRCode-Android's ScanBoxView (not served): the scan frame over the preview; only its tip text is kept.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.view.View;

public class ScanBoxView extends View {
    private String mTipText = "";

    public ScanBoxView(Context context) {
        super(context);
    }

    public String getTipText() {
        return mTipText;
    }

    public void setTipText(String tipText) {
        mTipText = tipText == null ? "" : tipText;
        postInvalidate();
    }
}
