/*
 * Base for every SDK operation. execute first calls checkPrerequisites, which sends
 * ILLEGAL_STATEMENT_ERROR to the delegate when CradleContext is not initialized or has no
 * activity. Only if both checks pass does it call the subclass's run. Any Throwable thrown by run
 * is caught and reported as UNEXPECTED_CLIENT_ERROR, so it never reaches the caller.
 */
package jp.elvevio.cradle.core;

import jp.elvevio.cradle.conf.CradleError;
import jp.elvevio.cradle.delegate.CradleDelegate;

abstract class ApiCall {

    final CradleDelegate delegate;

    public ApiCall(CradleDelegate delegate) {
        this.delegate = delegate;
    }

    boolean checkPrerequisites() {
        if (!CradleContext.getInstance().isInitialized()) {
            delegate.onError(CradleError.ILLEGAL_STATEMENT_ERROR,
                    "Cradle is not initialized. Please call Cradle#initialize.");
            return false;
        }
        if (CradleContext.getInstance().getActivity() == null) {
            delegate.onError(CradleError.ILLEGAL_STATEMENT_ERROR,
                    "Activity is not set. Please call Cradle#setActivity.");
            return false;
        }
        return true;
    }

    final void execute() {
        if (!checkPrerequisites()) {
            return;
        }
        try {
            run();
        } catch (Throwable t) {
            // getMessage can be null for some throwables, and in that case the delegate receives a
            // null message.
            delegate.onError(CradleError.UNEXPECTED_CLIENT_ERROR, t.getMessage());
        }
    }

    abstract void run();
}
