/*
 * Starts user creation without needing an existing seuid, handing the flag and delegate to
 * CradleUtils.resolveUuid, which decides how the uuid is obtained.
 */
package jp.elvevio.cradle.core;

import jp.elvevio.cradle.delegate.CradleDelegate;

final class CreateUserRequest extends ApiCall {

    private boolean autoGenerateUuid;

    CreateUserRequest(CradleDelegate delegate, boolean autoGenerateUuid) {
        super(delegate);
        this.autoGenerateUuid = autoGenerateUuid;
    }

    @Override
    final void run() {
        CradleUtils.resolveUuid(autoGenerateUuid, delegate);
    }
}
