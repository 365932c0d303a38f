package app.network.di;

import i.f.a.d.h.i.x9;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import o.s.c.h_2;

import p.a0;
import p.c0;
import p.e0;

import s.d0;
import s.v;
import s.z;

/**
 * Provides the Retrofit instance that uses the injected HTTP client and a JSON converter.
 */
public final class RetrofitProvider implements n.a.a {
    public final ModuleCompanion networkModule;
    public final n.a.a<e0> httpClientProvider;

    @Override
    public Object get() {
        e0 httpClient = httpClientProvider.get();
        // Calling getClass() throws if the module reference is null.
        networkModule.getClass();
        h_2.e(httpClient, "httpClient");

        c0.a mediaTypeCompanion = c0.f;
        c0 contentType = c0.a.a("application/json");
        z platform = z.c;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();

        // Parse the base URL; it has to end with a slash
        Objects.requireNonNull("https://api.backend.example/", "baseUrl == null");
        a0.a urlBuilder = new a0.a();
        urlBuilder.e(null, "https://api.backend.example/");
        a0 baseUrl = urlBuilder.b();
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.g;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        p.f.a callFactory = Objects.requireNonNull(Objects.requireNonNull(httpClient, "client == null"), "factory == null");

        // Default JSON configuration, copied with unknown keys ignored
        h.b.o.a defaultJson = h.b.o.a.b;
        h.b.o.p.c defaultConfig = defaultJson.a;
        boolean prettyPrint = defaultConfig.e;
        String prettyPrintIndent = defaultConfig.f;
        boolean useArrayPolymorphism = defaultConfig.h_4;
        String classDiscriminator = defaultConfig.i_3;
        h.b.p.b defaultModule = h.b.p.c.a;
        // Array polymorphism only works with the default "type" discriminator, so any other
        // discriminator is rejected.
        if (useArrayPolymorphism && !h_2.a(classDiscriminator, "type")) {
            throw new IllegalArgumentException("Class discriminator should not be specified when array polymorphism is specified");
        }
        boolean defaultIndent = h_2.a(prettyPrintIndent, "    ");
        // A custom indent is only allowed with pretty printing on. When it is on, the indent may
        // hold only spaces, tabs, CR and LF.
        if (!prettyPrint) {
            if (!defaultIndent) {
                throw new IllegalArgumentException("Indent should not be specified when default printing mode is used");
            }
        } else if (!defaultIndent) {
            boolean onlyWhitespace = true;
            for (int index = 0; index < prettyPrintIndent.length(); index++) {
                char ch = prettyPrintIndent.charAt(index);
                if (ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n') {
                    onlyWhitespace = false;
                    break;
                }
            }
            if (!onlyWhitespace) {
                throw new IllegalArgumentException(
                        "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had "
                                + prettyPrintIndent);
            }
        }
        // Everything except the second flag is copied unchanged from the default configuration.
        h.b.o.p.c config = new h.b.o.p.c(defaultConfig.a_5, true, defaultConfig.c_3, defaultConfig.d, prettyPrint,
                prettyPrintIndent, defaultConfig.g, useArrayPolymorphism, classDiscriminator, defaultConfig.j,
                defaultConfig.k);
        h.b.o.h_2 json = new h.b.o.h_2(config);
        converterFactories.add(Objects.requireNonNull(
                new i.g.a.a.a.a.b(contentType, new i.g.a.a.a.a.d.a(json)), "factory == null"));

        p.f.a client = callFactory == null ? new e0() : callFactory;
        Executor executor = platform.a();
        ArrayList callAdapters = new ArrayList<>(callAdapterFactories);
        s.i_2 defaultCallAdapter = new s.i_2(executor);
        // Adapter factories are kept in order and earlier ones are consulted first. Any supplied
        // factories come first and the platform defaults last.
        callAdapters.addAll(platform.a
                ? Arrays.asList(new s.e.a[]{s.g.a, defaultCallAdapter})
                : Collections.singletonList(defaultCallAdapter));
        // Sized for the built-in converter, the supplied factories and an optional platform
        // converter. With one JSON factory and platform.a true, that is 3.
        ArrayList converters = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
        // Added before the JSON factory so it is consulted first.
        converters.add(new s.c());
        converters.addAll(converterFactories);
        converters.addAll(platform.a ? Collections.singletonList(v.a) : Collections.emptyList());

        // The lists are wrapped as unmodifiable, so the factory order is fixed once built.
        d0 retrofit = new d0(client, baseUrl, Collections.unmodifiableList(converters),
                Collections.unmodifiableList(callAdapters), executor, false);
        h_2.d(retrofit, "Retrofit.Builder()\n     …   )\n            .build()");
        x9.V(retrofit, "Cannot return null from a non-@Nullable @Provides method");
        return retrofit;
    }

    public RetrofitProvider(ModuleCompanion module, n.a.a<e0> httpClientProvider) {
        this.networkModule = module;
        this.httpClientProvider = httpClientProvider;
    }
}
