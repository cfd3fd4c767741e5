/*
 * Sends one playback log for the current user. Every PlayLog field is put under its own snake_case
 * key, the device model and OS release come from Build, and app info and seuid are added last. The
 * whole set goes as a GET to log/play, and the caller's delegate receives the response.
 */
package jp.elvevio.cradle.core;

import android.os.Build;

import jp.elvevio.cradle.core.network.ApiClient;
import jp.elvevio.cradle.core.network.RequestParams;
import jp.elvevio.cradle.core.receipt.PlayLog;
import jp.elvevio.cradle.delegate.CradleDelegate;

final class PlayLogRequest extends AuthorizedCall {

    private PlayLog log;

    PlayLogRequest(CradleDelegate delegate, PlayLog playLog) {
        super(delegate);
        log = playLog;
    }

    @Override
    final void run() {
        RequestParams params = new RequestParams()
                .put("music_id",	log.getMusicId())
                .put("book_id",	log.getBookId())
                .put("content_id",	log.getContentId())
                .put("action_id",	log.getActionId())
                .put("is_start",	log.isStart())
                .put("is_sample",	log.isSample())
                .put("type",	log.getType())
                .put("extra_val_01",	log.getExtraVal01())
                .put("extra_val_02",	log.getExtraVal02())
                .put("extra_val_03",	log.getExtraVal03())
                .put("extra_val_04",	log.getExtraVal04())
                .put("extra_val_05",	log.getExtraVal05())
                .put("extra_str",	log.getExtraStr())
                .put("device_name",	Build.MODEL)
                .put("os",	Build.VERSION.RELEASE)
                .withAppInfo()
                .withSeuid();
        // Uses GET, so all of these values travel with the request itself rather than as a form
        // body, as they would in PurchaseRequest.
        ApiClient.get("log/play", params, delegate);
    }
}
