package jp.elvevio.cradle.core;

import jp.elvevio.cradle.delegate.CradleDelegate;

final class LoginToKitsRequest extends AuthorizedCall {

    private String userId;
    private String password;

    LoginToKitsRequest(CradleDelegate delegate, String userId, String password) {
        super(delegate);
        this.userId = userId;
        this.password = password;
    }

    @Override
    final void run() {
        // The current activity is passed with the credentials; ApiCall has already confirmed it is
        // set.
        CradleUtils.loginWithCredentials(userId, password, delegate, CradleContext.getInstance().getActivity());
    }
}
