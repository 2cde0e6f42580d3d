// Stand-in for XXPermissions (com.hjq.permissions.OnPermissionCallback): the result of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * @param permissions the permissions that are granted
     * @param allGranted  whether every requested permission is granted
     */
    void onGranted(List<String> permissions, boolean allGranted);

    /**
     * @param permissions   the permissions that are denied
     * @param doNotAskAgain whether the system will no longer show the request dialog for one of them
     */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
