/*
 * Plays a movie asset full screen and reports the end through the event dispatcher. onCreate
 * copies the asset into the cache, adds a VideoView filling splashRoot and starts it. Completion,
 * a player error or a failed copy all go through end, which dispatches one OnSplashMovieEnd event
 * and finishes the screen.
 */
package jp.elvevio.cradle.core.ui;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

import jp.elvevio.cradle.R;
import jp.elvevio.cradle.core.Event;
import jp.elvevio.cradle.core.EventDispatcher;
import jp.elvevio.cradle.core.EventType;

/**
 * Plays the app's asset named by the "fileName" extra full screen, then dispatches
 * OnSplashMovieEnd and closes. A missing file or a player error dispatches {"error": message}.
 */
public class SplashMovieActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_movie_activity);
        File movie;
        try {
            // An asset that cannot be opened or copied ends the screen at once, with the exception
            // text as the error.
            movie = copyAsset(getIntent().getStringExtra("fileName"));
        } catch (IOException e) {
            end(e.toString());
            // Returning here skips the player setup, so end is not reached a second time.
            return;
        }
        VideoView videoView = new VideoView(this);
        ((ViewGroup) findViewById(R.id.splashRoot)).addView(videoView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                end(null);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                end("MediaPlayer error. what=" + what + ", extra=" + extra);
                // Returning true marks the error as handled, so VideoView does not also call
                // onCompletion and end runs only once.
                return true;
            }
        });
        videoView.setVideoPath(movie.getPath());
        videoView.start();
    }

    /**
     * VideoView cannot read inside the APK, so the asset is copied to the cache first.
     */
    private File copyAsset(String fileName) throws IOException {
        // Only the last path component is kept, so "movies/intro.mp4" becomes intro.mp4 in the
        // cache, overwriting any earlier copy with that name.
        File file = new File(getCacheDir(), new File(fileName).getName());
        InputStream in = getAssets().open(fileName);
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return file;
    }

    private void end(String error) {
        JSONObject data = new JSONObject();
        try {
            // org.json removes the key for a null value, so a normal end sends {} and a failure
            // sends {"error": message}.
            data.put("error", error);
        } catch (JSONException e) {
            // A String value under a fixed key does not raise this; the checked exception is
            // rethrown unchecked.
            throw new RuntimeException(e);
        }
        EventDispatcher.getInstance().dispatch(new Event(EventType.OnSplashMovieEnd, data));
        // Called after the event is dispatched.
        finish();
    }
}
