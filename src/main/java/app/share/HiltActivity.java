/*
 * Empty abstract activity base; all behaviour comes from InjectableComponentActivity.
 */
package app.share;

public abstract class HiltActivity extends InjectableComponentActivity {
}
