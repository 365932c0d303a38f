// Stand-in for com.google.firebase.perf.network.FirebasePerfOkHttpClient (firebase-perf): the
// instrumented execute(call). There is no performance backend here, so it hands on to call.execute().
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
