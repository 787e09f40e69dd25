/*
 * Robolectric tests that feed fake sensor events to the accelerometer reader and the wallpaper
 * engine. send delivers values {1, y, 3} of the given sensor type to the shadow SensorManager's
 * listeners, then runs one main-looper task.
 */
package com.taldelor.seismowallpaper;

import android.hardware.*;
import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SeismoWallpaperTest {
    void send(int type, float y) {
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class)).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(type)).setValues(new float[] { 1, y, 3 }).build());
        ShadowLooper.runMainLooperOneTask();
    }

    @Test
    public void readerKeepsAccelerometerOnly() {
        var reader = new AccelerometerReader(RuntimeEnvironment.getApplication());
        send(Sensor.TYPE_ACCELEROMETER, 2);
        // The gyroscope event carries y 8, so the expected 2 shows that only accelerometer events
        // change the reader.
        send(Sensor.TYPE_GYROSCOPE, 8);
        Assert.assertEquals(List.of(1f, 2f, 3f), List.of(reader.x, reader.y, reader.z));
    }

    @Test
    public void wallpaperTracesChosenAxisWhileVisible() {
        Robolectric.setupActivity(SeismoWallpaperSettings.class).getListView().performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        // The assertion below expects y values, so this pick must leave axis index 1 stored.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        var engine = (SeismoWallpaper.SeismoEngine) Robolectric.setupService(SeismoWallpaper.class).onCreateEngine();
        // Width 2 caps the history at two samples, so 5 and 6 push out the reading taken when
        // visibility starts.
        engine.onSurfaceChanged(null, 0, 2, 9);
        engine.onVisibilityChanged(true);
        send(Sensor.TYPE_ACCELEROMETER, 5);
        send(Sensor.TYPE_ACCELEROMETER, 6);
        // Once hidden, no run is pending, so 7 never reaches the history.
        engine.onVisibilityChanged(false);
        send(Sensor.TYPE_ACCELEROMETER, 7);
        Assert.assertEquals(List.of(5f, 6f), engine.history_);
    }
}
