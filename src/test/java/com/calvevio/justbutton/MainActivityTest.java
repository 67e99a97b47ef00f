/*
 * Robolectric tests of MainActivity checking that touches swap the button's background between
 * pressed and not_pressed drawables, and that the vibrator runs only while the button is held with
 * the switch checked. JUnit builds a fresh instance per test, so each test gets a newly set-up
 * activity. The touch helper dispatches one event, then asserts both drawable and vibration state.
 */
package com.calvevio.justbutton;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Vibrator;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Switch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    private final Button btn = activity.findViewById(R.id.btn);
    private final Switch sw = activity.findViewById(R.id.sw);
    private final Vibrator vibrator = activity.getSystemService(Vibrator.class);

    /**
     * Only ACTION_DOWN expects the pressed drawable; ACTION_UP and ACTION_CANCEL both expect
     * not_pressed, with all coordinates and times zero.
     */
    private void touch(int action, boolean vibrating) {
        btn.dispatchTouchEvent(obtain(0, 0, action, 0, 0, 0));
        assertEquals(action == ACTION_DOWN ? R.drawable.pressed : R.drawable.not_pressed, shadowOf(btn.getBackground()).getCreatedFromResId());
        assertEquals(vibrating, shadowOf(vibrator).isVibrating());
    }

    @Test
    public void startsFullScreen() {
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertSame(btn.getParent(), sw.getParent());
    }

    @Test
    public void holdVibratesUntilUpOrCancel() {
        // Switch still unchecked here, so pressing changes the drawable without vibrating.
        touch(ACTION_DOWN, false);
        touch(ACTION_UP, false);
        sw.setChecked(true);
        touch(ACTION_DOWN, true);
        // The press requested a 60000 ms vibration, which the later release must cut short.
        assertEquals(60000, shadowOf(vibrator).getMilliseconds());
        touch(ACTION_UP, false);
        touch(ACTION_DOWN, true);
        touch(ACTION_CANCEL, false);
    }

    @Test
    public void switchOffMidPressStopsVibration() {
        sw.setChecked(true);
        touch(ACTION_DOWN, true);
        // Unchecking during a hold must stop vibration without any release event.
        sw.setChecked(false);
        assertFalse(shadowOf(vibrator).isVibrating());
    }
}
