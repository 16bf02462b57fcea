/*
 * Picks camera preview sizes and steps camera zoom. getPreferredPreviewSize passes the supported
 * sizes to getOptimalPreviewSize. That method scores each size by its area and by how close its
 * height-to-width ratio is to the requested one. When scoring yields null, getPreferredPreviewSize
 * falls back to the camera's preferred video preview size. adjustZoom reads the camera's
 * parameters, moves the zoom by one tenth of its range and writes the parameters back.
 */
package e.t.a.b.camera;

import android.hardware.Camera;

import java.util.Collections;
import java.util.List;

/**
 * 摄像头工具类
 */
public class CameraUtils {
    /**
     * 获取最佳预览尺寸
     * @param allSupportPreviewSizeList 所有支持的相机预览尺寸
     * @param recommendWidth 拍摄的照片宽度
     * @param recommendHeight 拍摄的照片高度
     */
    public static Camera.Size getOptimalPreviewSize(List<Camera.Size> allSupportPreviewSizeList, int recommendWidth, int recommendHeight) {
        // The first pass records the smallest and largest area and ratio gap, so the second pass
        // can rescale both measures to the range 0..1.
        double findOptimalPreviewSizeMaxValue = 0;
        double findOptimalPreviewSizeMinValue = Integer.MAX_VALUE;
        double findOptimalPreviewSizeMinRatioValue = Double.MAX_VALUE;
        double findOptimalPreviewSizeMaxRatioValue = 0;

        /**
         * 数据大小的分析：
         * 对于预览尺寸比较关心的因素有2部分：
         *      某一个预览尺寸宽高的乘积（size.width * size.height）：面积越大当然越占优势
         *      预览尺寸的宽高差值(Math.abs(size.height/size.width*1.0 - recommendHeight/recommendWidth*1.0)) ：差值越小越占优势
         */
        for (Camera.Size size : allSupportPreviewSizeList) {

            double size_hw = size.height * 1.0 * size.width;
            if (size_hw > findOptimalPreviewSizeMaxValue) {
                findOptimalPreviewSizeMaxValue = size_hw;
            }

            if (size_hw < findOptimalPreviewSizeMinValue) {
                findOptimalPreviewSizeMinValue = size_hw;
            }

            // Gap between height/width ratios, e.g. 480/640 = 0.75 against a 1080/1920 = 0.5625
            // request gives 0.1875.
            double size_ratio_hw = Math.abs(size.height * 1.0 / size.width - recommendHeight * 1.0 / recommendWidth);
            if (size_ratio_hw > findOptimalPreviewSizeMaxRatioValue) {
                findOptimalPreviewSizeMaxRatioValue = size_ratio_hw;
            }
            if (size_ratio_hw < findOptimalPreviewSizeMinRatioValue) {
                findOptimalPreviewSizeMinRatioValue = size_ratio_hw;
            }
        }

        // This reverses the caller's list in place, so the caller sees the new order and the
        // second pass walks the sizes back to front.
        Collections.reverse(allSupportPreviewSizeList);//将所有预览尺寸进行反转

        double findOptimalPreviewSizeFinalScore = 0;
        Camera.Size findOptimalPreviewSize = null;
        for (Camera.Size size : allSupportPreviewSizeList) {
            double currentScore = 0;

            int size_h = size.height;
            int size_w = size.width;

            double xScore =  (size_h * 1.0 * size_w - findOptimalPreviewSizeMinValue) * 1.0 / (findOptimalPreviewSizeMaxValue - findOptimalPreviewSizeMinValue);//故值越大越占优势
            double yScore = ((Math.abs(size_h * 1.0 / size_w - recommendHeight * 1.0 / recommendWidth) - findOptimalPreviewSizeMinRatioValue) *1.0) / (findOptimalPreviewSizeMaxRatioValue - findOptimalPreviewSizeMinRatioValue);//值越大越不占优势

            yScore = 1 - yScore;//故值越大越占优势，。相对于yScore应该反过来

            // Area weighs a tenth as much as ratio match. For a 1920x1080 request with only
            // 1280x720 and 640x480 supported, 1280x720 scores 1 * 0.1 + 1 = 1.1 and 640x480 scores
            // 0.
            currentScore = xScore * 0.1 + yScore;

            if (findOptimalPreviewSize != null) {
                // The first size visited is always taken. A later size replaces it only if it
                // scores higher and the current pick is below the request in both height and
                // width. Once a pick reaches either requested dimension it is kept.
                if (!(currentScore > findOptimalPreviewSizeFinalScore) || findOptimalPreviewSize.height >= recommendHeight || findOptimalPreviewSize.width >= recommendWidth) {
                    continue;//丢弃到不需要考虑的的预览尺寸
                }
            }
            findOptimalPreviewSize = size;
            findOptimalPreviewSizeFinalScore = currentScore;
        }

        // Null only for an empty list.
        return findOptimalPreviewSize;
    }

    /**
     * 获取预览尺寸，找不到合适的尺寸时使用视频的推荐预览尺寸
     */
    public static final Camera.Size getPreferredPreviewSize(Camera.Parameters parameters, int width, int height) {
        List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();

        Camera.Size optimalPreviewSize = getOptimalPreviewSize(supportedPreviewSizes, width, height);

        // Covers the empty-list case with the camera's own recommendation.
        if (optimalPreviewSize == null) {
            optimalPreviewSize = parameters.getPreferredPreviewSizeForVideo();
        }
        return optimalPreviewSize;
    }

    /**
     * 调整缩放比例
     *
     * param isZoomUp 是否放大
     */
    public static void adjustZoom(boolean isZoomUp, Camera camera) {

        if (null == camera) {
            return;
        }

        Camera.Parameters parameters = camera.getParameters();

        if (!parameters.isZoomSupported()) {
           return;
        }

        int max = parameters.getMaxZoom();
        // With max 30 the step is 3; a max below 10 gives step 0, raised to 1 so zoom still moves.
        int step = max / 10;
        if (step == 0) {
            step = 1;
        }
        int currentZoom = parameters.getZoom();
        if (!isZoomUp) {
            if (currentZoom <= 0) {
               return;
            } else {
                currentZoom -= step;
                // Snaps to 0 within half a step of it, e.g. step 3 from zoom 2 gives -1, which
                // becomes 0.
                if (currentZoom < step / 2) {
                    currentZoom = 0;
                }
            }
        } else {
            if (currentZoom >= max)
                return;
            else {
                currentZoom += step;
                // Snaps to max within half a step, e.g. max 30, step 3 from 28 gives 31 > 29, so
                // zoom becomes 30.
                if (currentZoom > (max - step / 2)) {
                    currentZoom = max;
                }
            }
        }
        parameters.setZoom(currentZoom);
        // The zoom change takes effect only once the edited parameters are written back to the
        // camera.
        camera.setParameters(parameters);
    }
}
