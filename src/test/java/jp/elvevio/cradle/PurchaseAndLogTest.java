/*
 * Checks how receipts and logs become requests: the exact parameter names, order and encoding the
 * server sees, and that the delegate gets the server body unchanged. Receipts and the play log go
 * in as JSON through CradleBridge, while the status and log calls go through Cradle.
 * server.request(path) returns the recorded request as the method, path and body or query.
 */
package jp.elvevio.cradle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import jp.elvevio.cradle.bridge.CradleBridge;
import jp.elvevio.cradle.conf.Mode;
import jp.elvevio.cradle.core.Cradle;

import org.junit.Test;

public class PurchaseAndLogTest extends CradleTestBase {

    private static final String RECEIPT = "{\"token\":\"tok\",\"transactionId\":\"tx-1\",\"transactionTime\":\"2026-12-16\","
            + "\"productId\":\"coins\",\"isDebug\":true,\"restore\":false,\"debugPoint\":7}";

    @Test
    public void purchasePostsTheReceiptAndSendsDebugPointOnlyInDevMode() throws Exception {
        createUser();
        // A false status is still delivered to the delegate as a success body.
        server.answers.put("transactions/purchased", "{\"status\":false}");
        Reply reply = new Reply();
        CradleBridge.purchase(RECEIPT, reply);

        assertEquals("{\"status\":false}", reply.await().response);
        // Receipt fields come first in a fixed order, then app info and seuid, with debug_point
        // last; purchase booleans are sent as true/false.
        assertEquals("POST /transactions/purchased token=tok&transaction_id=tx-1&transaction_time=2026-12-16"
                + "&product_id=coins&is_debug=true&restore=false&app_key=app-key&app_version=&seuid=seuid-1&debug_point=7",
                server.request("transactions/purchased"));

        server.requests.clear();
        // Re-initializing in Production mode changes what is sent; only the absence of debug_point
        // is checked.
        Cradle.initialize("app-key", Mode.Production);
        CradleBridge.purchase(RECEIPT, reply = new Reply());
        reply.await();
        assertFalse(server.request("transactions/purchased").contains("debug_point"));
    }

    @Test
    public void subscriptionCallsReachTheirPathsWithTheSeuid() throws Exception {
        createUser();
        server.answers.put("subscription/register", "{\"status\":false}");
        server.answers.put("subscription/status", "{\"status\":false}");
        server.answers.put("subscription/unregister", "{\"status\":false}");

        Reply register = new Reply();
        // Subscription booleans are sent as 0/1: the missing isDebug becomes is_debug=0 and
        // restore true becomes restore=1.
        CradleBridge.registerSubscription("{\"token\":\"tok\",\"subscriptionId\":\"monthly\",\"restore\":true}", register);
        Reply status = new Reply();
        Cradle.getSubscriptionStatus(status);
        Reply unregister = new Reply();
        Cradle.unregisterSubscription(unregister);

        // All three calls are sent before any is awaited, so they may be in flight together.
        assertEquals("{\"status\":false}", register.await().response);
        assertEquals("{\"status\":false}", status.await().response);
        assertEquals("{\"status\":false}", unregister.await().response);
        assertEquals("POST /subscription/register token=tok&subscription_id=monthly&is_debug=0&restore=1"
                + "&app_key=app-key&app_version=&seuid=seuid-1", server.request("subscription/register"));
        // Status and unregister are GET requests carrying only app info and seuid; startsWith
        // leaves room for anything after.
        assertTrue(server.request("subscription/status").startsWith("GET /subscription/status?app_key=app-key&app_version=&seuid=seuid-1"));
        assertTrue(server.request("subscription/unregister").startsWith("GET /subscription/unregister?app_key=app-key&app_version=&seuid=seuid-1"));
    }

    @Test
    public void logsReachTheServerWithTheirFieldsAndTheSeuid() throws Exception {
        createUser();
        server.answers.put("log/play", "{\"status\":true}");
        server.answers.put("log/access", "{\"status\":true}");

        Reply play = new Reply();
        // The missing extraVal01 to extraVal04 and isSample become 0 and false, and "a b" is
        // encoded as a%20b.
        CradleBridge.sendPlayLog("{\"musicId\":1,\"bookId\":2,\"contentId\":3,\"actionId\":4,\"isStart\":true,"
                + "\"type\":5,\"extraVal05\":6,\"extraStr\":\"a b\"}", play);
        Reply access = new Reply();
        Cradle.sendAccessLog(access);

        assertEquals("{\"status\":true}", play.await().response);
        assertEquals("{\"status\":true}", access.await().response);
        // device_name is checked for presence only, since its value is not fixed here.
        assertTrue(server.request("log/play").startsWith("GET /log/play?music_id=1&book_id=2&content_id=3&action_id=4"
                + "&is_start=true&is_sample=false&type=5&extra_val_01=0&extra_val_02=0&extra_val_03=0&extra_val_04=0"
                + "&extra_val_05=6&extra_str=a%20b&device_name="));
        assertTrue(server.request("log/play").contains("&app_key=app-key&app_version=&seuid=seuid-1"));
        // The access log puts device_name first and includes the seuid further on.
        assertTrue(server.request("log/access").startsWith("GET /log/access?device_name="));
        assertTrue(server.request("log/access").contains("&seuid=seuid-1"));
    }
}
