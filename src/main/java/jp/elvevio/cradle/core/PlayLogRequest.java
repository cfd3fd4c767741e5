package jp.elvevio.cradle.core;

import android.os.Build;

import jp.elvevio.cradle.core.network.ApiClient;
import jp.elvevio.cradle.core.network.RequestParams;
import jp.elvevio.cradle.core.receipt.PlayLog;
import jp.elvevio.cradle.delegate.CradleDelegate;

/**
 * Reports one playback event; requires a created user.
 */
final class PlayLogRequest extends AuthorizedCall {

    private PlayLog log;

    PlayLogRequest(CradleDelegate delegate, PlayLog playLog) {
        super(delegate);
        log = playLog;
    }

    @Override
    final void run() {
        PlayLog l = log;
        CradleDelegate d = delegate;
        // Keys are the server's parameter names. Device model and OS release come from Build,
        // followed by app info and the seuid.
        RequestParams params = new RequestParams()
                .put("music_id",	l.getMusicId())
                .put("book_id",	l.getBookId())
                .put("content_id",	l.getContentId())
                .put("action_id",	l.getActionId())
                .put("is_start",	l.isStart())
                .put("is_sample",	l.isSample())
                .put("type",	l.getType())
                .put("extra_val_01",	l.getExtraVal01())
                .put("extra_val_02",	l.getExtraVal02())
                .put("extra_val_03",	l.getExtraVal03())
                .put("extra_val_04",	l.getExtraVal04())
                .put("extra_val_05",	l.getExtraVal05())
                .put("extra_str",	l.getExtraStr())
                .put("device_name",	Build.MODEL)
                .put("os",	Build.VERSION.RELEASE)
                .withAppInfo()
                .withSeuid();
        // Uses GET on log/play, whereas purchase and subscription registration post a form.
        ApiClient.get("log/play", params, d);
    }
}
