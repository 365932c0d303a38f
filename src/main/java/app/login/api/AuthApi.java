/*
 * Retrofit service with one suspending GET call that sends the token in the X-EXT-AUTH header and
 * resumes with an AuthResponse.
 */
package app.login.api;

import com.ixnenia.auth.data.AuthResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface AuthApi extends SuspendingAuthApi {
    @GET("galaxyapi/client/v1/user/auth")
    Object authenticate(@Header("X-EXT-AUTH") String token, Continuation<? super AuthResponse> callBack);
}
