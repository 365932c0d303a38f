package app.network.di;

import com.ixnenia.auth.user.User;

import java.util.LinkedHashMap;
import java.util.Map;

import app.auth.session.SessionStore;
import o.s.c.Intrinsics;
import p.Headers;
import p.HttpUrl;
import p.Interceptor;
import p.Request;
import p.RequestBody;
import p.Response;
import p.o0.Util;

/**
 * Adds the signed-in user's token as an X-IXNENIA-AUTH header; with no stored user the request goes
 * on unchanged.
 */
public final class AuthInterceptor implements Interceptor {
  public final SessionStore userRepository;

  @Override
  public Response a(Interceptor.Chain chain) {
    Intrinsics.e(chain, "chain");
    // The user is read on every request, so signing in or out applies from the next call.
    User it = userRepository.getUser();
    Request request = chain.g();
    Response it1;
    if (it == null) {
      it1 = chain.a(request);
    } else {
      if (request == null) {
        throw null;
      }
      // Rebuild the request with the signed-in user's auth header added
      Intrinsics.f(request, "request");
      new LinkedHashMap<>();
      // The rebuilt request keeps the original URL, method, body and a copy of the tags; only the
      // headers change.
      HttpUrl url = request.b;
      String method = request.c_3;
      RequestBody body = request.e_3;
      LinkedHashMap tags;
      if (request.f_3.isEmpty()) {
        tags = new LinkedHashMap<>();
      } else {
        Map requestTags = request.f_3;
        Intrinsics.e(requestTags, "$this$toMutableMap");
        tags = new LinkedHashMap<>(requestTags);
      }
      Headers.Builder headersBuilder = request.d.g();
      String token = it.auth.token;
      Intrinsics.f("X-IXNENIA-AUTH", "name");
      Intrinsics.f(token, "value");
      headersBuilder.a("X-IXNENIA-AUTH", token);
      if (url == null) {
        throw new IllegalStateException("url == null".toString());
      }
      Headers headers = headersBuilder.d();
      Map immutableTags = Util.E(tags);
      it1 = chain.a(new Request(url, method, headers, body, immutableTags));
    }
    return it1;
  }

  public AuthInterceptor(SessionStore userRepository) {
    this.userRepository = userRepository;
  }
}
