/*
 * Contract for saving the session user, reading it back and checking login state.
 */
package app.auth.session;

import com.ixnenia.auth.user.User;

public interface SessionStore {

    User saveUser(User user);
    boolean isLoggedIn();
    User getUser();
}
