/*
 * Single-method callback that receives a Bitmap once one is ready.
 */
package app.image.callback;

import android.graphics.Bitmap;

public interface BitmapCallback {

    void onBitmap(Bitmap bitmap);
}
