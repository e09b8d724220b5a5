package com.elrenor.ghej;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;
import com.elrenor.ghej.ui.activity.MainActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import org.junit.Test;
public class ScratchHomeTest extends AppTest {
    @Test
    public void scratch() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        waitUntil(() -> ((TextView) main.findViewById(R.id.tv_event_title)).getText().length() > 0);
        PullToRefreshBase<?> v = main.findViewById(R.id.pr_scrollview);
        HomeJobsTest.pullDown(v);
        System.out.println("DBG after pull state=" + v.getState());
        for (int i = 0; i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            if (i % 100 == 0) System.out.println("DBG " + i + " state=" + v.getState() + " t=" + SystemClock.uptimeMillis() + " scroll=" + v.getScrollY() + " next=" + shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
            Thread.sleep(2);
        }
    }
}
