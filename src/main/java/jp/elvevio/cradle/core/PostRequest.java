package jp.elvevio.cradle.core;

import jp.elvevio.cradle.core.network.ApiClient;
import jp.elvevio.cradle.delegate.CradleDelegate;

/**
 * Posts body unchanged to url. Needs initialize and an activity but no created user.
 */
final class PostRequest extends ApiCall {

    private String url;
    private String body;

    PostRequest(CradleDelegate delegate, String url, String body) {
        super(delegate);
        this.url = url;
        this.body = body;
    }

    @Override
    final void run() {
        ApiClient.postRaw(url, body, delegate);
    }
}
