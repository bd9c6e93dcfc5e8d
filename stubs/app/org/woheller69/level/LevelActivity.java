package org.woheller69.level;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Stands for the LevelActivity of the org.woheller69.level spirit-level app, which the registry
 * does not serve. Own small replacement: a spirit level from the accelerometer that shows the tilt
 * about both axes in degrees, as text and as a bubble in a circle (the bubble rises to the higher
 * side; it sits in the middle when the phone lies flat).
 */
public class LevelActivity extends Activity implements SensorEventListener {

    /** The tilt at which the bubble reaches the rim. */
    static final float MAX_TILT = 30f;

    private SensorManager sensorManager;
    private TextView angles;
    private BubbleView bubble;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.rgb(30, 42, 56));
        angles = new TextView(this);
        angles.setTextColor(Color.WHITE);
        angles.setTextSize(24f);
        angles.setGravity(Gravity.CENTER);
        bubble = new BubbleView(this);
        root.addView(angles, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(bubble, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        show(0f, 0f);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer == null) {
            angles.setText("没有加速度传感器");
            return;
        }
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // tilt about the device's y axis (left/right) and x axis (top/bottom), 0 when flat
        float roll = (float) Math.toDegrees(Math.atan2(x, Math.sqrt(y * y + z * z)));
        float pitch = (float) Math.toDegrees(Math.atan2(y, Math.sqrt(x * x + z * z)));
        show(roll, pitch);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private void show(float roll, float pitch) {
        angles.setText(String.format(Locale.US, "X: %.1f°   Y: %.1f°", roll, pitch));
        bubble.setTilt(roll, pitch);
    }

    /** A circle with cross hairs and a bubble offset by the tilt. */
    static class BubbleView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float roll;
        private float pitch;

        BubbleView(Context context) {
            super(context);
        }

        void setTilt(float roll, float pitch) {
            this.roll = roll;
            this.pitch = pitch;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float r = Math.min(cx, cy) * 0.9f;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4f);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, r, paint);
            canvas.drawLine(cx - r, cy, cx + r, cy, paint);
            canvas.drawLine(cx, cy - r, cx, cy + r, paint);
            float bubbleRadius = r / 6f;
            float dx = Math.max(-1f, Math.min(1f, roll / MAX_TILT)) * (r - bubbleRadius);
            float dy = -Math.max(-1f, Math.min(1f, pitch / MAX_TILT)) * (r - bubbleRadius);
            boolean level = Math.abs(roll) < 1f && Math.abs(pitch) < 1f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(level ? Color.rgb(67, 160, 71) : Color.rgb(253, 216, 53));
            canvas.drawCircle(cx + dx, cy + dy, bubbleRadius, paint);
        }
    }
}
