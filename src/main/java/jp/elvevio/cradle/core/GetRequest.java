/*
 * Sends a GET to a caller-given path with no parameters through ApiClient.getWithoutParams; only
 * initialize and an activity are required.
 */
package jp.elvevio.cradle.core;

import jp.elvevio.cradle.core.network.ApiClient;
import jp.elvevio.cradle.delegate.CradleDelegate;

final class GetRequest extends ApiCall {

    private String path;

    GetRequest(CradleDelegate delegate, String path) {
        super(delegate);
        this.path = path;
    }

    @Override
    final void run() {
        ApiClient.getWithoutParams(path, delegate);
    }
}
