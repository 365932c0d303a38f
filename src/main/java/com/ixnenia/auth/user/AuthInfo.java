package com.ixnenia.auth.user;

import h.b.b;
import h.b.e;
import h.b.j_2;
import h.b.n.g1;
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
public final class AuthInfo {
    public final String externalToken;
    public final String token;

    public static final com.ixnenia.auth.user.AuthInfo.Companion Companion = new com.ixnenia.auth.user.AuthInfo.Companion((f)null);

    /**
     * Bit 0 marks "ext_token" and bit 1 marks "token". ext_token is checked first, so with both
     * missing the error names "ext_token". For example, mask 1 (only ext_token) throws for
     * "token".
     */
    public AuthInfo( int seen1, String externalToken, String token) {
        if ((seen1 & 1) == 0) {
            throw new b("ext_token");
        } else {
            this.externalToken =  externalToken;
            if ((seen1 & 2) == 0) {
                throw new b("token");
            } else {
                this.token =  token;
                return;
            }
        }
    }

    public static final class $serializer implements v<AuthInfo> {
        public static final com.ixnenia.auth.user.AuthInfo.$serializer INSTANCE;
        public static final SerialDescriptor $$serialDesc;

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer[] serializers = new KSerializer[2];
            KSerializer stringSerializer = (KSerializer)g1.b;
            serializers[0] = stringSerializer;
            serializers[1] = stringSerializer;
            return serializers;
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
        public void serialize(Encoder encoder, AuthInfo value) {
            h_2.e(encoder, "encoder");
            h_2.e(value, "value");
            SerialDescriptor serialDesc = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            h_2.e(value, "self");
            h_2.e(output, "output");
            h_2.e(serialDesc, "serialDesc");
            output.encodeStringElement(serialDesc, 0, value.externalToken);
            output.encodeStringElement(serialDesc, 1, value.token);
            output.endStructure(serialDesc);
        }

        @Override
        public AuthInfo deserialize(Decoder decoder) {
            h_2.e(decoder, "decoder");
            SerialDescriptor serialDesc = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            String externalToken = null;
            String token = null;
            int seen1;
            if (!input.decodeSequentially()) {
                int mask = 0;

                while(true) {
                    // Fields may arrive in any order; each one ORs in its own bit, so after both,
                    // mask is 3.
                    int index = input.decodeElementIndex(serialDesc);
                    switch(index) {
                        case -1:
                            seen1 =  mask;
                            break;
                        case 0:
                            externalToken = input.decodeStringElement(serialDesc, 0);
                            mask = mask | 1;
                            continue;
                        case 1:
                            token = input.decodeStringElement(serialDesc, 1);
                            mask = mask | 2;
                            continue;
                        // An index outside 0..1 is rejected with j_2 rather than skipped.
                        default:
                            throw new j_2(index);
                    }

                    input.endStructure(serialDesc);
                    return new AuthInfo(seen1, externalToken, token);
                }
            } else {
                // In the else branch fields are read by fixed index 0 then 1, and
                // Integer.MAX_VALUE sets every presence bit.
                externalToken = input.decodeStringElement(serialDesc, 0);
                token = input.decodeStringElement(serialDesc, 1);
                seen1 = Integer.MAX_VALUE;
                input.endStructure(serialDesc);
                return new AuthInfo(seen1, externalToken, token);
            }
        }

        public AuthInfo patch(Decoder decoder, AuthInfo old) {
            h_2.e(decoder, "decoder");
            h_2.e(old, "old");
            throw null;
        }

        static {
            com.ixnenia.auth.user.AuthInfo.$serializer serializer = new com.ixnenia.auth.user.AuthInfo.$serializer();
            INSTANCE = serializer;
            u0 descriptor = new u0("com.ixnenia.auth.user.AuthInfo", (v)serializer, 2);
            // Index order 0 = "ext_token", 1 = "token"; childSerializers, serialize and
            // deserialize use the same indices, so reordering one means changing all of them.
            descriptor.h("ext_token", false);
            descriptor.h("token", false);
            $$serialDesc = (SerialDescriptor)descriptor;
        }
    }

    /**
     * Constructor for code-built values; it skips the presence mask that the deserializing
     * constructor checks.
     */
    public AuthInfo(String externalToken, String token) {
        h_2.e(externalToken, "externalToken");
        h_2.e(token, "token");
        this.externalToken = externalToken;
        this.token = token;
    }

    @Override
    public String toString() {
        return "AuthInfo(externalToken=" +  this.externalToken + ", token=" +  this.token + ")";
    }

    @Override
    public int hashCode() {
        String value =  this.externalToken;
        // Combined as 31 * hash(externalToken) + hash(token), with null as 0. For example, hashes
        // 2 and 5 give 67.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value =  this.token;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if ( this != other) {
            if (other instanceof com.ixnenia.auth.user.AuthInfo) {
                com.ixnenia.auth.user.AuthInfo info = (com.ixnenia.auth.user.AuthInfo) other;
                // Equal only when both tokens match, which is consistent with hashCode using both.
                if (h_2.a( this.externalToken,  info.externalToken) && h_2.a( this.token,  info.token)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public static final class Companion {
        public final KSerializer<AuthInfo> serializer() {
            return com.ixnenia.auth.user.AuthInfo.$serializer.INSTANCE;
        }

        public Companion() {
        }

        public Companion(f constructorMarker) {
            this();
        }
    }
}
