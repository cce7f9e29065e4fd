/*
 * Holds fixed int ids for the navigation host container and the sliding pane views as constants.
 */
package navigation;

public abstract class NavHostIds {

    public static final int nav_host_fragment_container;
    public static final int sliding_pane_detail_container = 2131362742;
    public static final int sliding_pane_layout = 2131362743;

    static {
        nav_host_fragment_container = 2131362474;
    }

}
