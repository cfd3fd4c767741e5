package jp.elvevio.cradle.core.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import org.json.JSONObject;

import jp.elvevio.cradle.R;
import jp.elvevio.cradle.conf.CradleError;
import jp.elvevio.cradle.core.CradleUtils;
import jp.elvevio.cradle.core.Event;
import jp.elvevio.cradle.core.EventDispatcher;
import jp.elvevio.cradle.core.EventType;
import jp.elvevio.cradle.delegate.CradleDelegate;

/**
 * Kits login screen started by Cradle#showKitsLoginDialog. A successful login dispatches
 * OnKitsLogined with the server's response and closes the screen; a refusal or an error shakes the
 * input fields and the screen stays.
 */
public class KitsLoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kits_login_activity);
        findViewById(R.id.loginBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        String loginId = ((EditText) findViewById(R.id.loginIdEditText)).getText().toString();
        String password = ((EditText) findViewById(R.id.passwordEditText)).getText().toString();
        // The reply comes back on the UI thread, since this activity is passed along.
        CradleUtils.loginWithCredentials(loginId, password, new CradleDelegate() {
            @Override
            public void onError(CradleError error, String detail) {
                shake();
            }

            @Override
            public void onSuccess(byte[] response) {
                JSONObject resp = CradleUtils.toJsonObject(response);
                if (CradleUtils.optBoolean(resp, "status")) {
                    EventDispatcher.getInstance().dispatch(new Event(EventType.OnKitsLogined, resp));
                    finish();
                } else {
                    shake();
                }
            }
        }, this);
    }

    private void shake() {
        findViewById(R.id.editZone).startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
    }
}
