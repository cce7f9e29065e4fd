/*
 * Holds two int view tag ids for pooling container tags, set once in a static initializer.
 */
package view.ids;

public abstract class ViewIds {

    public static final int is_pooling_container_tag;
    public static final int pooling_container_listener_holder_tag;

    static {
        is_pooling_container_tag = 2131362318;
        pooling_container_listener_holder_tag = 2131362608;
    }

}
