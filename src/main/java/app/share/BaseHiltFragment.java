/*
 * Empty abstract fragment base; all behaviour comes from HiltFragmentBase.
 */
package app.share;

public abstract class BaseHiltFragment extends HiltFragmentBase {
}
