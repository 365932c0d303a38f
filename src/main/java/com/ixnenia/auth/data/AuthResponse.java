package com.ixnenia.auth.data;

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
public final class AuthResponse {

    public final String authToken;


    public static final AuthResponse.Companion Companion = new AuthResponse.Companion((f)null);


    /**
     * Bit 0 of seen1 marks the "auth" field as decoded; without it the constructor throws, so an
     * AuthResponse never comes from input lacking "auth".
     */
    public AuthResponse( int seen1, String authToken) {
           if ((seen1 & 1) == 0) {
                    throw new b("auth");
            } else {
                this.authToken=authToken;
           }

            return;
    }

    public static final class $serializer implements v<AuthResponse> {
        public static final AuthResponse.$serializer INSTANCE;
        public static final SerialDescriptor $$serialDesc;

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{(KSerializer)g1.b};
        }

        @Override
        public void serialize(Encoder encoder, AuthResponse value) {
            h_2.e(encoder, "encoder");
            h_2.e(value, "value");
            SerialDescriptor serialDesc = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            h_2.e(value, "self");
            h_2.e(output, "output");
            h_2.e(serialDesc, "serialDesc");
            output.encodeStringElement(serialDesc, 0, value.authToken);
            output.endStructure(serialDesc);
        }

        @Override
        public AuthResponse deserialize(Decoder decoder) {
            h_2.e(decoder, "decoder");
            SerialDescriptor serialDesc = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            String authToken = null;
            int seen1;
            // The else branch reads field 0 directly and sets seen1 to Integer.MAX_VALUE, so every
            // presence bit passes the constructor check.
            if (!input.decodeSequentially()) {
                int mask = 0;

                readFields:
                while(true) {
                    // -1 ends the loop; any index other than 0 is rejected with j_2.
                    int index = input.decodeElementIndex(serialDesc);
                    switch(index) {
                        case -1:
                            break readFields;
                        case 0:
                            authToken = input.decodeStringElement(serialDesc, 0);
                            mask |= 1;
                            break;
                        default:
                            throw new j_2(index);
                    }
                }

                seen1 = mask;
            } else {
                authToken = input.decodeStringElement(serialDesc, 0);
                seen1 = Integer.MAX_VALUE;
            }

            input.endStructure(serialDesc);
            return new AuthResponse(seen1, authToken);
        }

        public AuthResponse patch(Decoder decoder, AuthResponse old) {
            h_2.e(decoder, "decoder");
            h_2.e(old, "old");
            throw null;
        }


        static {
            AuthResponse.$serializer serializer = new AuthResponse.$serializer();
            INSTANCE = serializer;
            u0 descriptor = new u0("com.ixnenia.auth.data.AuthResponse", (v)serializer, 1);
            // The wire name is "auth" while the Java field is authToken; index 0 here must match
            // serialize and childSerializers.
            descriptor.h("auth", false);
            $$serialDesc = (SerialDescriptor)descriptor;
        }
    }

    @Override
    public String toString() {
        return "AuthResponse(authToken=" + this.authToken + ")";
    }

    @Override
    public int hashCode() {
        String authToken =  this.authToken;
        // A null token hashes to 0, the same as in equals, which treats two null tokens as equal.
        return authToken != null ? authToken.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        if ( this != other) {
            if (other instanceof AuthResponse) {
                AuthResponse  response = (AuthResponse) other;
                if (h_2.a( this.authToken,  response.authToken)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public static final class Companion {
        public final KSerializer<AuthResponse> serializer() {
            return AuthResponse.$serializer.INSTANCE;
        }

        public Companion() {
        }

        public Companion(f constructorMarker) {
            this();
        }
    }

}
