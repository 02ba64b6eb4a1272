/*
 * Draws a single straight stroke over a three-by-three grid, choosing its position once by two
 * integer codes taken from a new Multiplayer_game and a new single_player_game. Each constructor
 * calls init, which builds a Path from those codes scaled to the full display size, before the
 * first draw. onDraw strokes the path, and a timer later empties it and requests a redraw.
 */
package com.belmevio.vidit.ticktacknoughtsandcrosses;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.internal.zzir;

import java.util.Timer;
import java.util.TimerTask;

public class DrawView extends View {
    Path path;
    Paint paint;
    Multiplayer_game obj;
    int line_win;
    single_player_game obj_2;
    int line_win_2;

    /**
     * Codes 1 to 3 give horizontal rows, 4 to 6 vertical columns, and 7 and 8 the two diagonals;
     * any other value leaves the path empty. Either code matching adds that segment, so two
     * different codes in range draw two strokes. For a 1080 by 1920 display, code 1 runs from
     * about (211.8, 408.5) to (864, 408.5).
     */
    private void init() {
        int h = getScreenHeight();
        int w = getScreenWidth();

        obj = new Multiplayer_game();
        line_win = obj.getLineWin();

        obj_2 = new single_player_game();
        line_win_2 = obj_2.getLineWin();

        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(15);
        paint.setStyle(Paint.Style.STROKE);
        path = new Path();

        if (line_win == 1 || line_win_2 == 1) {
            path.moveTo((float) (w / 5.1), (float) (h / 4.7));
            path.lineTo((float) (w / 1.25), (float) (h / 4.7));
        }
        if (line_win == 2 || line_win_2 == 2) {
            path.moveTo((float) (w / 5.1), (float) (h / 2.6));
            path.lineTo((float) (w / 1.25), (float) (h / 2.6));
        }
        if (line_win == 3 || line_win_2 == 3) {
            path.moveTo((float) (w / 5.1), (float) (h / 1.8));
            path.lineTo((float) (w / 1.25), (float) (h / 1.8));
        }
        if (line_win == 4 || line_win_2 == 4) {
            path.moveTo((float) (w / 5.1), (float) (h / 4.7));
            path.lineTo((float) (w / 5.1), (float) (h / 1.8));
        }
        if (line_win == 5 || line_win_2 == 5) {
            // w / 2 is integer division before the float conversion, and this column ends at h /
            // 1.758, about 1092 on a 1920-pixel height, instead of h / 1.8, about 1067.
            path.moveTo(w / 2, (float) (h / 4.7));
            path.lineTo(w / 2, (float) (h / 1.758));
        }
        if (line_win == 6 || line_win_2 == 6) {
            path.moveTo((float) (w / 1.25), (float) (h / 4.7));
            path.lineTo((float) (w / 1.25), (float) (h / 1.8));
        }
        if (line_win == 7 || line_win_2 == 7) {
            path.moveTo((float) (w / 5.1), (float) (h / 4.7));
            path.lineTo((float) (w / 1.25), (float) (h / 1.8));
        }
        if (line_win == 8 || line_win_2 == 8) {
            path.moveTo((float) (w / 1.25), (float) (h / 4.7));
            path.lineTo((float) (w / 5.1), (float) (h / 1.8));
        }
    }

    public DrawView(Context context) {
        super(context);
        init();
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
        // Clear the winning line again after a short delay; the timer's thread ends after that one
        // task
        Timer buttonTimer = new Timer();
        buttonTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                buttonTimer.cancel();
                zzir.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // After the reset the path is empty, so the redraw that invalidate
                        // triggers strokes nothing.
                        path.reset();
                        invalidate();
                    }
                });
            }
        }, 3500);
    }

    /**
     * Reads the system display metrics rather than this view's measured size, so all coordinates
     * are in whole-display pixels.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
