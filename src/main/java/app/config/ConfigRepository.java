package app.config;

import com.ixnenia.config.data.AppConfig;

import o.Unit;
import o.q.Continuation;

/** Repository for accessing app's config data. */
public interface ConfigRepository {
    /** Refreshes the config; suspends through the given continuation. */
    Object refreshConfig(Continuation<? super Unit> completion);

    /**
     * Reads the config without suspending, unlike refreshConfig.
     */
    AppConfig getConfig();

}
