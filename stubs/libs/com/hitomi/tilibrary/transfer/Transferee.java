// Stand-in for Transferee (com.github.Hitomis.transferee, not served): show() opens a full-screen
// dialog holding one ImageView into which the config's loader loads the image; a tap closes it.
package com.hitomi.tilibrary.transfer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class Transferee {
    private static Transferee last;
    private final Context context;
    private TransferConfig config;
    private Dialog dialog;

    private Transferee(Context context) {
        this.context = context;
    }

    public static Transferee getDefault(Context context) {
        last = new Transferee(context);
        return last;
    }

    /** The instance most recently made by getDefault (for inspection). */
    public static Transferee getLast() { return last; }

    public Transferee apply(TransferConfig config) {
        this.config = config;
        return this;
    }

    /**
     * Opens a plain full-screen dialog, with no transition from the source view and no zoom
     * gestures, unlike Transferee's transfer view; a tap anywhere on the image dismisses it.
     */
    public void show() {
        final ImageView image = new ImageView(context);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setContentDescription(config.url);
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog.show();
        if (config.imageLoader != null && config.url != null) config.imageLoader.showImage(config.url, image);
    }

    public boolean isShown() { return dialog != null && dialog.isShowing(); }

    public TransferConfig getConfig() { return config; }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
