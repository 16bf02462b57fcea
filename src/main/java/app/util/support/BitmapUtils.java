/*
 * Converts NV21 camera frames to Bitmaps and writes Bitmaps to files. yuvToBitmap goes through an
 * in-memory JPEG, because YuvImage can only compress. saveBitmap checks the bitmap with
 * isBitmapEmpty and prepares the file through FileUtils before encoding. The path overload
 * resolves the path and delegates without recycling.
 */
package app.util.support;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * yuv转bitmap
     *
     * @param buffer       视频帧
     * @param width        视频宽
     * @param height       视频高
     */
    public static Bitmap yuvToBitmap(byte[] buffer, int width, int height) {
        // The buffer is read as NV21 with default row strides, so it must hold a full
        // width-by-height frame.
        YuvImage image = new YuvImage(buffer, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream baos = new ByteArrayOutputStream(buffer.length);
        // Encoding at quality 100 keeps the JPEG step close to lossless. A failed compression
        // returns null, and decodeByteArray can still return null.
        if (image.compressToJpeg(new Rect(0, 0, width, height), 100, baos)) {
            byte[] datas = baos.toByteArray();
            return BitmapFactory.decodeByteArray(datas, 0, datas.length);
        }

        return null;
    }

    public static boolean isBitmapEmpty(Bitmap bitmap) {
        return bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
    }

    /**
     * 保存bitmap到本地
     *
     * @param bitmap  位图
     * @param file    保存的位置(文件绝对路径)
     * @param format  格式
     * @param recycle 保存之后是否回收
     */
    public static boolean saveBitmap(Bitmap bitmap,
                                     File file,
                                     Bitmap.CompressFormat format,
                                     boolean recycle) {
        // A null or zero-sized bitmap, or a file that FileUtils cannot create, returns false
        // before any stream is opened.
        if (isBitmapEmpty(bitmap) || !FileUtils.createOrExistsFile(file)) {
            return false;
        }
        System.out.println(bitmap.getWidth() + ", " + bitmap.getHeight());
        boolean result = true;
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            result = bitmap.compress(format, 100, bos);
            // Recycling comes after compress so the pixels are written first; when recycle is
            // true, the caller must not use the bitmap afterwards.
            if (recycle && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        } finally {
            // Runs even when compress or the stream constructor fails, so the file handle is
            // released on every path.
            FileUtils.closeQuietly(bos);
        }

        return result;
    }

    /**
     * 保存bitmap到本地
     *
     * @param bitmap   位图
     * @param filePath 保存的位置
     * @param format   格式
     */
    public static boolean saveBitmap(Bitmap bitmap, String filePath, Bitmap.CompressFormat format) {
        File file = FileUtils.getFileByPath(filePath);

        return saveBitmap(bitmap, file, format, false);
    }
}
