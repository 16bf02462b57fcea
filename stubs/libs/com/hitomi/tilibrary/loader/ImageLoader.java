// Stand-in for Transferee's image loader interface (com.github.Hitomis.transferee, not served).
package com.hitomi.tilibrary.loader;

import android.widget.ImageView;

public interface ImageLoader {
    /** Loads the image at url into the view. */
    void showImage(String url, ImageView imageView);
}
