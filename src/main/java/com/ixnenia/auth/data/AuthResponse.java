/*
 * Holds the auth token from a server response, together with its own kotlinx.serialization
 * serializer. The serializer maps a single element named auth, at index 0, to the authToken field.
 * deserialize records in a bit mask whether that element was read and passes the mask to the mask
 * constructor, which throws MissingFieldException when bit 0 is clear. The Companion hands out the
 * shared serializer instance, and equality, hashing and toString use authToken alone.
 */
package com.ixnenia.auth.data;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.encoding.CompositeDecoder;

@Serializable
public final class AuthResponse {

    /**
     * Serialized under the name auth, not authToken, as the descriptor sets it.
     */
    public final String authToken;


    public static final AuthResponse.Companion Companion = new AuthResponse.Companion(null);


    /**
     * Bit 0 of seen1 says whether auth was decoded: a mask of 1 keeps the token and 0 throws;
     * other bits are ignored.
     */
    public AuthResponse( int seen1, String authToken) {
           if ((seen1 & 1) == 0) {
                    throw new MissingFieldException("auth");
            } else {
                this.authToken=authToken;
           }

            return;
    }

    /**
     * A single shared instance, created in the static block along with the descriptor it returns.
     */
    public static final class $serializer implements GeneratedSerializer<AuthResponse> {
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
            // One String serializer, matching the single element at index 0.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public void serialize(Encoder encoder, AuthResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
            // Writes the token as element 0, which the descriptor names auth.
            output.encodeStringElement(serialDesc, 0, value.authToken);
            output.endStructure(serialDesc);
        }

        @Override
        public AuthResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            String authToken = null;
            int seen1;
            // For formats that decode sequentially, elements come in order without indices, so the
            // token is read directly and every mask bit is treated as seen.
            if (!input.decodeSequentially()) {
                int mask = 0;

                readFields:
                while(true) {
                    // DECODE_DONE ends the loop; any index other than 0 is rejected with UnknownFieldException.
                    int index = input.decodeElementIndex(serialDesc);
                    switch(index) {
                        case CompositeDecoder.DECODE_DONE:
                            break readFields;
                        case 0:
                            authToken = input.decodeStringElement(serialDesc, 0);
                            // Sets bit 0 so that the constructor accepts the object; a stream
                            // without auth reaches DECODE_DONE with the mask still 0 and then
                            // throws.
                            mask |= 1;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }

                seen1 = mask;
            } else {
                authToken = input.decodeStringElement(serialDesc, 0);
                // Integer.MAX_VALUE has every bit below the sign bit set, so the constructor's bit
                // 0 check always passes on this path.
                seen1 = Integer.MAX_VALUE;
            }

            // Closes the structure after the last element is read and before the object is built.
            input.endStructure(serialDesc);
            return new AuthResponse(seen1, authToken);
        }

        /**
         * Checks both arguments and then throws a NullPointerException, so an existing
         * AuthResponse cannot be patched.
         */
        public AuthResponse patch(Decoder decoder, AuthResponse old) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            Intrinsics.checkNotNullParameter(old, "old");
            throw null;
        }


        static {
            AuthResponse.$serializer serializer = new AuthResponse.$serializer();
            INSTANCE = serializer;
            // The descriptor name is the full class name, and it holds one element.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.ixnenia.auth.data.AuthResponse", serializer, 1);
            // false marks auth as required, which matches the constructor throwing when it is
            // absent.
            descriptor.addElement("auth", false);
            $$serialDesc = descriptor;
        }
    }

    @Override
    public String toString() {
        return "AuthResponse(authToken=" + this.authToken + ")";
    }

    @Override
    public int hashCode() {
        String authToken =  this.authToken;
        // A null token hashes to 0.
        return authToken != null ? authToken.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; otherwise another AuthResponse is equal when its
        // token is equal, null included.
        if ( this != other) {
            if (other instanceof AuthResponse) {
                AuthResponse  response = (AuthResponse) other;
                if (Intrinsics.areEqual( this.authToken,  response.authToken)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Gives callers the serializer through AuthResponse.Companion.serializer(), the same instance
     * each time.
     */
    public static final class Companion {
        public final KSerializer<AuthResponse> serializer() {
            return AuthResponse.$serializer.INSTANCE;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

}
