/*
 * Dagger provider that assembles a Retrofit instance on each get(). The injected OkHttpClient
 * becomes the call factory, the base URL comes from the api.base.url system property or a built-in
 * default and must end in a slash, and bodies are converted by kotlinx serialization as
 * application/json with unknown keys ignored.
 */
package app.network.di;

import com.jakewharton.retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

import javax.inject.Provider;

import kotlin.Unit;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitProvider implements Provider {
    public final ModuleCompanion networkModule;
    public final Provider<OkHttpClient> httpClientProvider;

    @Override
    public Object get() {
        OkHttpClient httpClient = httpClientProvider.get();
        // getClass() throws NullPointerException if the module is null.
        networkModule.getClass();
        Intrinsics.checkNotNullParameter(httpClient, "httpClient");

        MediaType contentType = MediaType.get("application/json");
        ArrayList<Converter.Factory> converterFactories = new ArrayList<>();

        // Parse the base URL (the system property api.base.url, else the default); it has to end with a slash
        String baseUrlSetting = Objects.requireNonNull(System.getProperty("api.base.url", "https://api.backend.example/"), "baseUrl == null");
        // HttpUrl.get throws IllegalArgumentException when the setting is not a valid http or
        // https URL.
        HttpUrl baseUrl = HttpUrl.get(baseUrlSetting);
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        okhttp3.Call.Factory callFactory = Objects.requireNonNull(Objects.requireNonNull(httpClient, "client == null"), "factory == null");

        // Default JSON configuration, copied with unknown keys ignored
        Json json = JsonKt.Json(Json.Default, builder -> {
            // JSON fields with no matching property in the model classes are skipped instead of
            // failing decoding.
            builder.setIgnoreUnknownKeys(true);
            // The builder block is a Kotlin function type, so the lambda must return Unit.
            return Unit.INSTANCE;
        });
        converterFactories.add(Objects.requireNonNull(
                KotlinSerializationConverterFactory.create(json, contentType), "factory == null"));

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(baseUrl).callFactory(callFactory);
        // Converters are consulted in the order added, after Retrofit's built-in ones.
        for (Converter.Factory factory : converterFactories) {
            retrofitBuilder.addConverterFactory(factory);
        }
        Retrofit retrofit = retrofitBuilder.build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "Retrofit.Builder()\n     …   )\n            .build()");
        Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
        return retrofit;
    }

    public RetrofitProvider(ModuleCompanion module, Provider<OkHttpClient> httpClientProvider) {
        this.networkModule = module;
        this.httpClientProvider = httpClientProvider;
    }
}
