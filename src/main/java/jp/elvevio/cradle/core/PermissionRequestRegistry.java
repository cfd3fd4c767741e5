/*
 * Single shared map from request code to pending PermissionRequest. register stores a new request
 * under a random code and returns it to the caller. take returns that request and removes it when
 * the result comes back.
 */
package jp.elvevio.cradle.core;

import android.util.SparseArray;

import java.util.Random;

final class PermissionRequestRegistry {
    private static final PermissionRequestRegistry INSTANCE = new PermissionRequestRegistry();
    private final SparseArray<PermissionRequest> requests;

    private PermissionRequestRegistry() {
        requests = new SparseArray<PermissionRequest>();
    }

    public static PermissionRequestRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * SparseArray.get yields null when nothing is stored under the code.
     */
    public final PermissionRequest take(int requestCode) {
        PermissionRequest request = requests.get(requestCode);
        requests.remove(requestCode);
        return request;
    }

    public final PermissionRequest register(String[] permissions, PermissionHandler callback) {
        // nextInt with this bound gives codes from 0 to Integer.MAX_VALUE - 1, never negative.
        int requestCode = new Random().nextInt(Integer.MAX_VALUE);
        PermissionRequest request = new PermissionRequest(requestCode, permissions, callback);
        requests.put(requestCode, request);
        return request;
    }
}
