package app.login.api;

import com.ixnenia.auth.data.AuthResponse;

import o.q.d;

import s.i0.e;
import s.i0.h_2;

public interface AuthApi {
    /**
     * The path has no leading slash, so it resolves relative to the base URL. The token is sent in
     * X-EXT-AUTH.
     */
    @e("galaxyapi/client/v1/user/auth")
    Object authenticate(@h_2("X-EXT-AUTH") String token, d<? super AuthResponse> callBack);
}
