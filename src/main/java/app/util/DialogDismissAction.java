package app.util;

import functions.ResultCallback;
import lang.UnitValue;
import ui.MyTeamProvider;

/**
 * Every actionType ends in dismiss(), including unknown ones, so the type changes nothing here.
 */
public final class DialogDismissAction implements ResultCallback {
    public final MyTeamProvider dialog;

    public final int actionType;

    public DialogDismissAction(MyTeamProvider dialog, int actionType) {
        this.actionType = actionType;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object view) {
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
        // Always returns UnitValue.INSTANCE, whatever the view.
        return UnitValue.INSTANCE;
    }
}
