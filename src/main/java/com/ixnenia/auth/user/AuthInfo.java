/*
 * Holds an external token and a token, with its own kotlinx.serialization serializer that maps
 * them to the elements ext_token (index 0) and token (index 1). deserialize records each element
 * it reads as a bit, 1 for ext_token and 2 for token. The mask constructor then throws
 * MissingFieldException for the first missing field, checking ext_token before token. A second
 * constructor takes both values directly and rejects null. Equality, hashing and toString use both
 * fields, and User nests this type through the shared serializer instance.
 */
package com.ixnenia.auth.user;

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
public final class AuthInfo {
    public final String externalToken;
    public final String token;

    public static final AuthInfo.Companion Companion = new AuthInfo.Companion(null);

    /**
     * Checks bit 1 for ext_token, then bit 2 for token. A seen1 of 2 throws for ext_token even
     * though token was read, while 3 sets both fields.
     */
    public AuthInfo( int seen1, String externalToken, String token) {
        if ((seen1 & 1) == 0) {
            throw new MissingFieldException("ext_token");
        } else {
            this.externalToken =  externalToken;
            if ((seen1 & 2) == 0) {
                throw new MissingFieldException("token");
            } else {
                this.token =  token;
                return;
            }
        }
    }

    public static final class $serializer implements GeneratedSerializer<AuthInfo> {
        public static final AuthInfo.$serializer INSTANCE;
        public static final SerialDescriptor $$serialDesc;

        @Override
        public KSerializer<?>[] childSerializers() {
            // The index order must match the descriptor, with ext_token at element 0 and token at
            // element 1; both use the same String serializer.
            KSerializer[] serializers = new KSerializer[2];
            KSerializer stringSerializer = StringSerializer.INSTANCE;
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
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
            // Writes the elements in index order, externalToken first, matching the descriptor.
            output.encodeStringElement(serialDesc, 0, value.externalToken);
            output.encodeStringElement(serialDesc, 1, value.token);
            output.endStructure(serialDesc);
        }

        @Override
        public AuthInfo deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            String externalToken = null;
            String token = null;
            int seen1;
            if (!input.decodeSequentially()) {
                int mask = 0;

                // Each element read sets its bit and continues the loop; DECODE_DONE stores the
                // mask in seen1 and leaves the switch.
                while(true) {
                    int index = input.decodeElementIndex(serialDesc);
                    switch(index) {
                        case CompositeDecoder.DECODE_DONE:
                            seen1 =  mask;
                            // This break leaves only the switch, so control goes on to
                            // endStructure and the return below.
                            break;
                        case 0:
                            externalToken = input.decodeStringElement(serialDesc, 0);
                            // Bit 1 marks ext_token; bit 2 marks token, so a full read gives a
                            // mask of 3.
                            mask = mask | 1;
                            continue;
                        case 1:
                            token = input.decodeStringElement(serialDesc, 1);
                            mask = mask | 2;
                            continue;
                        // An index outside 0..1 is rejected with UnknownFieldException rather than skipped.
                        default:
                            throw new UnknownFieldException(index);
                    }

                    // Runs only once DECODE_DONE is reached, because every element case continues
                    // the loop and any unknown index throws.
                    input.endStructure(serialDesc);
                    return new AuthInfo(seen1, externalToken, token);
                }
            } else {
                // Sequential formats give both elements in index order, so they are read without
                // asking for indices.
                externalToken = input.decodeStringElement(serialDesc, 0);
                token = input.decodeStringElement(serialDesc, 1);
                // With every bit set, both constructor checks pass.
                seen1 = Integer.MAX_VALUE;
                input.endStructure(serialDesc);
                return new AuthInfo(seen1, externalToken, token);
            }
        }

        /**
         * Checks both arguments and then throws a NullPointerException, so an existing AuthInfo
         * cannot be patched.
         */
        public AuthInfo patch(Decoder decoder, AuthInfo old) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            Intrinsics.checkNotNullParameter(old, "old");
            throw null;
        }

        static {
            AuthInfo.$serializer serializer = new AuthInfo.$serializer();
            INSTANCE = serializer;
            // The descriptor name is the bare AuthInfo, unlike AuthResponse, whose descriptor uses
            // the package-qualified class name.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("AuthInfo", serializer, 2);
            // Both elements are marked required, and the order in which they are added fixes their
            // indices.
            descriptor.addElement("ext_token", false);
            descriptor.addElement("token", false);
            $$serialDesc = descriptor;
        }
    }

    /**
     * Builds the object directly, with no mask; it throws when either argument is null.
     */
    public AuthInfo(String externalToken, String token) {
        Intrinsics.checkNotNullParameter(externalToken, "externalToken");
        Intrinsics.checkNotNullParameter(token, "token");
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
        // The result is 31 times the hash of externalToken plus the hash of token, with 0 for a
        // null field, so two null tokens give 0.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value =  this.token;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; otherwise another AuthInfo is equal only when both
        // tokens are equal.
        if ( this != other) {
            if (other instanceof AuthInfo) {
                AuthInfo info = (AuthInfo) other;
                if (Intrinsics.areEqual( this.externalToken,  info.externalToken) && Intrinsics.areEqual( this.token,  info.token)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Gives callers the serializer through AuthInfo.Companion.serializer(), the same instance each
     * time.
     */
    public static final class Companion {
        public final KSerializer<AuthInfo> serializer() {
            return AuthInfo.$serializer.INSTANCE;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
