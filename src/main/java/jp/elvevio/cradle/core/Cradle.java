/*
 * Static public entry point of the SDK. initialize and setActivity fill the shared CradleContext.
 * Most other methods build one request object and call execute on it, so results and errors reach
 * the caller only through the given CradleDelegate. Requests based on AuthorizedCall also need
 * createUser to have stored a seuid first. The getters read stored values synchronously.
 * onRequestPermissionsResult hands an Android permission result to the handler registered under
 * its request code.
 */
package jp.elvevio.cradle.core;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import jp.elvevio.cradle.conf.Mode;
import jp.elvevio.cradle.conf.StorageKey;
import jp.elvevio.cradle.core.receipt.PlayLog;
import jp.elvevio.cradle.core.receipt.PurchaseReceipt;
import jp.elvevio.cradle.core.receipt.SubscriptionReceipt;
import jp.elvevio.cradle.delegate.CradleDelegate;

public final class Cradle {

    private Cradle() {
    }

    public static void createUser(CradleDelegate delegate) {
        createUser(false, delegate);
    }

    /**
     * Needs only initialize and an activity, not an existing user, because CreateUserRequest
     * extends ApiCall; the flag is passed on to CradleUtils.resolveUuid.
     */
    public static void createUser(boolean autoGenerateUuid, CradleDelegate delegate) {
        CreateUserRequest request = new CreateUserRequest(delegate, autoGenerateUuid);
        request.execute();
    }

    /**
     * Skips uuid resolution and registers the given uuid directly through
     * CradleUtils.registerUser.
     */
    public static void createUserWithUuid(String uuid, CradleDelegate delegate) {
        CreateUserWithUuidRequest request = new CreateUserWithUuidRequest(delegate, uuid);
        request.execute();
    }

    /**
     * Reads whatever PreferenceStore holds under KitsCompanyId, with no network call and no
     * prerequisite check.
     */
    public static String getKitsCompanyId() {
        return PreferenceStore.getInstance().getString(StorageKey.KitsCompanyId);
    }

    public static String getKitsGroupId() {
        return CradleUtils.getKitsGroupId();
    }

    /**
     * The response passes through a KitsSavingDelegate that wraps the given delegate.
     */
    public static void getKitsLoginStatus(CradleDelegate delegate) {
        KitsLoginStatusRequest request = new KitsLoginStatusRequest(delegate);
        request.execute();
    }

    public static String getSeuid() {
        return CradleUtils.getSeuid();
    }

    public static void getSubscriptionStatus(CradleDelegate delegate) {
        SubscriptionStatusRequest request = new SubscriptionStatusRequest(delegate);
        request.execute();
    }

    /**
     * Must run before any request; until it does, execute reports ILLEGAL_STATEMENT_ERROR and runs
     * nothing.
     */
    public static void initialize(String appKey, Mode mode) {
        CradleContext.getInstance().init(appKey, mode);
    }

    /**
     * True only when the stored Kits group id is non-empty; TextUtils.isEmpty counts null as
     * empty.
     */
    public static boolean isKitsLogined() {
        return !TextUtils.isEmpty(CradleUtils.getKitsGroupId());
    }

    public static boolean isUserCreated() {
        return CradleUtils.hasSeuid();
    }

    public static void loginToKits(String loginId, String password, CradleDelegate delegate) {
        LoginToKitsRequest request = new LoginToKitsRequest(delegate, loginId, password);
        request.execute();
    }

    public static void logoutFromKits(CradleDelegate delegate) {
        LogoutFromKitsRequest request = new LogoutFromKitsRequest(delegate);
        request.execute();
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // take also removes the registration, so each request code is answered once; only
        // grantResults[0] decides the outcome, and permissions is not read.
        PermissionRequest request = PermissionRequestRegistry.getInstance().take(requestCode);
        // An interrupted permission dialog delivers empty results, which counts as a denial
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            request.getCallback().onGranted();
        } else {
            request.getCallback().onDenied();
        }
    }

    /**
     * Playback is posted to the main thread, so it starts after this call has returned.
     */
    public static void playMovieWithFileName(String fileName, CradleDelegate delegate) {
        PlayMovieRequest request = new PlayMovieRequest(delegate, fileName);
        request.execute();
    }

    public static void playMovieWithFilePath(String filePath, CradleDelegate delegate) {
        throw new RuntimeException("Cradle#playMovieWithFilePath is not unsupported");
    }

    /**
     * Receipt fields go out as a form POST; in dev mode a debug_point is added as well.
     */
    public static void purchase(PurchaseReceipt purchaseReceipt, CradleDelegate delegate) {
        PurchaseRequest request = new PurchaseRequest(delegate, purchaseReceipt);
        request.execute();
    }

    public static void registerSubscription(SubscriptionReceipt subscriptionReceipt, CradleDelegate delegate) {
        RegisterSubscriptionRequest request = new RegisterSubscriptionRequest(delegate, subscriptionReceipt);
        request.execute();
    }

    public static void sendAccessLog(CradleDelegate delegate) {
        SendAccessLogRequest request = new SendAccessLogRequest(delegate);
        request.execute();
    }

    /**
     * Sends path with no parameters and needs no created user, unlike the AuthorizedCall-based
     * methods.
     */
    public static void sendGetRequest(String path, CradleDelegate delegate) {
        GetRequest request = new GetRequest(delegate, path);
        request.execute();
    }

    public static void sendPlayLog(PlayLog playLog, CradleDelegate delegate) {
        PlayLogRequest request = new PlayLogRequest(delegate, playLog);
        request.execute();
    }

    /**
     * body is posted unchanged through ApiClient.postRaw; like sendGetRequest, this skips the user
     * check.
     */
    public static void sendPostRequest(String path, String body, CradleDelegate delegate) {
        PostRequest request = new PostRequest(delegate, path, body);
        request.execute();
    }

    /**
     * Stored in CradleContext; every request's prerequisite check requires it, and some requests
     * use it to start activities.
     */
    public static void setActivity(Activity activity) {
        CradleContext.getInstance().setActivity(activity);
    }

    /**
     * Opens the Kits login screen and reports the result through a one-time OnKitsLogined
     * listener.
     */
    public static void showKitsLoginDialog(CradleDelegate delegate) {
        KitsLoginDialogRequest request = new KitsLoginDialogRequest(delegate);
        request.execute();
    }

    public static void unregisterSubscription(CradleDelegate delegate) {
        UnregisterSubscriptionRequest request = new UnregisterSubscriptionRequest(delegate);
        request.execute();
    }
}
