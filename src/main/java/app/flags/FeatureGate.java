/*
 * Reports a gate as open: provide always returns true and keeps no state.
 */
package app.flags;

public abstract class FeatureGate {
    public static boolean provide() {
        return true;
    }
}
