/*
 * Exception whose only state is its error message, which also drives equals, hashCode and
 * toString, so two instances with the same message are equal. The public constructors funnel into
 * the private one, swapping in the default message when asked.
 */
package app.auth.login;

import kotlin.jvm.internal.Intrinsics;

public final class LoginError extends Exception {
    public final String error;

    private LoginError(String error) {
        super(error);
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
    }

    // Bit 0 of defaults selects the default message
    public LoginError(String error, int defaults) {
        // For example, defaults of 1 or 3 yields "Login Failed" whatever error holds, while 0 or 2
        // keeps error, which must then be non-null to pass the private constructor's check.
        this((defaults & 1) != 0 ? "Login Failed" : error);
    }

    public LoginError() {
        this(null, 1);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LoginError) {
                LoginError loginError = (LoginError) other;

                if (Intrinsics.areEqual(this.error, loginError.error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String error = this.error;
        return error != null ? error.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("LoginError(error=");
        text.append(this.error);
        text.append(")");
        return text.toString();
    }
}
