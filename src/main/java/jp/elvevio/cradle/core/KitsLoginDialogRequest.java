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
        CradleDelegate d = delegate;
        Activity activity = CradleContext.getInstance().getActivity();
        Intent intent = new Intent(activity, KitsLoginActivity.class);
        activity.startActivity(intent);
        CradleUtils listener = new CradleUtils(d);
        EventDispatcher dispatcher = EventDispatcher.getInstance();
        // Registered with ONCE, so it is dropped after the first event; each call adds a new
        // listener wrapping d.
        dispatcher.addListener(EventType.OnKitsLogined, listener, ListenType.ONCE);
    }
}
