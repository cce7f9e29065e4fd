package app.constants;

/**
 * Deep link key names, static fields, so Kotlin reads them as constants.
 */
public final class DeepLinkKeys {
    public static final DeepLinkKeys INSTANCE = new DeepLinkKeys();

    private DeepLinkKeys() {
    }

    public static final String DEEP_LINK = "DEEP_LINK";

    public static final String DEEP_LINK_TYPE = "DEEP_LINK_TYPE";
}
