// Stand-in for BGAQRCode-Android's QRCodeView (cn.bingoogolapple.qrcode.core; not served by the registry).
// The camera is a device this machine has not got: startCamera/startSpot/… only record the state, and no
// preview frames arrive. A picture file is decoded for real (see decodeQRCode).
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {
    protected final ScanBoxView mScanBoxView;
    protected Delegate mDelegate;
    private boolean cameraOpen, spotting, scanBoxShown, flashlightOn, destroyed;

    public QRCodeView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public QRCodeView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        mScanBoxView = new ScanBoxView(context);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    public void startCamera() {
        cameraOpen = true;
    }

    public void stopCamera() {
        stopSpotAndHiddenRect();
        closeFlashlight();
        cameraOpen = false;
    }

    public void startSpot() {
        spotting = true;
    }

    public void stopSpot() {
        spotting = false;
    }

    public void startSpotAndShowRect() {
        startSpot();
        showScanRect();
    }

    public void stopSpotAndHiddenRect() {
        stopSpot();
        hiddenScanRect();
    }

    public void showScanRect() {
        scanBoxShown = true;
        mScanBoxView.setVisibility(VISIBLE);
    }

    public void hiddenScanRect() {
        scanBoxShown = false;
        mScanBoxView.setVisibility(GONE);
    }

    public void openFlashlight() {
        flashlightOn = true;
    }

    public void closeFlashlight() {
        flashlightOn = false;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
        destroyed = true;
    }

    public boolean isCameraOpen() {
        return cameraOpen;
    }

    public boolean isSpotting() {
        return spotting;
    }

    public boolean isScanBoxShown() {
        return scanBoxShown;
    }

    public boolean isFlashlightOn() {
        return flashlightOn;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /** Decodes the QR code in a picture file and hands the text (null: none found) to the delegate on the main thread. */
    public void decodeQRCode(final String picturePath) {
        final String result = processBitmapData(picturePath);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mDelegate != null) mDelegate.onScanQRCodeSuccess(result);
            }
        });
    }

    protected abstract String processBitmapData(String picturePath);

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
