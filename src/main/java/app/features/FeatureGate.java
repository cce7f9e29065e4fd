/*
 * Feature switch whose provide check always reports the feature as enabled.
 */
package app.features;

public abstract class FeatureGate {

    public static boolean provide() {
        return true;
    }
}
