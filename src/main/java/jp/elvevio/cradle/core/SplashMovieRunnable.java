/*
 * Plays a splash movie by launching SplashMovieActivity with the file name as the "fileName"
 * extra. It reports the end of playback to the delegate through the OnSplashMovieEnd event.
 */
package jp.elvevio.cradle.core;

import android.app.Activity;
import android.content.Intent;

import jp.elvevio.cradle.core.ui.SplashMovieActivity;
import jp.elvevio.cradle.delegate.CradleDelegate;

final class SplashMovieRunnable implements Runnable {

    private String fileName;
    private CradleDelegate delegate;

    SplashMovieRunnable(String fileName, CradleDelegate delegate) {
        this.fileName = fileName;
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        // The listener is registered before the activity starts, so the end event cannot be
        // missed. ONCE makes it fire a single time.
        EventDispatcher.getInstance().addListener(EventType.OnSplashMovieEnd, new ErrorCheckingResponse(delegate), ListenType.ONCE);
        Activity activity = CradleContext.getInstance().getActivity();
        Intent intent = new Intent(activity, SplashMovieActivity.class);
        intent.putExtra("fileName", this.fileName);
        activity.startActivity(intent);
        // Zero resource IDs turn off the enter and exit transition animations.
        activity.overridePendingTransition(0, 0);
    }
}
