package app.network.di;

import java.util.LinkedHashMap;

import p.a0;
import p.b0;
import p.g0;
import p.i0;
import p.j0;
import p.z;

/**
 * Adds a version header to every outgoing request by rebuilding it, since the original request is
 * not edited.
 */
public final class AppVersionInterceptor implements b0 {

    @Override
    public j0 a(b0.a chain) {
        g0 request = chain.g();
        new LinkedHashMap<>();
        a0 url = request.b;
        String method = request.c_3;
        i0 body = request.e_3;
        LinkedHashMap tags;
        // Tags are copied into a new map so the rebuilt request does not share the original's map.
        if (request.f_3.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = new LinkedHashMap<>(request.f_3);
        }
        // Rebuild the request with the app version header added
        z.a headers = request.d.g();
        headers.a("X-IXNENIA-APP-VERSION", String.valueOf(8));
        // The rebuilt request needs a URL, so a request without one fails here instead of being
        // sent.
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        return chain.a(new g0(url, method, headers.d(), body, p.o0.c.E(tags)));
    }
}
