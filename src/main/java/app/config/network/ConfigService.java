package app.config.network;

import com.ixnenia.config.data.AppConfig;

import kotlin.coroutines.Continuation;

import retrofit2.http.POST;

/** Retrofit service for accessing app config data. */
public interface ConfigService extends SuspendingConfigService {

    /**
     * Relative path, resolved against the base URL of the creating Retrofit.
     */
    @POST("galaxyapi/client/v1/preference/config")
    Object fetchConfig(Continuation<? super AppConfig> completion);

}
