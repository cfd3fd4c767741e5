/*
 * Checks both engine bridges against the TestServer set up by CradleTestBase. The Unity test
 * captures stdout, where each reply appears as "UnitySendMessage CradleObserver.<callback> <json>"
 * with the callId of its call. The Cocos test checks that success and error strings both reach the
 * game on the main looper.
 */
package jp.elvevio.cradle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import jp.elvevio.cradle.bridge.CocosPlatformBridge;
import jp.elvevio.cradle.bridge.CradleBridge;
import jp.elvevio.cradle.bridge.UnityPlatformBridge;
import jp.elvevio.cradle.core.Cradle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class BridgeTest extends CradleTestBase {

    @Test
    public void unityCallsAnswerCradleObserverWithTheirCallId() throws Exception {
        // Answers keyed by path for the requests createUser may send.
        server.answers.put("gen/uuid", "{\"uuid\":\"server-uuid\"}");
        server.answers.put("users/add/2", "{\"seuid\":\"seuid-1\"}");
        // Set before initialize.
        UnityPlayer.currentActivity = activity;
        UnityPlatformBridge.initialize("app-key", 1);
        PrintStream out = System.out;
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        // Autoflush puts every message into sent as soon as it is printed.
        System.setOut(new PrintStream(sent, true));
        try {
            UnityPlatformBridge.createUser("call-1", "{\"autoGenerateUuid\":true}");
            // An empty uuid is reported through OnError with ILLEGAL_ARGUMENT_ERROR rather than
            // thrown.
            UnityPlatformBridge.createUserWithUuid("call-2", "{\"uuid\":\"\"}");
            // The wait stops at the first OnSuccess; the assertions then look for both messages in
            // everything captured.
            Reply.idleUntil(() -> sent.toString().contains("OnSuccess"));
        } finally {
            // Restores stdout even when the wait fails, so later tests print normally.
            System.setOut(out);
        }

        assertTrue(sent.toString(), sent.toString().contains("UnitySendMessage CradleObserver.OnError "
                + "{\"callId\":\"call-2\",\"error\":\"ILLEGAL_ARGUMENT_ERROR\",\"detail\":\"uuid is required.\"}"));
        // The server body is nested as a JSON string inside the message, hence the escaped quotes.
        assertTrue(sent.toString(), sent.toString().contains("UnitySendMessage CradleObserver.OnSuccess "
                + "{\"callId\":\"call-1\",\"response\":\"{\\\"seuid\\\":\\\"seuid-1\\\"}\"}"));
        // The seuid comes from the users/add/2 answer.
        assertEquals("seuid-1", UnityPlatformBridge.getSeuid());
    }

    @Test
    public void cocosResultsArriveThroughRunOnGLThread() throws Exception {
        server.answers.put("any/get", "{\"got\":1}");
        // A Cocos2dxActivity supplies the runOnGLThread that delivers results.
        Cradle.setActivity(Robolectric.buildActivity(Cocos2dxActivity.class).setup().get());
        StringBuffer results = new StringBuffer();
        CocosPlatformBridge bridge = new CocosPlatformBridge() {
            @Override
            public void onSuccess(String json) {
                // Records whether the callback ran on the main looper, followed by the JSON it
                // received.
                results.append(Looper.myLooper() == Looper.getMainLooper()).append(' ').append(json).append('\n');
            }

            @Override
            public void onError(String json) {
                results.append(Looper.myLooper() == Looper.getMainLooper()).append(' ').append(json).append('\n');
            }
        };
        CradleBridge.sendGetRequest("{\"path\":\"any/get\"}", bridge.getDelegate());
        Reply.idleUntil(() -> results.length() > 0);
        // No answer is registered for "unknown"; the assertions below expect a 404 from the
        // server.
        CradleBridge.sendGetRequest("{\"path\":\"unknown\"}", bridge.getDelegate());
        // Waits until a second line has arrived.
        Reply.idleUntil(() -> results.toString().split("\n").length > 1);

        String[] lines = results.toString().split("\n");
        assertEquals("true {\"got\":1}", lines[0]);
        // The error line holds {"errorCode", "detail"} after the "true " prefix.
        JSONObject error = new JSONObject(lines[1].substring("true ".length()));
        assertTrue(lines[1].startsWith("true "));
        assertEquals("SERVER_ERROR", error.getString("errorCode"));
        assertTrue(error.getString("detail").contains("404"));
    }
}
