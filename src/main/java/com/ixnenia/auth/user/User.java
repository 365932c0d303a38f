package com.ixnenia.auth.user;

import h.b.b;
import h.b.e;
import h.b.j_2;
import h.b.n.u0;
import h.b.n.v;
import h.b.n.v0;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import o.s.c.f;
import o.s.c.h_2;

import kotlinx.serialization.encoding.CompositeDecoder;

@e
public final class User {
    public final com.ixnenia.auth.user.AuthInfo auth;

    public static final com.ixnenia.auth.user.User.Companion Companion = new com.ixnenia.auth.user.User.Companion((f)null);

    /**
     * Bit 0 marks "auth"; a User decoded without it is rejected, so auth is present on every
     * decoded User.
     */
    public User( int seen1, com.ixnenia.auth.user.AuthInfo auth) {
        if ((seen1 & 1) == 0) {
            throw new b("auth");
        } else {
            this.auth =  auth;
        }
    }
    public static final class $serializer implements v<User> {
        public static final com.ixnenia.auth.user.User.$serializer INSTANCE;
        public static final SerialDescriptor $$serialDesc;

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{(KSerializer) com.ixnenia.auth.user.AuthInfo.$serializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, User value) {
            h_2.e(encoder, "encoder");
            h_2.e(value, "value");
            SerialDescriptor serialDesc = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            h_2.e(value, "self");
            h_2.e(output, "output");
            h_2.e(serialDesc, "serialDesc");
            // The nested AuthInfo is written with its own serializer, so its "ext_token" and
            // "token" rules apply inside "auth".
            output.encodeSerializableElement(serialDesc, 0, com.ixnenia.auth.user.AuthInfo.$serializer.INSTANCE, value.auth);
            output.endStructure(serialDesc);
        }

        @Override
        public User deserialize(Decoder decoder) {
            h_2.e(decoder, "decoder");
            SerialDescriptor serialDesc = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            AuthInfo auth = null;
            int seen1;
            if (!input.decodeSequentially()) {
                int mask = 0;

                while(true) {
                    int index = input.decodeElementIndex(serialDesc);
                    switch(index) {
                        case -1:
                            seen1 =  mask;
                            break;
                        case 0:
                            // The auth read so far is passed back in along with the serializer on
                            // each pass through index 0.
                            auth = (AuthInfo)input.decodeSerializableElement(serialDesc, 0, (KSerializer) com.ixnenia.auth.user.AuthInfo.$serializer.INSTANCE, auth);
                            mask = mask | 1;
                            continue;
                        default:
                            throw new j_2(index);
                    }

                    input.endStructure(serialDesc);
                    return new User(seen1, auth);
                }
            } else {
                // The else branch reads index 0 once and sets seen1 to Integer.MAX_VALUE so the
                // presence check passes.
                auth = (AuthInfo)input.decodeSerializableElement(serialDesc, 0, (KSerializer) com.ixnenia.auth.user.AuthInfo.$serializer.INSTANCE, null);
                seen1 = Integer.MAX_VALUE;
                input.endStructure(serialDesc);
                return new User(seen1, auth);
            }
        }

        public User patch(Decoder decoder, User old) {
            h_2.e(decoder, "decoder");
            h_2.e(old, "old");
            throw null;
        }

        static {
            com.ixnenia.auth.user.User.$serializer serializer = new com.ixnenia.auth.user.User.$serializer();
            INSTANCE = serializer;
            u0 descriptor = new u0("com.ixnenia.auth.user.User", (v)serializer, 1);
            // Single field at index 0 named "auth". childSerializers, serialize and deserialize
            // all use AuthInfo.$serializer for it and must stay in step.
            descriptor.h("auth", false);
            $$serialDesc = (SerialDescriptor)descriptor;
        }
    }

    public User(com.ixnenia.auth.user.AuthInfo auth) {
        h_2.e(auth, "auth");
        this.auth = auth;
    }

    @Override
    public String toString() {
        return "User(auth=" + this.auth + ")";
    }

    @Override
    public int hashCode() {
        com.ixnenia.auth.user.AuthInfo auth = this.auth;
        // A null auth hashes to 0. Otherwise the hash is AuthInfo's, which matches equals
        // comparing auth.
        return auth != null ? auth.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof User) {
                User user = (User)other;
                if (h_2.a(this.auth, user.auth)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public static final class Companion {
        public final KSerializer<User> serializer() {
            return com.ixnenia.auth.user.User.$serializer.INSTANCE;
        }

        public Companion() {
        }

        public Companion(f constructorMarker) {
            this();
        }
    }
}
