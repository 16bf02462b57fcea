/*
 * Detects a shake from accelerometer samples and notifies a listener. start registers the detector
 * for sensor events and stop unregisters it. onSensorChanged throttles samples to one per 100 ms
 * and converts the change since the last sample into a speed. Two moving samples in a row arm the
 * detector; three still samples in a row then fire onShake once and disarm it.
 */
package e.t.a.b.shake;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

public class ShakeDetector implements SensorEventListener {
    public SensorManager sensorManager;
    public Sensor accelerometer ;
    /**
     * Compared against the scaled speed computed in onSensorChanged, not a physical unit.
     */
    private static final int MOVE_THRESHOLD = 20;
    private static final int SUCCESS_MIN_COUNT = 3;
    public float lastX, lastY, lastZ;
    /**
     * Negative values count consecutive moving samples and positive values count consecutive still
     * samples.
     */
    public int streak = 0;
    public long lastTimestamp;
    public boolean triggered;
    public ShakeListener listener;

    public void setListener(ShakeListener listener){
        this.listener =listener ;
    }
   public ShakeDetector(Context context){
       sensorManager =(SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
       accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
   }
    public void start() {
        // Arms the detector, so the first three still samples after start fire onShake without any
        // prior movement.
        triggered = true;
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void stop() {
        // Stops sensor events; streak and timestamps are kept for the next start.
        sensorManager.unregisterListener(this, accelerometer);
    }
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            long now = System.currentTimeMillis();

            // 两次采样间隔至少 100ms
            if ((lastTimestamp + 100) > now)
                return;

            // On the first sample lastTimestamp is 0, so timeDiff is huge and the speed near 0,
            // which counts as still.
            long timeDiff = now - lastTimestamp;

            lastTimestamp = now;

            float x = event.values[SensorManager.DATA_X];// x轴的加速度
            float y = event.values[SensorManager.DATA_Y];// y轴的加速度
            float z = event.values[SensorManager.DATA_Z];// z轴的加速度

            float dx = x - lastX;
            float dy = y - lastY;
            float dz = z - lastZ;

            float speed = (float) (Math.sqrt(dx * dx + dy * dy + dz * dz)
                    / timeDiff * 10000);

            lastX = x;
            lastY = y;
            lastZ = z;

            Log.i("Camera", "speed: " + speed + ", MOVE_THRESHOLD: "
                    + MOVE_THRESHOLD);

            // Speed is change magnitude per millisecond times 10000, e.g. a change of 0.5 over 200
            // ms gives 25, above 20, so the sample counts as moving.
            if (speed > MOVE_THRESHOLD) {
                if (streak < 0) {
                    streak--;
                } else {
                    streak = -1;
                }

                // True once streak reaches -2, i.e. after two moving samples in a row.
                if (streak + 2 <= 0)
                    triggered = true;
            } else {
                if (streak > 0) {
                    streak++;
                } else {
                    streak = 1;
                }

                // 移动后连续静止若干次才通知
                if (triggered && streak >= SUCCESS_MIN_COUNT) {
                    // Disarming means one shake gives a single notification until movement re-arms
                    // it.
                    triggered = false;

                    if (listener != null) {
                        listener.onShake();
                    }
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public interface ShakeListener {
        void onShake();
    }

}
