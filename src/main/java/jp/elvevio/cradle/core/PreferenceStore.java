/*
 * Wraps the "cradle_preference" SharedPreferences file. Reads go directly to preferences, while
 * putString and remove queue changes on one editor. Nothing is written until commit is called on
 * that same instance.
 */
package jp.elvevio.cradle.core;

import android.content.Context;
import android.content.SharedPreferences;

import jp.elvevio.cradle.conf.StorageKey;

final class PreferenceStore {

    private final SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    private PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("cradle_preference", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Builds a new store, with a fresh editor, on each call, and needs the activity to be set in
     * CradleContext.
     */
    public static PreferenceStore getInstance() {
        Context context = CradleContext.getInstance().getActivity().getApplicationContext();
        return new PreferenceStore(context);
    }

    public final String getString(StorageKey key) {
        return preferences.getString(key.getKey(), null);
    }

    public final PreferenceStore putString(StorageKey key, String value) {
        editor.putString(key.getKey(), value);
        return this;
    }

    public final PreferenceStore remove(StorageKey key) {
        editor.remove(key.getKey());
        return this;
    }

    public final void commit() {
        // Writes synchronously on the calling thread.
        editor.commit();
    }
}
