/*
 * Holds one icon-and-text watermark line and renders a list of them onto a copy of a bitmap.
 * drawWatermarks copies the source into a mutable bitmap and paints the gradient drawable over the
 * whole image. It then walks the list from last to first, placing each entry's icon and wrapped
 * text above the previous one, starting near the bottom edge. dpToPx sizes the text and left
 * margin, and scaleBitmap sizes each icon.
 */
package e.t.a.b.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import com.alberen.driver.R;

import java.io.Serializable;
import java.util.List;

public class TextWatermark implements Serializable {

    public String text;


    /** The resource id of the icon drawn beside the text. */
    public int iconRes;

    public TextWatermark(int iconRes, String text){
        this.iconRes = iconRes;
        this.text = text;
    }

    public static int dpToPx(Context context,float dp) {//dp转化成px
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest, e.g. 10dp at density 2.75 gives 27.5 +
        // 0.5 = 28 px.
        return (int)(dp * scale + 0.5f);//四舍五入取整
    }

    public static Bitmap scaleBitmap(Bitmap bm, int newWidth, int newHeight) {
        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 计算缩放比例（均以原图宽度为基准）
        float scaleY = ((float) newWidth) / width;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        // The x factor is newHeight/width and the y factor is newWidth/width. drawWatermarks
        // passes textSize for both, so a 96-px-wide icon with textSize 42 scales by 0.4375 on each
        // axis.
        matrix.postScale(((float) newHeight) / width, scaleY);
        // 得到新的图片
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }

    public static Bitmap drawWatermarks(Context context, List<TextWatermark> watermarks, Bitmap src, int textSizeSmall, int textColor, int marginLeft, int degree) {

        // Drawing needs a mutable bitmap, so the copy is edited and returned while the caller's
        // bitmap stays as it was. getConfig can return null, in which case ARGB_8888 is used.
        Bitmap.Config config = src.getConfig();
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        src = src.copy(config, true);
        Canvas canvas = new Canvas(src);

        Log.i("Canvas", String.valueOf(canvas.getWidth()) + "," + String.valueOf(canvas.getHeight()));

        marginLeft = dpToPx(context, marginLeft);
        int marginBottom = 0;
        // Only 0, 90, 180 and 270 set the starting baseline; any other degree leaves it at 0.
        // Upright images also keep clear of the bottom bar height from ScreenUtils.
        switch (degree) {
            case 0:
            case 180:
                marginBottom = src.getHeight()- ScreenUtils.getBottomBarHeight(context) -10;
                break;
            case 90:
            case 270:
                marginBottom = src.getHeight() - 10;
                break;
        }

        int textSize = dpToPx(context, textSizeSmall);

        Log.i("Canvas_textSize",""+textSize);

        GradientDrawable gradient = (GradientDrawable) context.getResources().getDrawable(R.drawable.watermark_gradient);
        gradient.setBounds(0,0,src.getWidth(),src.getHeight());
        // The gradient goes down before any text, so the icons and text are drawn over it.
        gradient.draw(canvas);

        // 从最后一条开始，由下往上绘制
        int n = watermarks.size()-1;
        // Iterating from the end stacks the last entry lowest and the first entry at the top.
        for (int i = n; i >= 0; i--) {
            TextWatermark watermark = watermarks.get(i);

            TextPaint textPaint = new TextPaint();
            textPaint.setColor(textColor);
            textPaint.setStyle(Paint.Style.FILL);

            textPaint.setTextSize(textSize);// 字体大小
            Rect rect = new Rect();
            String text = watermark.text;
            textPaint.getTextBounds(text, 0, text.length(), rect);

            textPaint.setDither(true); // 获取更清晰的图像采样
            textPaint.setFilterBitmap(true);// 过滤一些
            // Text wraps at the bitmap width minus 100 px, so long entries take several lines.
            StaticLayout textLayout = new StaticLayout(
                    watermark.text, textPaint,
                    src.getWidth()-100, Layout.Alignment.ALIGN_NORMAL, 1.0F,
                    0.0F, false);

            int marginBetween = 10;
            // Each wrapped line reserves 50 px, e.g. a two-line entry with baseline 1000 starts at
            // y = 900.
            int moveY = marginBottom - textLayout.getLineCount() * 50;

            Bitmap icon = BitmapFactory.decodeResource(context.getResources(), watermark.iconRes);

            Bitmap scaledIcon = scaleBitmap(icon,textSize,textSize);
            // Icons sit at a fixed x of 10 px, while text is shifted by marginLeft.
            canvas.drawBitmap(scaledIcon, 10.0F,moveY+5,null);

            // save/restore keeps the translate from carrying over into the next entry.
            canvas.save();
            canvas.translate(marginLeft, moveY);

            textLayout.draw(canvas);
            canvas.restore();
            // The cast applies to density before the multiply, e.g. density 2.75 gives a 2 * 10 =
            // 20 px gap above this entry.
            marginBottom = moveY - (int)context.getResources().getDisplayMetrics().density*marginBetween;
        }

        return src;
    }
}
