/*
 * Maps Lifecycle.Event ordinals to case numbers 1 to 4 for ON_CREATE, ON_RESUME, ON_STOP and
 * ON_DESTROY, so a switch can branch on them; every other event stays 0.
 */
package navigation;

public abstract class LifecycleEventSwitchMap {

    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int length = androidx.lifecycle.Lifecycle.Event.values().length;
        int[] array1 = new int[length];

        // Each entry has its own try, so an event missing at runtime (NoSuchFieldError) leaves
        // only that slot at 0 instead of failing class initialisation.
        try {
            array1[androidx.lifecycle.Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {
        }

        try {
            array1[androidx.lifecycle.Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {
        }

        try {
            array1[androidx.lifecycle.Lifecycle.Event.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError e1) {
        }

        try {
            array1[androidx.lifecycle.Lifecycle.Event.ON_DESTROY.ordinal()] = 4;
        } catch (NoSuchFieldError e1) {
        }

        $SwitchMap$androidx$lifecycle$Lifecycle$Event = array1;
    }

}
