/*
 * Covers Kits login, status and logout through Cradle against the test server. Each test first
 * creates the user seuid-1, so every request carries that seuid. The assertions pin down which
 * answers change the stored group and company ids. A true status stores them, and a refused login
 * leaves them alone. A false status check or a logout clears them.
 */
package jp.elvevio.cradle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import jp.elvevio.cradle.conf.CradleError;
import jp.elvevio.cradle.core.Cradle;

import org.junit.Test;

public class KitsTest extends CradleTestBase {

    /**
     * The answer treated as signed in; its group_id and company_id are what the getters should
     * return.
     */
    private static final String SIGNED_IN = "{\"status\":true,\"group_id\":\"group-1\",\"company_id\":\"company-1\"}";

    private void login(String answer) throws Exception {
        server.answers.put("kits/group_login/login", answer);
        Reply reply = new Reply();
        Cradle.loginToKits("player", "secret", reply);
        // The delegate receives the body unchanged, even when status is false.
        assertEquals(answer, reply.await().response);
    }

    @Test
    public void loginToKitsStoresTheIdsOnlyWhenSignedIn() throws Exception {
        createUser();
        login("{\"status\":false}");
        assertFalse(Cradle.isKitsLogined());

        login(SIGNED_IN);
        // A form body: the password stays out of the URL.
        assertTrue(server.request("kits/group_login/login").startsWith(
                "POST /kits/group_login/login login_id=player&password=secret&app_key=app-key&app_version="));
        // The seuid comes after the app info; app_version is left open above because its value is
        // not fixed here.
        assertTrue(server.request("kits/group_login/login").endsWith("&seuid=seuid-1"));
        assertTrue(Cradle.isKitsLogined());
        assertEquals("group-1", Cradle.getKitsGroupId());
        assertEquals("company-1", Cradle.getKitsCompanyId());

        // A refusal leaves them.
        login("{\"status\":false}");
        // The ids stored by the earlier successful login remain after a refusal.
        assertEquals("group-1", Cradle.getKitsGroupId());

        Reply empty = new Reply();
        // An empty password fails with ILLEGAL_ARGUMENT_ERROR. error is read without await, so it
        // is expected to be set by the time loginToKits returns.
        Cradle.loginToKits("player", "", empty);
        assertEquals(CradleError.ILLEGAL_ARGUMENT_ERROR, empty.error);
    }

    @Test
    public void loginStatusSavesOrClearsTheIds() throws Exception {
        createUser();
        server.answers.put("kits/group_login/check", SIGNED_IN);
        Reply reply = new Reply();
        Cradle.getKitsLoginStatus(reply);
        assertEquals(SIGNED_IN, reply.await().response);
        assertEquals("group-1", Cradle.getKitsGroupId());
        assertEquals("company-1", Cradle.getKitsCompanyId());

        server.answers.put("kits/group_login/check", "{\"status\":false}");
        // A fresh Reply is used for the second call.
        Cradle.getKitsLoginStatus(reply = new Reply());
        reply.await();
        assertFalse(Cradle.isKitsLogined());
        // A false status clears the company id as well as the login flag.
        assertNull(Cradle.getKitsCompanyId());
    }

    @Test
    public void logoutClearsTheIdsAndAnswersTheCaller() throws Exception {
        createUser();
        login(SIGNED_IN);
        server.answers.put("kits/group_login/logout", "{\"status\":true}");

        Reply reply = new Reply();
        Cradle.logoutFromKits(reply);

        assertEquals("{\"status\":true}", reply.await().response);
        // The logout request carries the current seuid.
        assertTrue(server.request("kits/group_login/logout").contains("seuid=seuid-1"));
        assertFalse(Cradle.isKitsLogined());
        assertNull(Cradle.getKitsCompanyId());
    }
}
