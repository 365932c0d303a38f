/*
 * OkHttp application interceptor that copies each request's URL, method, body and headers into a
 * new request with an app version header added, then passes it on down the chain.
 */
package app.network.di;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Headers;

public final class AppVersionInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        String method = request.method();
        RequestBody body = request.body();
        // Rebuild the request with the app version header added
        Headers.Builder headers = request.headers().newBuilder();
        // add appends, so an existing header of this name is kept alongside the new value "8".
        headers.add("X-IXNENIA-APP-VERSION", String.valueOf(8));
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        return chain.proceed(request.newBuilder().url(url).method(method, body).headers(headers.build()).build());
    }
}
