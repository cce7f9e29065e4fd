/*
 * Declares the state and code read from an authorization response.
 */
package oauth;

public interface AuthorizationResponse {
    String getState();

    String getCode();
}
