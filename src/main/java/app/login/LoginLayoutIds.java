/*
 * Re-exports the app's login layout id as a constant under this package.
 */
package app.login;

import com.ixnenia.news.R;

/**
 * Layout ids of the login screens, as this module's code names them (entries of the app's R).
 */
public final class LoginLayoutIds {
    public static final int fragment_login = R.layout.fragment_login;

    private LoginLayoutIds() {
    }
}
