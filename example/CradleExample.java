/*
 * Drives the SDK the way an engine would and prints what comes back. run picks a host, then counts
 * replies in one of two ways. Cocos calls get a delegate whose callbacks increment replies. Unity
 * replies are counted by a wrapped System.out that watches for lines starting with
 * UnitySendMessage. Each line of the calls file is resolved by name with reflection and invoked
 * with arguments chosen by its parameter count. waitForReply then polls the main looper and
 * launches any started screens until the counter moves or the time runs out. The replies counter
 * and the activity field are the state shared between run and waitForReply.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

import jp.elvevio.cradle.bridge.CocosPlatformBridge;
import jp.elvevio.cradle.bridge.CradleBridge;
import jp.elvevio.cradle.bridge.UnityPlatformBridge;
import jp.elvevio.cradle.core.Cradle;
import jp.elvevio.cradle.delegate.CradleDelegate;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The example: does a game engine's part, under Robolectric as the Android host. It makes the
 * activity, initializes the SDK through the bridge, then calls the bridge once for each line
 * "method {json}" of the calls file (-Dcalls, default example/calls.txt) and prints each reply.
 * -Dhost=cocos goes through CradleBridge with a Cocos2dxActivity instead of UnityPlatformBridge.
 * Run it as the README says, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class CradleExample {

    /**
     * Upper bound for one call; when it passes, a message is printed and the next line of the
     * calls file is run.
     */
    private static final long REPLY_WAIT_MILLIS = 3000;

    /**
     * Incremented from callback threads and read by the polling loop in waitForReply, so it must
     * be an AtomicInteger.
     */
    private final AtomicInteger replies = new AtomicInteger();
    /**
     * waitForReply reads the screens this activity starts; in the Unity path it is also
     * UnityPlayer.currentActivity.
     */
    private Activity activity;

    @Test
    public void run() throws Exception {
        // Any other value, or no host property at all, selects the Unity path.
        boolean cocos = "cocos".equals(System.getProperty("host"));
        // Keeps the real stdout, because the Unity path replaces System.out. Prompts written here
        // are neither indented nor counted as replies.
        final PrintStream out = System.out;
        Class<?> bridge;
        // Stays null in the Unity path, whose bridge methods take a call id and JSON instead of a
        // delegate.
        CradleDelegate delegate = null;
        if (cocos) {
            activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
            CradleBridge.initialize("example-app-key", 1);
            Cradle.setActivity(activity);
            bridge = CradleBridge.class;
            // One delegate object serves every call in the file; each callback prints its JSON and
            // bumps the counter that ends the wait.
            delegate = new CocosPlatformBridge() {
                @Override
                public void onSuccess(String json) {
                    out.println("  onSuccess " + json);
                    replies.incrementAndGet();
                }

                @Override
                public void onError(String json) {
                    out.println("  onError " + json);
                    replies.incrementAndGet();
                }
            }.getDelegate();
        } else {
            activity = Robolectric.buildActivity(Activity.class).setup().get();
            // Set before initialize, the same order BridgeTest uses.
            UnityPlayer.currentActivity = activity;
            UnityPlatformBridge.initialize("example-app-key", 1);
            bridge = UnityPlatformBridge.class;
            // Each reply is a line that the UnityPlayer stand-in prints.
            System.setOut(new PrintStream(out, true) {
                @Override
                public void println(String line) {
                    super.println("  " + line);
                    // Only these lines end a wait; any other printed line is indented but not
                    // counted.
                    if (line.startsWith("UnitySendMessage")) {
                        replies.incrementAndGet();
                    }
                }
            });
        }
        // Pre-incremented, so the first Unity call gets "1"; zero-argument calls return before
        // using an id.
        int callId = 0;
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "example/calls.txt")))) {
            if (line.trim().isEmpty()) {
                continue;
            }
            // Splits at the first space only, so "createUser {\"a\": 1}" gives the name
            // "createUser" and the JSON "{\"a\": 1}" with its space kept; a bare name gets "{}".
            String[] parts = line.trim().split(" ", 2);
            String json = parts.length > 1 ? parts[1] : "{}";
            // An unknown name throws IllegalArgumentException, which the catch below does not
            // cover, so it stops the run.
            Method method = findMethod(bridge, parts[0]);
            out.println("> " + line.trim());
            try {
                // Zero-parameter methods are treated as getters: their return value is printed and
                // there is no wait.
                if (method.getParameterCount() == 0) {
                    out.println("  returns " + method.invoke(null));
                    continue;
                }
                // Snapshot taken before the call; waitForReply returns as soon as the counter
                // differs from it.
                int before = replies.get();
                // A one-parameter Cocos method takes only the delegate; other Cocos methods take
                // the JSON and the delegate.
                if (cocos && method.getParameterCount() == 1) {
                    method.invoke(null, delegate);
                } else if (cocos) {
                    method.invoke(null, json, delegate);
                } else {
                    method.invoke(null, String.valueOf(++callId), json);
                }
                waitForReply(before);
            } catch (InvocationTargetException e) {
                // Exceptions thrown by the bridge method itself are printed through their cause,
                // and the loop goes on to the next line.
                out.println("  throws " + e.getCause());
            }
        }
        // In the Cocos path this restores the same stream that was already in place.
        System.setOut(out);
    }

    /**
     * Matches on the name alone and returns the first public method found, inherited ones
     * included.
     */
    private static Method findMethod(Class<?> bridge, String name) {
        for (Method method : bridge.getMethods()) {
            if (method.getName().equals(name)) {
                return method;
            }
        }
        throw new IllegalArgumentException("no such bridge method: " + name);
    }

    /**
     * Idles the main looper, where UI-thread replies run, and starts the screens that the SDK asks
     * for, as Android would, until a reply is printed.
     */
    private void waitForReply(int before) throws Exception {
        long end = System.currentTimeMillis() + REPLY_WAIT_MILLIS;
        while (replies.get() == before && System.currentTimeMillis() < end) {
            // Runs tasks posted to the main looper, which is where runOnUiThread replies execute.
            shadowOf(Looper.getMainLooper()).idle();
            // Launches each intent the activity started, passing the intent along so its extras
            // reach the new screen.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                        .asSubclass(Activity.class), started).setup();
            }
            // Replies delivered on request threads arrive outside the looper, so the loop sleeps
            // briefly between polls.
            Thread.sleep(10);
        }
        if (replies.get() == before) {
            // In the Unity path this goes through the wrapped stream, so it is indented but not
            // counted as a reply.
            System.out.println("no reply within " + REPLY_WAIT_MILLIS + " ms (the screen waits for the player)");
        }
    }
}
