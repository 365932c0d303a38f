package app.auth.login;

/**
 * Declares no methods, so implementing it adds no behaviour.
 */
public interface LoginListener {
}
