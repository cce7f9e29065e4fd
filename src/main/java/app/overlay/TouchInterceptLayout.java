/*
 * Shows every touch in its subtree to a TouchHandler before the children get it; the handler is
 * set up with three strings at construction.
 */
package app.overlay;

import support.TouchHandler;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public final class TouchInterceptLayout extends RelativeLayout {
    public final TouchHandler touchHandler;
    public boolean passThrough;

    public TouchInterceptLayout(Context context, String gmsg, String auto, String click) {
        super(context);
        var handler = new TouchHandler(context);
        handler.gmsg = gmsg;
        this.touchHandler = handler;
        this.touchHandler.auto = auto;
        this.touchHandler.click = click;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (!this.passThrough) {
            this.touchHandler.handleTouch(motionEvent);
        }
        // Returning false never claims the gesture, so children still receive every event;
        // passThrough only stops the handler from seeing them.
        return false;
    }
}
