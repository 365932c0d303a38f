/*
 * Re-exports five of the app's view ids as constants under this package: the phone and code inputs
 * and the three sign-in buttons.
 */
package app.login;

import com.ixnenia.news.R;

/**
 * View ids of the login screens, as this module's code names them (entries of the app's R).
 */
public final class LoginViewIds {
    public static final int et_phone = R.id.et_phone;
    public static final int et_verification_code = R.id.et_verification_code;
    public static final int btn_phone = R.id.btn_phone;
    public static final int btn_google = R.id.btn_google;
    public static final int btn_truecaller = R.id.btn_truecaller;

    private LoginViewIds() {
    }
}
