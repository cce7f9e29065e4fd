/*
 * Builds a fixed table of eight error entries, codes 2000 through 2007, once at class load.
 */
package oauth;

import java.util.Map;

// Known error codes with their error identifiers
public abstract class OAuthErrors {

    public static final e_2 unknownError;
    public static final Map ERRORS;

    static {
        e_2[] errors = new e_2[8];
        errors[0] = e_2.d(2000, "invalid_request");
        errors[1] = e_2.d(2001, "invalid_client");
        errors[2] = e_2.d(2002, "invalid_grant");
        errors[3] = e_2.d(2003, "unauthorized_client");
        errors[4] = e_2.d(2004, "unsupported_grant_type");
        errors[5] = e_2.d(2005, "invalid_scope");
        errors[6] = e_2.d(2006, null);
        // Code 2007 is kept separately as unknownError and also stored as the array's last entry.
        unknownError = e_2.d(2007, null);
        errors[7] = unknownError;
        // ERRORS is built only after all eight slots are filled.
        ERRORS = e_2.c(errors);
    }

}
