/*
 * Provides a shared Defaults instance whose enabled flag is false.
 */
package oauth;

public final class Defaults {
    public static final Defaults DEFAULT;
    public final boolean enabled;

    static
    {
        ui.b_2 defaultValue = ui.b_2.a_4;
        DEFAULT = new Defaults();
    }

    public Defaults()
    {
        ui.b_2 defaultValue = ui.b_2.a_4;
        // Enabled is final, so every instance stays disabled.
        enabled = false;
    }
}
