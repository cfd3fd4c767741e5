package jp.elvevio.cradle.core;

import jp.elvevio.cradle.delegate.CradleDelegate;

/**
 * Has no seuid check, since creating the user is what produces the seuid.
 */
final class CreateUserRequest extends ApiCall {

    private boolean accountAllowed;

    CreateUserRequest(CradleDelegate delegate, boolean accountAllowed) {
        super(delegate);
        this.accountAllowed = accountAllowed;
    }

    @Override
    final void run() {
        CradleUtils.resolveUuid(accountAllowed, delegate);
    }
}
