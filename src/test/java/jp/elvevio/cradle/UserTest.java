/*
 * Covers how the SDK creates a user and where the uuid it sends to users/add/2 comes from. When
 * GET_ACCOUNTS is not declared, the uuid is fetched from gen/uuid and stored. When the permission
 * is declared and granted, the uuid is the MD5 of the first Google account. When it is declared
 * but denied, the SDK asks for it and reports an error if the answer is no. The seuid in the
 * server's answer becomes the created user's id.
 */
package jp.elvevio.cradle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.pm.PackageManager;

import jp.elvevio.cradle.conf.CradleError;
import jp.elvevio.cradle.core.Cradle;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class UserTest extends CradleTestBase {

    private void declareGetAccounts() {
        // Adding GET_ACCOUNTS to the package's requested permissions makes it appear declared in
        // the manifest to code that asks the package manager.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .requestedPermissions = new String[] { Manifest.permission.GET_ACCOUNTS };
    }

    @Test
    public void withoutGetAccountsTheUuidComesFromTheServerAndIsKept() throws Exception {
        server.answers.put("gen/uuid", "{\"uuid\":\"server-uuid\"}");
        server.answers.put("users/add/2", "{\"seuid\":\"seuid-1\"}");
        assertFalse(Cradle.isUserCreated());

        Reply reply = new Reply();
        Cradle.createUser(true, reply);

        assertEquals("{\"seuid\":\"seuid-1\"}", reply.await().response);
        assertTrue(Cradle.isUserCreated());
        assertEquals("seuid-1", Cradle.getSeuid());
        // The users/add/2 parameters go in the query string, so the recorded line starts with
        // them.
        assertTrue(server.request("users/add/2").startsWith("GET /users/add/2?uuid=server-uuid&app_key=app-key&app_version="));

        // The stored uuid is reused: no second gen/uuid.
        server.requests.clear();
        Cradle.createUser(true, reply = new Reply());
        reply.await();
        // Because the log was cleared first, this count covers only the second creation.
        assertEquals(1, server.requests.size());
        assertTrue(server.request("users/add/2").contains("uuid=server-uuid"));
    }

    @Test
    public void grantedGetAccountsHashesTheFirstGoogleAccount() throws Exception {
        declareGetAccounts();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        shadowOf(AccountManager.get(activity)).addAccount(new Account("player@gmail.com", "com.google"));
        server.answers.put("users/add/2", "{\"seuid\":\"seuid-2\"}");

        Reply reply = new Reply();
        Cradle.createUser(reply);

        assertEquals("{\"seuid\":\"seuid-2\"}", reply.await().response);
        // MD5 of "player@gmail.com"
        assertTrue(server.request("users/add/2").contains("uuid=5def38fe18c232cb27607b9f91f9fe14&"));
    }

    @Test
    public void deniedGetAccountsWithoutGenerationCannotCreateAUser() throws Exception {
        declareGetAccounts();
        Reply reply = new Reply();
        Cradle.createUser(false, reply);

        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.GET_ACCOUNTS, asked.requestedPermissions[0]);
        assertFalse(reply.done);
        // Hands the denial back the way the game's activity forwards its permission callback,
        // using the request code the SDK asked with.
        Cradle.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] { PackageManager.PERMISSION_DENIED });

        // With false passed, a denied permission has no server fallback, so the call ends in this
        // error.
        assertEquals(CradleError.CANNOT_ACCESS_GOOGLE_ACCOUNT_ERROR, reply.error);
        assertFalse(Cradle.isUserCreated());
    }

    @Test
    public void createUserWithUuidStoresTheSeuidAndNeedsAUuid() throws Exception {
        createUser();
        assertTrue(Cradle.isUserCreated());

        Reply reply = new Reply();
        Cradle.createUserWithUuid("", reply);
        // The error is read without await, so it is reported before createUserWithUuid returns.
        assertEquals(CradleError.ILLEGAL_ARGUMENT_ERROR, reply.error);
    }
}
