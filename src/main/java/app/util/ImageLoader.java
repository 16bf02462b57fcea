package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Picture 图片加载引擎
 */
public class ImageLoader implements ImageEngine {

    /**
     * Created lazily by getInstance, though the constructor stays public.
     */
    public static ImageLoader instance;

    /**
     * Double-checked, so the class lock is only taken while no instance exists.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        e.c.a.b_2.t(context).k().v0(url).r0(imageView);
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Folder covers are shown with rounded corners, and the picture library's placeholder
        // drawable is passed in.
        e.c.a.b_2.t(context)
                .i()
                .v0(url)
                .R(180, 180)
                .c()
                .Z(0.5f)
                .a(new e.c.a.q.f_2().S(com.luck.picture.lib.R.drawable.picture_image_placeholder))
                .o0(new e.c.a.q.j.b_2(imageView) {
                    @Override
                    public void n(Bitmap resource) {
                        // Corners are rounded by 8 px, not cut to a circle, whatever the variable
                        // name says.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid thumbnails go straight into imageView, with the library placeholder drawable passed
        // in.
        e.c.a.b_2.t(context)
                .r(url)
                .R(200, 200)
                .c()
                .a(new e.c.a.q.f_2().S(com.luck.picture.lib.R.drawable.picture_image_placeholder))
                .r0(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Plain load with no placeholder, rounding or callback.
        e.c.a.b_2.t(context).r(url).r0(imageView);
    }

    /**
     * Shows the bitmap in exactly one of two views: long images go to longImageView, others to
     * imageView. callback may be null and is checked at every use.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        e.c.a.b_2.t(context)
                .i()
                .v0(url)
                .o0(new e.c.a.q.j.e_2<Bitmap>(imageView) {
                    @Override
                    public void e(@Nullable Drawable placeholder) {
                        super.e(placeholder);
                        // Load start turns the caller's loading indicator on.
                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }

                    @Override
                    public void d(@Nullable Drawable errorDrawable) {
                        super.d(errorDrawable);
                        // A failed load also hides the indicator so it does not stay up.
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }

                    @Override
                    public void n(@Nullable Bitmap bitmap) {
                        // Hidden before the null check so a null bitmap still ends the loading
                        // state.
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        if (bitmap == null) {
                            return;
                        }
                        boolean isLong = MediaUtils.isLongImg(bitmap.getWidth(), bitmap.getHeight());
                        // After these two lines exactly one of the views is visible.
                        longImageView.setVisibility(isLong ? View.VISIBLE : View.GONE);
                        imageView.setVisibility(!isLong ? View.VISIBLE : View.GONE);
                        if (isLong) {
                            // Long images get pinch, quick-scale and pan, with a 100 ms double-tap
                            // zoom.
                            longImageView.setQuickScaleEnabled(true);
                            longImageView.setZoomEnabled(true);
                            longImageView.setPanEnabled(true);
                            longImageView.setDoubleTapZoomDuration(100);
                            longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                            longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                            // Starts at the top-left corner with no rotation.
                            longImageView.setImage(ImageSource.bitmap(bitmap), new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                        } else {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
    }

    /**
     * Same choice of view as the callback variant, without loading notifications.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView) {
        e.c.a.b_2.t(context)
                .i()
                .v0(url)
                .o0(new e.c.a.q.j.e_2<Bitmap>(imageView) {
                    @Override
                    public void n(@Nullable Bitmap bitmap) {
                        if (bitmap == null) {
                            return;
                        }
                        boolean isLong = MediaUtils.isLongImg(bitmap.getWidth(), bitmap.getHeight());
                        longImageView.setVisibility(isLong ? View.VISIBLE : View.GONE);
                        imageView.setVisibility(!isLong ? View.VISIBLE : View.GONE);
                        if (isLong) {
                            longImageView.setQuickScaleEnabled(true);
                            longImageView.setZoomEnabled(true);
                            longImageView.setPanEnabled(true);
                            longImageView.setDoubleTapZoomDuration(100);
                            longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                            longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                            longImageView.setImage(ImageSource.bitmap(bitmap), new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                        } else {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
    }
}
