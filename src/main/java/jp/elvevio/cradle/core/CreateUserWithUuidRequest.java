/*
 * Creates a user from a uuid the caller supplies by passing it to CradleUtils.registerUser; only
 * initialize and an activity are checked first.
 */
package jp.elvevio.cradle.core;

import jp.elvevio.cradle.delegate.CradleDelegate;

final class CreateUserWithUuidRequest extends ApiCall {

    private String uuid;

    CreateUserWithUuidRequest(CradleDelegate delegate, String uuid) {
        super(delegate);
        this.uuid = uuid;
    }

    @Override
    final void run() {
        CradleUtils.registerUser(uuid, delegate);
    }
}
