/*
 * Draws a scrolling trace of one accelerometer axis. While the wallpaper is visible, the engine's
 * run loop reposts itself every 40 ms and appends the reading of the axis stored in shared
 * preferences. It keeps one sample per pixel column, using the width from onSurfaceChanged, and
 * redraws the whole trace.
 */
package com.taldelor.seismowallpaper;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import java.util.LinkedList;

/**
 * Live wallpaper drawing the chosen accelerometer axis as a seismograph.
 */
public class SeismoWallpaper extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new SeismoEngine();
    }

    class SeismoEngine extends Engine implements Runnable {
        private final Handler handler_ = new Handler();
        private final Paint paint_ = new Paint();
        private final AccelerometerReader reader_ = new AccelerometerReader(SeismoWallpaper.this);
        private int width_, height_;
        final LinkedList<Float> history_ = new LinkedList<>();

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            width_ = width;
            height_ = height;
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Clearing pending runs first keeps a repeated visible event from starting a second
            // loop, and hiding leaves no loop running.
            handler_.removeCallbacks(this);
            if (visible) {
                run();
            }
        }

        @Override
        public void onDestroy() {
            handler_.removeCallbacks(this);
        }

        public void run() {
            // The axis preference is an index string into {x, y, z}; the default "0" picks x.
            history_.add(new float[] { reader_.x, reader_.y, reader_.z }[Integer.parseInt(getSharedPreferences("com.taldelor.seismowallpaper", MODE_PRIVATE).getString("axis", "0"))]);
            // One sample per pixel column: with width 2, only the two newest readings stay.
            while (history_.size() > width_) {
                history_.remove();
            }
            Canvas canvas = getSurfaceHolder().lockCanvas();
            if (canvas != null) {
                canvas.drawColor(Color.BLACK);
                paint_.setColor(Color.GREEN);
                // Starting at width minus size puts the newest sample at the right edge, and the
                // trace begins at mid-height.
                float x = width_ - history_.size(), y = height_ / 2;
                for (float value : history_) {
                    // Each segment runs from the previous point to the new one, then x advances;
                    // 9.8 (about one g) moves the trace a quarter of the height, so at height 9 it
                    // sits 2.25 px above the integer centre of 4.
                    canvas.drawLine(x - 1, y, x++, y = height_ / 2 - value * height_ / (4 * 9.8f), paint_);
                }
                getSurfaceHolder().unlockCanvasAndPost(canvas);
            }
            handler_.postDelayed(this, 40);
        }
    }
}
