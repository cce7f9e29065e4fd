package oauth;

import java.util.HashMap;
import java.util.Map;

/** An OAuth error as OAuthErrors lists it: a numeric code and its error identifier (null for the generic ones). */
public final class e_2 extends Exception {
    public final int code;
    public final String error;

    private e_2(int code, String error) {
        super(error);
        this.code = code;
        this.error = error;
    }

    public static e_2 d(int code, String error) {
        return new e_2(code, error);
    }

    /** The errors keyed by identifier; those without an identifier are left out. */
    public static Map c(e_2[] errors) {
        Map map = new HashMap();
        for (e_2 e : errors) {
            if (e.error != null) {
                map.put(e.error, e);
            }
        }
        return map;
    }
}
