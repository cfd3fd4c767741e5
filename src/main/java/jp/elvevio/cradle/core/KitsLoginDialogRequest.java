package jp.elvevio.cradle.core;

import android.app.Activity;
import android.content.Intent;

import jp.elvevio.cradle.core.ui.KitsLoginActivity;
import jp.elvevio.cradle.delegate.CradleDelegate;

/**
 * Opens the Kits login screen and waits for OnKitsLogined.
 */
final class KitsLoginDialogRequest extends AuthorizedCall {

    KitsLoginDialogRequest(CradleDelegate delegate) {
        super(delegate);
    }

    @Override
    final void run() {
        Activity activity = CradleContext.getInstance().getActivity();
        activity.startActivity(new Intent(activity, KitsLoginActivity.class));
        // Registered with ONCE, so it is dropped after the first event; each call adds a new
        // listener wrapping the delegate.
        EventDispatcher.getInstance().addListener(EventType.OnKitsLogined, new CradleUtils(delegate), ListenType.ONCE);
    }
}
