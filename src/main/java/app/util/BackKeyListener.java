/*
 * Dialog key listener on which kind has no effect: every branch returns true only for keyCode 4
 * (KEYCODE_BACK) with action 1 (ACTION_UP).
 */
package app.util;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final int kind;

    public BackKeyListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // consumes the release of the back key
        switch (this.kind) {
            case 0:
                // Any other key or action returns false, which leaves the event to the dialog's
                // normal handling, including the back key's down event.
                return keyCode == 4 && keyEvent.getAction() == 1;
            case 1:
                return keyCode == 4 && keyEvent.getAction() == 1;
            case 2:
                return keyCode == 4 && keyEvent.getAction() == 1;
            case 3:
                return keyCode == 4 && keyEvent.getAction() == 1;
            default:
                return keyCode == 4 && keyEvent.getAction() == 1;
        }
    }
}
