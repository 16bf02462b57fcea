package e.t.a.b.camera;

import android.hardware.Camera;

import java.util.List;

public class PreviewSizeFinder {

    /**
     * 入参是相机支持的尺寸列表、需要的宽高和允许的宽高比误差，返回其中一个合适的尺寸
     * （1）计算尺寸的宽高比
     * （2）比较各尺寸的宽高比与 1 中宽高比的差距，在误差范围内的尺寸中选择宽高差值最小的
     * （3）如果没有符合的，忽略宽高比，选择宽高差值最小的尺寸
     */
    public static final Camera.Size findClosestSize(List<Camera.Size> sizes, int sWidth, int sHeight, double aspectTolerance) {
        // Double division, so sHeight 0 yields an infinite ratio instead of throwing.
        double targetRatio = (double) sWidth / sHeight;  //算出要找的尺寸的宽高比
        if (sizes == null){
            return null;
        }

        Camera.Size optimalSize = null;   //需要返回的最优尺寸
        double minDiff = Double.MAX_VALUE;      //尺寸的差距，越小越相似
        double minDiffAll = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > aspectTolerance) {
                continue; // tolerance 公差
            }
            //计算两个尺寸的差值
            double diff = Math.abs(size.height - sHeight) + Math.abs(size.width - sWidth);
            // The comparison is strict, so on a tie the earliest size in the list wins.
            if (diff < minDiff) {  //以差值最小的作为候选参数
                optimalSize = size;
                minDiff = diff;
            }
        }
        // 如果没有合适的，就忽略比例来选择一个
        if (optimalSize == null) {
            // This pass is reached only when no size is within aspectTolerance. The result stays
            // null only for an empty list.
            for (Camera.Size size : sizes) {
                double diff = Math.abs(size.height - sHeight) + Math.abs(size.width - sWidth);
                if (diff < minDiffAll) {
                    optimalSize = size;
                    minDiffAll = diff;
                }
            }

        }
        return optimalSize;
    }

}
