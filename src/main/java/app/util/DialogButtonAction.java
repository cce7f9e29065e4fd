/*
 * Click handler that runs an action and then closes its dialog, with actionType choosing between
 * two behaviours. Types 0, 2, 5 and 6 skip a null callback and call dismiss. Types 1, 3, 4 and any
 * other value invoke the callback without a null check and call cancel, which also fires the
 * dialog's cancel listener. Whenever the callback runs, it runs before the dialog closes.
 */
package app.util;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.app.Dialog;

public final class DialogButtonAction implements Function1<Object, Object> {
    public final Function0<?> callback;

    public final Dialog dialog;

    public final int actionType;

    public DialogButtonAction(Function0<?> callback, Dialog dialog, int actionType) {
        this.actionType = actionType;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object view) {
        switch (actionType) {
            case 0: {
                Function0<?> callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                // dismiss closes the dialog without notifying a cancel listener, unlike the cancel
                // branches.
                this.dialog.dismiss();
                break;
            }

            // A null callback here throws NullPointerException before the dialog is cancelled.
            case 1:
                this.callback.invoke();
                this.dialog.cancel();
                break;

            case 2: {
                Function0<?> callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                this.dialog.dismiss();
                break;
            }

            case 3:
                this.callback.invoke();
                this.dialog.cancel();
                break;

            case 4:
                this.callback.invoke();
                this.dialog.cancel();
                break;

            case 5: {
                Function0<?> callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                this.dialog.dismiss();
                break;
            }

            case 6: {
                Function0<?> callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                this.dialog.dismiss();
                break;
            }

            default:
                this.callback.invoke();
                this.dialog.cancel();
                break;
        }
        return Unit.INSTANCE;
    }
}
