/*
 * Abstract class whose static provide check returns true on every call.
 */
package app.quiz;

public abstract class FeatureGate {

    public FeatureGate() {
    }

    public static boolean provide() {
        return true;
    }
}
