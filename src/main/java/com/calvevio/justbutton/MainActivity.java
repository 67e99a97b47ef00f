/*
 * A full-screen screen with one button that shows a pressed background while touched and, if the
 * switch is on, vibrates during the press. Touch events set the background and start or stop
 * vibration, and turning the switch off stops any running vibration.
 */
package com.calvevio.justbutton;

import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener, CompoundButton.OnCheckedChangeListener {

    private Vibrator vibrator;
    private Button btn;
    private Switch aSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        init();
    }


    /**
     * Runs after setContentView, since findViewById needs the inflated layout.
     */
    private  void init(){
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        btn = findViewById(R.id.btn);
        btn.setOnTouchListener(this);

        aSwitch = findViewById(R.id.sw);
        aSwitch.setOnCheckedChangeListener(this);


    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true on DOWN keeps the rest of the gesture, including UP or CANCEL, coming
        // here; other actions return false.
        boolean result = false;
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                btn.setBackgroundResource(R.drawable.pressed);
                result = true;
                if (aSwitch.isChecked()){
                    // Requests 60000 ms (one minute); UP or CANCEL ends it sooner.
                    vibrator.vibrate(60000);
                }
                break;
            // Without handling CANCEL, the button would stay pressed and keep vibrating.
            case MotionEvent.ACTION_CANCEL:
                btn.setBackgroundResource(R.drawable.not_pressed);
                vibrator.cancel();
                result = true;
                break;
            case  MotionEvent.ACTION_UP:
                btn.setBackgroundResource(R.drawable.not_pressed);
                vibrator.cancel();
                result = true;
                break;
        }

        return result;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Turning the switch on mid-press starts nothing until the next press.
        if (!isChecked){
            vibrator.cancel();
        }
    }
}
