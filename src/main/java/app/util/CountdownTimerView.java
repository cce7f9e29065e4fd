/*
 * Counts down from total milliseconds with a one-minute tick, passing the days, hours and minutes
 * left to the onTick function and writing "00:00:00" to the TextView when it finishes.
 */
package app.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import kotlin.jvm.functions.Function3;

public final class CountdownTimerView extends CountDownTimer {
    public final Function3 onTick;

    public final TextView display;

    @Override
    public void onFinish() {
        this.display.setText("00:00:00");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long dayMs = 86400000;
        long days = millisUntilFinished / dayMs;
        long dayRemainder = millisUntilFinished % dayMs;
        long minuteMs = 60000;
        long hours = dayRemainder / 3600000;
        // For example, 90,061,000 ms gives 1 day with 3,661,000 ms left, so 1 hour and 1 minute;
        // leftover seconds are dropped.
        long minutes = millisUntilFinished % 3600000 / minuteMs;
        this.onTick.invoke(days, hours, minutes);
    }

    public CountdownTimerView(long total, TextView display, Function3 onTick) {
        super(total, 60000);
        this.onTick = onTick;
        this.display = display;
    }
}
