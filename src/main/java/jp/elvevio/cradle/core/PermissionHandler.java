/*
 * Result callbacks for one Android permission request; each call of
 * Cradle.onRequestPermissionsResult invokes one of them.
 */
package jp.elvevio.cradle.core;

interface PermissionHandler {

    void onGranted();

    void onDenied();

}
