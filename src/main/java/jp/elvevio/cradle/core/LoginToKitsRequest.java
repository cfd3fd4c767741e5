/*
 * Logs a user who has a seuid into Kits by passing the credentials, the delegate and the current
 * activity to CradleUtils.loginWithCredentials.
 */
package jp.elvevio.cradle.core;

import jp.elvevio.cradle.delegate.CradleDelegate;

final class LoginToKitsRequest extends AuthorizedCall {

    private String loginId;
    private String password;

    LoginToKitsRequest(CradleDelegate delegate, String loginId, String password) {
        super(delegate);
        this.loginId = loginId;
        this.password = password;
    }

    @Override
    final void run() {
        CradleUtils.loginWithCredentials(loginId, password, delegate, CradleContext.getInstance().getActivity());
    }
}
