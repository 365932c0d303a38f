/*
 * Wraps one AuthInfo under the element name auth and serializes it with kotlinx.serialization,
 * handing the nested object to the shared AuthInfo serializer. deserialize sets bit 0 when auth is
 * read, and the mask constructor throws MissingFieldException when that bit is clear. Missing
 * fields inside the nested object are caught by AuthInfo's own constructor instead. A second
 * constructor takes an AuthInfo directly and rejects null, and equality, hashing and toString go
 * through the nested AuthInfo.
 */
package com.ixnenia.auth.user;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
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
public final class User {
    public final AuthInfo auth;

    public static final User.Companion Companion = new User.Companion(null);

    /**
     * Only bit 0 matters: any mask with it set, such as 1 or Integer.MAX_VALUE, keeps the given
     * auth.
     */
    public User( int seen1, AuthInfo auth) {
        if ((seen1 & 1) == 0) {
            throw new MissingFieldException("auth");
        } else {
            this.auth =  auth;
        }
    }
    public static final class $serializer implements GeneratedSerializer<User> {
        public static final User.$serializer INSTANCE;
        public static final SerialDescriptor $$serialDesc;

        @Override
        public KSerializer<?>[] childSerializers() {
            // The child serializer for index 0 is the AuthInfo instance, so the nested fields
            // follow AuthInfo's rules.
            return new KSerializer[]{AuthInfo.$serializer.INSTANCE};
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
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
            // Writes the nested object through the AuthInfo serializer, which opens its own
            // structure inside this one.
            output.encodeSerializableElement(serialDesc, 0, AuthInfo.$serializer.INSTANCE, value.auth);
            output.endStructure(serialDesc);
        }

        @Override
        public User deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            AuthInfo auth = null;
            int seen1;
            if (!input.decodeSequentially()) {
                int mask = 0;

                while(true) {
                    int index = input.decodeElementIndex(serialDesc);
                    switch(index) {
                        case CompositeDecoder.DECODE_DONE:
                            // This break leaves only the switch, so the code after it closes the
                            // structure and builds the User.
                            seen1 =  mask;
                            break;
                        case 0:
                            // Passes the value read so far as the previous value; it is null on
                            // the first read.
                            auth = input.decodeSerializableElement(serialDesc, 0, AuthInfo.$serializer.INSTANCE, auth);
                            mask = mask | 1;
                            continue;
                        default:
                            throw new UnknownFieldException(index);
                    }

                    // Runs only after DECODE_DONE, with seen1 holding bit 0 if auth was read.
                    input.endStructure(serialDesc);
                    return new User(seen1, auth);
                }
            } else {
                // The sequential path passes null as the previous value, because nothing has been
                // read yet.
                auth = input.decodeSerializableElement(serialDesc, 0, AuthInfo.$serializer.INSTANCE, null);
                // With every bit set, the constructor check always passes.
                seen1 = Integer.MAX_VALUE;
                input.endStructure(serialDesc);
                return new User(seen1, auth);
            }
        }

        /**
         * Checks both arguments and then throws a NullPointerException, so an existing User cannot
         * be patched.
         */
        public User patch(Decoder decoder, User old) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            Intrinsics.checkNotNullParameter(old, "old");
            throw null;
        }

        static {
            User.$serializer serializer = new User.$serializer();
            INSTANCE = serializer;
            // The descriptor is named User and holds one required element, auth.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("User", serializer, 1);
            descriptor.addElement("auth", false);
            $$serialDesc = descriptor;
        }
    }

    /**
     * Builds a User directly, without a mask; it throws when auth is null.
     */
    public User(AuthInfo auth) {
        Intrinsics.checkNotNullParameter(auth, "auth");
        this.auth = auth;
    }

    @Override
    public String toString() {
        return "User(auth=" + this.auth + ")";
    }

    @Override
    public int hashCode() {
        AuthInfo auth = this.auth;
        // Delegates to AuthInfo.hashCode, so two Users whose tokens are equal hash the same, and a
        // null auth hashes to 0.
        return auth != null ? auth.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; otherwise another User is equal when
        // AuthInfo.equals matches their auth values.
        if (this != other) {
            if (other instanceof User) {
                User user = (User)other;
                if (Intrinsics.areEqual(this.auth, user.auth)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Gives callers the serializer through User.Companion.serializer(), the same instance each
     * time.
     */
    public static final class Companion {
        public final KSerializer<User> serializer() {
            return User.$serializer.INSTANCE;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
