package app.auth.login;

/**
 * The anonymous login; its suspend method comes from SuspendingLoginListener.
 */
public interface LoginListener extends SuspendingLoginListener {
}
