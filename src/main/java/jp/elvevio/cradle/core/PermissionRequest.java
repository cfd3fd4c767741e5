/*
 * Holds, in final fields, the request code and requested permissions together with the handler
 * that PermissionRequestRegistry hands back when the result arrives.
 */
package jp.elvevio.cradle.core;

final class PermissionRequest {

    private final int requestCode;
    private final String[] permissions;
    private final PermissionHandler callback;

    PermissionRequest(int requestCode, String[] permissions, PermissionHandler callback) {
        this.requestCode = requestCode;
        // The array is stored as given, so later changes by the caller show through
        // getPermissions.
        this.permissions = permissions;
        this.callback = callback;
    }

    public final PermissionHandler getCallback() {
        return callback;
    }

    public final int getRequestCode() {
        return requestCode;
    }

    public final String[] getPermissions() {
        return permissions;
    }
}
