package jp.elvevio.cradle.core;

import jp.elvevio.cradle.core.network.ApiClient;
import jp.elvevio.cradle.delegate.CradleDelegate;

/**
 * Posts body unchanged to path. Needs initialize and an activity but no created user.
 */
final class PostRequest extends ApiCall {

    private String path;
    private String body;

    PostRequest(CradleDelegate delegate, String path, String body) {
        super(delegate);
        this.path = path;
        this.body = body;
    }

    @Override
    final void run() {
        ApiClient.postRaw(path, body, delegate);
    }
}
