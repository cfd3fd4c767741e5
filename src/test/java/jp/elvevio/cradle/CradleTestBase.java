package jp.elvevio.cradle;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import jp.elvevio.cradle.conf.Mode;
import jp.elvevio.cradle.core.Cradle;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each test: a server of its own, an activity, and Cradle set up as a game does it. */
@RunWith(RobolectricTestRunner.class)
public abstract class CradleTestBase {

    TestServer server;
    Activity activity;

    @Before
    public void setUpCradle() throws Exception {
        server = new TestServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Cradle.initialize("app-key", Mode.Dev);
        Cradle.setActivity(activity);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Creates the user "seuid-1" with createUserWithUuid. */
    void createUser() throws Exception {
        server.answers.put("users/add/2", "{\"seuid\":\"seuid-1\"}");
        Reply reply = new Reply();
        Cradle.createUserWithUuid("uuid-1", reply);
        reply.await();
        assertEquals("seuid-1", Cradle.getSeuid());
        server.requests.clear();
    }
}
