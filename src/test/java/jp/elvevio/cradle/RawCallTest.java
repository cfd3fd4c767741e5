/*
 * Drives the SDK's raw GET and POST calls against the base class's test server and checks what
 * each Reply delegate receives. Reply.await idles the main looper until the answer arrives, so
 * every assertion runs after its callback. The last test checks the guards that answer before any
 * request is sent.
 */
package jp.elvevio.cradle;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import jp.elvevio.cradle.conf.CradleError;
import jp.elvevio.cradle.core.Cradle;
import jp.elvevio.cradle.core.CradleContext;

import org.junit.Test;

public class RawCallTest extends CradleTestBase {

    @Test
    public void getAndPostReachTheServerAndHandOnItsAnswer() throws Exception {
        server.answers.put("any/get", "{\"got\":1}");
        server.answers.put("any/post", "{\"posted\":1}");

        Reply get = new Reply();
        Cradle.sendGetRequest("any/get", get);
        Reply post = new Reply();
        Cradle.sendPostRequest("any/post", "{\"a\":\"b c\"}", post);

        assertEquals("{\"got\":1}", get.await().response);
        assertEquals("{\"posted\":1}", post.await().response);
        // A GET has no body, so the recorded "METHOD uri body" line ends in a space.
        assertEquals("GET /any/get ", server.request("any/get"));
        assertEquals("POST /any/post {\"a\":\"b c\"}", server.request("any/post"));
    }

    @Test
    public void failedCallsReportServerAndNetworkErrors() throws Exception {
        Reply notFound = new Reply();
        Cradle.sendGetRequest("unknown", notFound);
        assertEquals(CradleError.SERVER_ERROR, notFound.await().error);

        // After stop the port no longer answers, so the next call fails to connect rather than
        // getting a 404.
        server.stop();
        Reply noServer = new Reply();
        Cradle.sendGetRequest("any/get", noServer);
        assertEquals(CradleError.NETWORK_ERROR, noServer.await().error);
    }

    @Test
    public void requestsBeforeSetUpOrUserReportTheMissingStep() throws Exception {
        Reply noUser = new Reply();
        Cradle.purchase(null, noUser);
        // This is read without await, so the test relies on the error being set before purchase
        // returns.
        assertEquals(CradleError.USER_NOT_CREATED_ERROR, noUser.error);

        Cradle.setActivity(null);
        Reply noActivity = new Reply();
        Cradle.sendGetRequest("any/get", noActivity);
        assertEquals(CradleError.ILLEGAL_STATEMENT_ERROR, noActivity.error);

        Field initialized = CradleContext.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        // Clearing the flag by reflection and then restoring the activity leaves initialization as
        // the only missing step.
        initialized.set(CradleContext.getInstance(), false);
        Cradle.setActivity(activity);
        Reply notInitialized = new Reply();
        Cradle.sendPostRequest("any/post", "", notInitialized);
        assertEquals(CradleError.ILLEGAL_STATEMENT_ERROR, notInitialized.error);
        // None of the three refused calls may reach the server.
        assertEquals(0, server.requests.size());
    }
}
