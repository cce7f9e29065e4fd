/*
 * Checked exception with a message and a separately assigned details string.
 */
package oauth;

public final class OAuthException extends Exception
{
    public String details;

    public OAuthException(String message)
    {
        super(message);
    }

}
