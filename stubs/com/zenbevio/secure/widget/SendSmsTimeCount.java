// Stand-in for the payment SDK's com.zenbevio.secure.widget.SendSmsTimeCount: the 60 s countdown
// before another SMS code may be asked for, one shared countdown per id.
package com.zenbevio.secure.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

public class SendSmsTimeCount {
    public interface OnTimeTick {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    private static final long TOTAL = 60 * 1000L;
    private static final long INTERVAL = 1000L;
    private static final SparseArray<SendSmsTimeCount> COUNTS = new SparseArray<SendSmsTimeCount>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                finish();
                return;
            }
            if (listener != null) {
                listener.onTick(left);
            }
            handler.postDelayed(this, Math.min(INTERVAL, left));
        }
    };
    private OnTimeTick listener;
    private long endTime;
    private boolean running;

    public static synchronized SendSmsTimeCount getTimeCount(int id) {
        SendSmsTimeCount count = COUNTS.get(id);
        if (count == null) {
            count = new SendSmsTimeCount();
            COUNTS.put(id, count);
        }
        return count;
    }

    public void setTimeTickListener(OnTimeTick listener) {
        this.listener = listener;
    }

    /** Starts the countdown again from the full time. */
    public void start() {
        handler.removeCallbacks(tick);
        endTime = SystemClock.elapsedRealtime() + TOTAL;
        running = true;
        handler.post(tick);
    }

    public void finish() {
        handler.removeCallbacks(tick);
        running = false;
        if (listener != null) {
            listener.onFinish();
        }
    }

    public boolean isFinish() {
        return !running;
    }
}
