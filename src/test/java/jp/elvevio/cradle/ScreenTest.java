/*
 * Exercises the two screens the SDK opens for the game, the Kits login screen and the splash
 * movie, under Robolectric. Each test asks Cradle for a screen with a Reply delegate.
 * startedScreen then builds the activity from the intent the SDK started on the game's activity,
 * as Android would. Login tests fill in and submit the form against answers set on the test
 * server, and movie tests fire the video's completion or play a file that does not exist. Results
 * are read from the delegate, from the server's recorded request and from whether the screen is
 * finishing.
 */
package jp.elvevio.cradle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.util.Map;

import jp.elvevio.cradle.conf.CradleError;
import jp.elvevio.cradle.core.Cradle;
import jp.elvevio.cradle.core.EventDispatcher;
import jp.elvevio.cradle.core.ui.KitsLoginActivity;
import jp.elvevio.cradle.core.ui.SplashMovieActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowView;

public class ScreenTest extends CradleTestBase {

    /** Starts the screen that the SDK asked for, as Android would. */
    private <T extends Activity> T startedScreen(Class<T> type) {
        // The start request is posted to the main looper, so it only shows up as a started
        // activity after idling.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the same intent hands the screen whatever extras the SDK put in it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private void submit(KitsLoginActivity screen, String password) {
        ((EditText) screen.findViewById(R.id.loginIdEditText)).setText("player");
        ((EditText) screen.findViewById(R.id.passwordEditText)).setText(password);
        screen.findViewById(R.id.loginBtn).performClick();
    }

    @Test
    public void loginScreenAnswersWithTheServersResponseAndCloses() throws Exception {
        createUser();
        String signedIn = "{\"status\":true,\"group_id\":\"group-1\",\"company_id\":\"company-1\"}";
        server.answers.put("kits/group_login/login", signedIn);
        Reply reply = new Reply();
        Cradle.showKitsLoginDialog(reply);
        KitsLoginActivity screen = startedScreen(KitsLoginActivity.class);

        submit(screen, "secret");

        assertEquals(signedIn, reply.await().response);
        assertTrue(screen.isFinishing());
        // The form body carries more fields after the password, hence the trailing &.
        assertTrue(server.request("kits/group_login/login").contains("login_id=player&password=secret&"));
        // The group id from the server's answer is kept and returned afterwards.
        assertEquals("group-1", Cradle.getKitsGroupId());
    }

    @Test
    public void loginScreenThatAndroidRestartedClosesAfterLogin() throws Exception {
        createUser();
        server.answers.put("kits/group_login/login", "{\"status\":true}");
        // As in a new process: no listener was ever added for OnKitsLogined.
        Field listeners = EventDispatcher.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        ((Map<?, ?>) listeners.get(EventDispatcher.getInstance())).clear();
        // This screen is built without an intent from the SDK, as when Android recreates it, and
        // it must still close by itself after a successful login.
        KitsLoginActivity screen = Robolectric.buildActivity(KitsLoginActivity.class).setup().get();

        submit(screen, "secret");
        Reply.idleUntil(screen::isFinishing);

        assertTrue(screen.isFinishing());
    }

    @Test
    public void refusedLoginShakesTheFieldsAndStays() throws Exception {
        createUser();
        server.answers.put("kits/group_login/login", "{\"status\":false}");
        Reply reply = new Reply();
        Cradle.showKitsLoginDialog(reply);
        KitsLoginActivity screen = startedScreen(KitsLoginActivity.class);

        submit(screen, "wrong");
        ShadowView editZone = shadowOf((View) screen.findViewById(R.id.editZone));
        // A refused login sends no reply, so the wait is for the shake animation instead.
        Reply.idleUntil(() -> !editZone.getAnimations().isEmpty());

        assertTrue(editZone.getAnimations().get(0) instanceof TranslateAnimation);
        assertFalse(screen.isFinishing());
        // The shake follows the server's answer, so the server has answered by now, and an unset
        // done means the delegate was never called.
        assertFalse(reply.done);
    }

    @Test
    public void movieEndAnswersEmptyJson() throws Exception {
        Reply reply = new Reply();
        Cradle.playMovieWithFileName("splash.mp4", reply);
        SplashMovieActivity screen = startedScreen(SplashMovieActivity.class);
        VideoView video = (VideoView) ((ViewGroup) screen.findViewById(R.id.splashRoot)).getChildAt(0);
        assertFalse(reply.done);

        // Stands in for the end of playback by calling, directly, the listener the screen set on
        // the VideoView.
        shadowOf(video).getOnCompletionListener().onCompletion(null);

        assertEquals("{}", reply.await().response);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void missingMovieReportsAnError() throws Exception {
        Reply reply = new Reply();
        Cradle.playMovieWithFileName("missing.mp4", reply);
        SplashMovieActivity screen = startedScreen(SplashMovieActivity.class);

        assertEquals(CradleError.UNEXPECTED_CLIENT_ERROR, reply.await().error);
        // The error detail names the file that could not be played.
        assertTrue(reply.detail.contains("missing.mp4"));
        assertTrue(screen.isFinishing());
    }
}
