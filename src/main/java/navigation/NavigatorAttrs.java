/*
 * Declares one-entry styleable attribute arrays for three navigator types, each paired with the
 * index 0 used to read that entry from the matching array.
 */
package navigation;

public abstract class NavigatorAttrs {

    public static final int[] DialogFragmentNavigator;
    public static final int DialogFragmentNavigator_android_name = 0;

    public static final int[] FragmentNavigator;
    public static final int FragmentNavigator_android_name = 0;

    public static final int[] NavHostFragment;
    public static final int NavHostFragment_defaultNavHost = 0;

    static {
        DialogFragmentNavigator = new int[]{16842755};
        FragmentNavigator = new int[]{16842755};
        NavHostFragment = new int[]{2130969000};
    }

}
