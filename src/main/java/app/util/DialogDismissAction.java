/*
 * Click handler that dismisses the dialog it was built with.
 */
package app.util;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.app.Dialog;

public final class DialogDismissAction implements Function1<Object, Object> {
    public final Dialog dialog;

    public final int actionType;

    public DialogDismissAction(Dialog dialog, int actionType) {
        this.actionType = actionType;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object view) {
        // Every branch, default included, calls dismiss(), so no actionType value changes the
        // outcome, and the dialog's cancel listener is not notified.
        switch (actionType) {
            case 0:
                this.dialog.dismiss();
                break;

            case 1:
                this.dialog.dismiss();
                break;

            case 2:
                this.dialog.dismiss();
                break;

            case 3:
                this.dialog.dismiss();
                break;

            default:
                this.dialog.dismiss();
                break;
        }
        // Always returns Unit.INSTANCE, whatever the view.
        return Unit.INSTANCE;
    }
}
