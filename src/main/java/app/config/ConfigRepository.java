package app.config;

import com.ixnenia.config.data.AppConfig;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Repository for accessing app's config data. */
public interface ConfigRepository extends SuspendingConfigRepository {
    /** Refreshes the config; suspends through the given continuation. */
    Object refreshConfig(Continuation<? super Unit> completion);

    /**
     * Reads the config without suspending, unlike refreshConfig.
     */
    AppConfig getConfig();

}
