/*
 * Plays a splash movie by posting a SplashMovieRunnable for the file name to a main-thread
 * Handler, so run returns before playback starts; no user is needed.
 */
package jp.elvevio.cradle.core;

import android.os.Handler;
import android.os.Looper;

import jp.elvevio.cradle.delegate.CradleDelegate;

final class PlayMovieRequest extends ApiCall {

    private String fileName;

    PlayMovieRequest(CradleDelegate delegate, String fileName) {
        super(delegate);
        this.fileName = fileName;
    }

    @Override
    final void run() {
        new Handler(Looper.getMainLooper()).post(new SplashMovieRunnable(fileName, delegate));
    }
}
