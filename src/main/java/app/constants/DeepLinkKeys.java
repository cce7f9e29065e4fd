package app.constants;

/**
 * Deep link key names, read through getters on INSTANCE.
 */
public final class DeepLinkKeys {
    public static final DeepLinkKeys INSTANCE = new DeepLinkKeys();

    private DeepLinkKeys() {
    }

    public final String getDEEP_LINK() {
        return "DEEP_LINK";
    }

    public final String getDEEP_LINK_TYPE() {
        return "DEEP_LINK_TYPE";
    }
}
