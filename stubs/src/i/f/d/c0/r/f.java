/*
 * Stand-in for i.f.d.c0.r.f, the R8-shortened name of com.google.firebase.remoteconfig.internal.ConfigContainer
 * (firebase-config): the key-value configs, made through its Builder (b).
 */
package i.f.d.c0.r;

import org.json.JSONObject;

public final class f {
    final JSONObject configs;

    private f(JSONObject configs) {
        this.configs = configs;
    }

    /** ConfigContainer.newBuilder() */
    public static b b() {
        return new b();
    }

    public static final class b {
        /** builderConfigsJson: the configs, key to value */
        public JSONObject a = new JSONObject();

        /** Builder.build() */
        public f a() {
            return new f(a);
        }
    }
}
