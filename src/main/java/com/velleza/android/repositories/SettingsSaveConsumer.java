/*
 * Adapts CachedSettingsRepository.saveSettings into an RxJava Consumer so
 * CombinedSettingsRepository can cache each remote configuration from doOnNext.
 */
package com.velleza.android.repositories;

import com.velleza.android.kotlin.api.model.ClientConfiguration;

final class SettingsSaveConsumer implements io.reactivex.functions.Consumer {

    private final CachedSettingsRepository cachedSettingsRepository;

    private SettingsSaveConsumer(CachedSettingsRepository cachedSettingsRepository) {
        this.cachedSettingsRepository = cachedSettingsRepository;
    }

    static io.reactivex.functions.Consumer create(CachedSettingsRepository cachedSettingsRepository) {
        return new SettingsSaveConsumer(cachedSettingsRepository);
    }

    @Override
    public void accept(Object o) {
        // saveSettings blocks, so the emission waits for the write; an item that is not a
        // ClientConfiguration throws ClassCastException.
        cachedSettingsRepository.saveSettings((ClientConfiguration) o);
    }
}
