/*
 * Adds a user check for calls that need one. After the initialize and activity checks pass, a
 * stored seuid is also required; otherwise USER_NOT_CREATED_ERROR is reported and run is skipped.
 */
package jp.elvevio.cradle.core;

import jp.elvevio.cradle.conf.CradleError;
import jp.elvevio.cradle.delegate.CradleDelegate;

abstract class AuthorizedCall extends ApiCall {

    public AuthorizedCall(CradleDelegate delegate) {
        super(delegate);
    }

    @Override
    final boolean checkPrerequisites() {
        if (!super.checkPrerequisites()) {
            return false;
        }

        if (!CradleUtils.hasSeuid()) {
            delegate.onError(CradleError.USER_NOT_CREATED_ERROR, "User is not created. Please call Cradle#createUser");
            return false;
        }

        return true;
    }
}
