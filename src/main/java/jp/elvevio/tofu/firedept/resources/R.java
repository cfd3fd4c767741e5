package jp.elvevio.tofu.firedept.resources;

public final class R {
    public static final class string {
        /**
         * アプリ名要素
         */
        public static final int app_name = 0x7f0a0001;
    }
}
