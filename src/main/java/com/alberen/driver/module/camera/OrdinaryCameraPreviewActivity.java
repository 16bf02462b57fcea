package com.alberen.driver.module.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alberen.driver.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import app.util.Logger;
import app.util.ToastUtils;
import e.t.a.b.camera.CameraUtils;
import e.t.a.b.camera.PreviewSizeFinder;
import e.t.a.b.camera.TextWatermark;
import e.t.a.b.shake.ShakeDetector;

/**
 * The receipt camera: the back camera's preview, focus where the screen is touched (and in the
 * middle when the phone comes to rest after being moved), the volume keys zoom, and the shutter
 * saves the photo with the caller's watermark lines drawn on it.
 * In: extra EXTRADATA, an ArrayList&lt;TextWatermark&gt; (icon + text per line, top line first).
 * Out: RESULT_OK with extra "path", the saved JPEG; RESULT_CANCELED when left without a photo.
 */
public class OrdinaryCameraPreviewActivity extends AppCompatActivity implements SurfaceHolder.Callback {
    /** Watermark text size and left margin (dp), as TextWatermark.drawWatermarks takes them. */
    public static final int WATERMARK_TEXT_DP = 14;
    public static final int WATERMARK_MARGIN_DP = 24;
    /** How far a picture size's aspect may differ from the preview's. */
    public static final double ASPECT_TOLERANCE = 0.1;

    public SurfaceView preview_sv;
    public CaptureFocuseView focus_view;
    public ImageView capture_iv;
    public View close_tv;

    public Camera camera;
    public SurfaceHolder surfaceHolder;
    /** Degrees the camera's picture is turned to stand upright on the (portrait) screen. */
    public int rotation;
    public ArrayList<TextWatermark> watermarks;
    public ShakeDetector shakeDetector;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ordinary_camera_preview);
        preview_sv = findViewById(R.id.preview_sv);
        focus_view = findViewById(R.id.focus_view);
        capture_iv = findViewById(R.id.capture_iv);
        close_tv = findViewById(R.id.close_tv);

        watermarks = (ArrayList<TextWatermark>) getIntent().getSerializableExtra("EXTRADATA");
        if (watermarks == null) watermarks = new ArrayList<>();

        preview_sv.getHolder().addCallback(this);
        preview_sv.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) focusAt(event.getX(), event.getY());
            return true;
        });
        capture_iv.setOnClickListener(v -> takePicture());
        close_tv.setOnClickListener(v -> finish());

        // the phone held still again after a move: focus on the middle of the picture
        shakeDetector = new ShakeDetector(this);
        shakeDetector.setListener(() -> focusAt(preview_sv.getWidth() / 2f, preview_sv.getHeight() / 2f));
    }

    @Override
    public void onResume() {
        super.onResume();
        shakeDetector.start();
        if (surfaceHolder != null) openCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        shakeDetector.stop();
        releaseCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        releaseCamera();
    }

    /** Opens the back camera and starts its preview on the surface, upright and sized for the screen. */
    public void openCamera() {
        if (camera != null) return;
        try {
            int id = backCameraId();
            camera = Camera.open(id);
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(id, info);
            rotation = info.orientation;
            camera.setDisplayOrientation(rotation);

            // camera sizes are landscape: the screen's height is the preview's width
            DisplayMetrics dm = getResources().getDisplayMetrics();
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size previewSize = CameraUtils.getPreferredPreviewSize(parameters, dm.heightPixels, dm.widthPixels);
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            Camera.Size pictureSize = PreviewSizeFinder.findClosestSize(parameters.getSupportedPictureSizes(),
                    dm.heightPixels, dm.widthPixels, ASPECT_TOLERANCE);
            if (pictureSize != null) parameters.setPictureSize(pictureSize.width, pictureSize.height);
            if (parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            camera.setParameters(parameters);
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Logger.error("camera: " + e);
            releaseCamera();
            ToastUtils.show("相机打开失败，请检查相机权限");
            finish();
        }
    }

    private static int backCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) return i;
        }
        return 0;
    }

    public void releaseCamera() {
        if (camera == null) return;
        camera.cancelAutoFocus();
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    /** Shows the focus frame at the point (preview coordinates) and focuses the camera there. */
    public void focusAt(float x, float y) {
        if (camera == null) return;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) focus_view.getLayoutParams();
        lp.leftMargin = (int) x - lp.width / 2;
        lp.topMargin = (int) y - lp.height / 2;
        focus_view.setLayoutParams(lp);
        focus_view.setVisibility(View.VISIBLE);
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getMaxNumFocusAreas() > 0 && preview_sv.getWidth() > 0 && preview_sv.getHeight() > 0) {
                parameters.setFocusAreas(Collections.singletonList(new Camera.Area(focusRect(x, y), 1000)));
                camera.setParameters(parameters);
            }
            camera.cancelAutoFocus();
            camera.autoFocus((success, cam) -> focus_view.setVisibility(View.INVISIBLE));
        } catch (RuntimeException e) {
            Logger.error("focus: " + e);
            focus_view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The focus frame in the camera's area coordinates (-1000..1000 over the sensor, before the
     * display rotation).
     */
    public Rect focusRect(float x, float y) {
        float sx = x / preview_sv.getWidth() * 2000 - 1000;
        float sy = y / preview_sv.getHeight() * 2000 - 1000;
        Matrix toSensor = new Matrix();
        toSensor.setRotate(-rotation);
        float[] p = {sx, sy};
        toSensor.mapPoints(p);
        int half = 100;
        int cx = Math.max(-1000 + half, Math.min(1000 - half, (int) p[0]));
        int cy = Math.max(-1000 + half, Math.min(1000 - half, (int) p[1]));
        return new Rect(cx - half, cy - half, cx + half, cy + half);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            CameraUtils.adjustZoom(keyCode == KeyEvent.KEYCODE_VOLUME_UP, camera);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void takePicture() {
        if (camera == null) return;
        capture_iv.setEnabled(false);
        camera.takePicture(null, null, this::onPictureTaken);
    }

    /** Turns the picture upright, draws the watermark lines on it, saves it and hands its path back. */
    public void onPictureTaken(byte[] data, Camera cam) {
        Bitmap shot = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        if (shot == null) {
            ToastUtils.show("拍照失败，请重试");
            capture_iv.setEnabled(true);
            cam.startPreview();
            return;
        }
        Matrix upright = new Matrix();
        upright.postRotate(rotation);
        Bitmap photo = Bitmap.createBitmap(shot, 0, 0, shot.getWidth(), shot.getHeight(), upright, true);
        Bitmap marked = TextWatermark.drawWatermarks(this, watermarks, photo, WATERMARK_TEXT_DP, Color.WHITE,
                WATERMARK_MARGIN_DP, rotation);
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = getFilesDir();
        File file = new File(dir, "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            marked.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Logger.error("save photo: " + e);
            ToastUtils.show("照片保存失败，请重试");
            capture_iv.setEnabled(true);
            cam.startPreview();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("path", file.getAbsolutePath()));
        finish();
    }
}
