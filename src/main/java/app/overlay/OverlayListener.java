package app.overlay;

/**
 * Callback contract of six no-result methods; only zzds receives an int code.
 */
public interface OverlayListener {
    void zzdE();

    void zzdi();

    void zzdo();

    void zzdp();

    void zzdr();

    void zzds(int code);
}
