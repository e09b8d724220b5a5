/*
 * Asks for one runtime permission at a time and calls back the given request object with the
 * result. If the permission is already granted, the callback runs at once. Otherwise the request
 * waits in a static map under a new request code until the Activity passes its
 * onRequestPermissionsResult to dispatchPermissionResult, which removes it and calls it once.
 */
package com.elrenor.ghej.common.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import com.elrenor.ghej.common.log.LogUtils;

/**
 * 运行时权限：已授予时直接回调，否则向用户申请，结果由Activity的onRequestPermissionsResult转给dispatchPermissionResult
 */
public class PermissionMediator {

    private static final String TAG = PermissionMediator.class.getSimpleName();

    /**
     * Pending callbacks keyed by request code; being static, they stay here, across Activities,
     * until their result is dispatched.
     */
    private static final SparseArray<DefaultPermissionRequest> sRequests = new SparseArray<>();
    private static int sNextRequestCode = 1;

    public static void checkPermission(Activity activity, String permission, DefaultPermissionRequest request) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            request.onPermissionRequest(true, permission);
        } else {
            // 请求码只能用低16位
            int requestCode = sNextRequestCode++ & 0xffff;
            sRequests.put(requestCode, request);
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    public static void dispatchPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Codes with no pending entry, such as those from requests made elsewhere, are ignored.
        DefaultPermissionRequest request = sRequests.get(requestCode);
        if (request != null) {
            sRequests.remove(requestCode);
            // 用户取消时结果为空，按拒绝处理
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            // Only the first permission and first result are read, which matches the
            // single-permission request made in checkPermission.
            request.onPermissionRequest(granted, permissions.length > 0 ? permissions[0] : null);
        }
    }

    /**
     * The default callback only logs; subclasses override onPermissionRequest to act on the
     * result.
     */
    public static class DefaultPermissionRequest {

        public void onPermissionRequest(boolean granted, String permission) {
            LogUtils.i(TAG, "permission {} granted: {}", permission, granted);
        }
    }
}
