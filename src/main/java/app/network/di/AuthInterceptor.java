/*
 * Runs on every OkHttp call made through a client that installs it, reading the current user from
 * the session store each time. When a user is stored, the request is rebuilt with its own URL,
 * method, body and headers plus the token; otherwise the original request proceeds.
 */
package app.network.di;

import com.ixnenia.auth.user.User;

import java.io.IOException;

import app.auth.session.SessionStore;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Adds the signed-in user's token as an X-IXNENIA-AUTH header; with no stored user the request goes
 * on unchanged.
 */
public final class AuthInterceptor implements Interceptor {
  public final SessionStore userRepository;

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Intrinsics.checkNotNullParameter(chain, "chain");
    // The user is read on each request and not cached, so the header follows whatever user the
    // store holds at call time.
    User user = userRepository.getUser();
    Request request = chain.request();
    Response response;
    if (user == null) {
      response = chain.proceed(request);
    } else {
      if (request == null) {
        throw null;
      }
      // Rebuild the request with the signed-in user's auth header added
      Intrinsics.checkNotNullParameter(request, "request");
      HttpUrl url = request.url();
      String method = request.method();
      RequestBody body = request.body();
      Headers.Builder headersBuilder = request.headers().newBuilder();
      String token = user.auth.token;
      Intrinsics.checkNotNullParameter("X-IXNENIA-AUTH", "name");
      Intrinsics.checkNotNullParameter(token, "value");
      // add appends, so a header of the same name already on the request stays alongside the
      // token.
      headersBuilder.add("X-IXNENIA-AUTH", token);
      if (url == null) {
        throw new IllegalStateException("url == null");
      }
      Headers headers = headersBuilder.build();
      response = chain.proceed(request.newBuilder().url(url).method(method, body).headers(headers).build());
    }
    return response;
  }

  public AuthInterceptor(SessionStore userRepository) {
    this.userRepository = userRepository;
  }
}
