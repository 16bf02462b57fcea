/*
 * Checks a set of runtime permissions and asks the system only for those not yet granted. It
 * returns true when every listed permission is granted, including for an empty array. Otherwise it
 * starts a request and returns false, and the answer arrives later in the Activity's
 * onRequestPermissionsResult with the same requestCode.
 */
package app.util.support;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    //返回权限是否可以授权，不可以授权则拉起系统动态权限授权
    public static boolean checkAndRequestPermissions(Context context, int requestCode, String[] permissions) {
        List<String> requestPermissions = new ArrayList<>();
        for (String permission : permissions) {
            //没有权限时
            if (ContextCompat.checkSelfPermission(context, permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                requestPermissions.add(permission);
            }
        }
        //有权限没有通过，需要申请
        if (!requestPermissions.isEmpty()) {
            // The context must be an Activity whenever a permission is missing, or this cast
            // throws.
            ActivityCompat.requestPermissions((Activity) context,
                    requestPermissions.toArray(new String[requestPermissions.size()]),
                    requestCode);
            //如果没有授权则权限不可用
            return false;
        }

        //说明全部权限已经申请成功，可以继续
        return true;
    }
}
