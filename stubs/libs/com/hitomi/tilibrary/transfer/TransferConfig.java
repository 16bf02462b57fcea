// Stand-in for Transferee's TransferConfig (com.github.Hitomis.transferee, not served): the single
// image a preview shows and the loader that loads it.
package com.hitomi.tilibrary.transfer;

import android.widget.ImageView;

import com.hitomi.tilibrary.loader.ImageLoader;

public class TransferConfig {
    ImageLoader imageLoader;
    ImageView imageView;
    String url;

    public static Builder build() {
        return new Builder();
    }

    public ImageLoader getImageLoader() { return imageLoader; }
    public ImageView getImageView() { return imageView; }
    public String getUrl() { return url; }

    public static class Builder {
        private ImageLoader imageLoader;

        public Builder setImageLoader(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        /**
         * Keeps only the loader, view and url of one image; Transferee's own config holds lists of
         * source images and many display options.
         */
        public TransferConfig bindImageView(ImageView imageView, String url) {
            TransferConfig config = new TransferConfig();
            config.imageLoader = imageLoader;
            config.imageView = imageView;
            config.url = url;
            return config;
        }
    }
}
