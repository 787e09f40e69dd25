package com.taldelor.seismowallpaper;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Class to listen for accelerometer data.
 */
public class AccelerometerReader {
    public AccelerometerReader(Context ctx) throws UnsupportedOperationException {
        SensorManager sensor_manager = (SensorManager)ctx.getSystemService(Context.SENSOR_SERVICE);

        Sensor accel = sensor_manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // listener_ is already set here, since field initializers run before the constructor body;
        // the fastest rate delivers readings as often as the hardware allows.
        sensor_manager.registerListener(listener_, accel, SensorManager.SENSOR_DELAY_FASTEST);
    }

    // Latest accelerometer reading, zero until the first event arrives.
    public volatile float x = 0.0F;
    public volatile float y = 0.0F;
    public volatile float z = 0.0F;

    // Listener for onSensorChanged events.
    private SensorEventListener listener_ = new SensorEventListener() {
        public void onSensorChanged(SensorEvent event) {
            float[] values = event.values;

            // It's possible that there are multiple sensors that are being listened
            // to by the same handler, so first make sure that the data is from the
            // accelerometer.
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // Each axis is a separate volatile write, so a reader on another thread may
                // combine axes from two different events.
                x = values[0];
                y = values[1];
                z = values[2];
            }
        }

        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            // Don't need to know when accuracy changes.
        }
    };
}
