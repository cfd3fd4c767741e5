package jp.elvevio.cradle;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import jp.elvevio.cradle.conf.CradleError;
import jp.elvevio.cradle.delegate.CradleDelegate;

/** Records what the SDK answers a test's call. */
final class Reply implements CradleDelegate {

    volatile CradleError error;
    volatile String detail;
    volatile String response;
    volatile boolean done;

    @Override
    public void onError(CradleError error, String detail) {
        this.error = error;
        this.detail = detail;
        done = true;
    }

    @Override
    public void onSuccess(byte[] response) {
        this.response = new String(response, StandardCharsets.UTF_8);
        done = true;
    }

    /** Idles the main looper, where UI-thread replies run, until the answer comes. */
    Reply await() throws InterruptedException {
        idleUntil(() -> done);
        assertTrue("no reply", done);
        return this;
    }

    /** Idles the main looper until the condition holds, for 10 seconds at the most. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }
}
