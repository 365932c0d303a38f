package app.config.network;

import com.ixnenia.config.data.AppConfig;

import o.q.Continuation;

import s.i0.l_2;

/** Retrofit service for accessing app config data. */
public interface ConfigService {

    /**
     * Relative path, resolved against the base URL of the creating Retrofit.
     */
    @l_2("galaxyapi/client/v1/preference/config")
    Object fetchConfig(Continuation<? super AppConfig> completion);

}
