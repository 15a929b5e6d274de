package com.sollevia.linkim.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.sollevia.linkim.utils.CommonUtils;

/**
 * Countdown text that reposts itself every second while run is true. setTime takes the end time in
 * milliseconds; lasttime counts the seconds that remain until it.
 */
public class ShowTiemTextView extends TextView implements Runnable {

    // 是否继续执行
    private boolean run = false;
    private long time;
    private long lasttime;

    private long currenttime = 0;

    public ShowTiemTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowTiemTextView(Context context) {
        super(context);
    }

    public void setTime(long s) {
        this.time = s;
        this.lasttime = (s - System.currentTimeMillis()) / 1000;
    }

    public boolean isRun() {
        return run;
    }

    public void beginRun() {
        run = true;
        currenttime=System.currentTimeMillis();
        // The first tick runs at once on the calling thread; later ticks arrive through
        // postDelayed.
        ShowTiemTextView.this.run();
    }

    public void stopRun() {
        run = false;
        // A tick still pending is dropped, so a beginRun right after this starts one loop only.
        removeCallbacks(this);
    }

    private String commonutil = "";

    @Override
    public void run() {
        if (run) {
            Log.d("dqwdwqdwqd", "lasttime:"+lasttime);
            ComputeTime();
            String stime= CommonUtils.getTimeDiff(time,currenttime);
            setText(stime);
            postDelayed(this, 1000);
        } else {
            // A stop clears any tick that is still pending, so the countdown does not resume.
            removeCallbacks(this);
        }
    }

    private void ComputeTime() {

        // 同一秒内多次调用时不重复计时
        String s=CommonUtils.stampToDate(System.currentTimeMillis());
        if (s.equals(commonutil))
        {
            commonutil=s;
            return;
        }else {
            commonutil=s;
        }

        // Each counted tick moves currenttime forward one second and lasttime down by one. At zero
        // the loop stops after this tick's text is shown. Example: an end three seconds from now
        // stops after three counted ticks.
        currenttime = currenttime+ 1000;
        lasttime=lasttime-1;
        if (lasttime<=0)
        {
            stopRun();
        }
    }

}
