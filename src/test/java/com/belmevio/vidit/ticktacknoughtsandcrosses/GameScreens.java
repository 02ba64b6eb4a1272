package com.belmevio.vidit.ticktacknoughtsandcrosses;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** What the game screens' tests share: the host's media player, the board's cells, waiting. */
public abstract class GameScreens {

    static final int[] CELLS = {R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.iv6,
            R.id.iv7, R.id.iv8, R.id.iv9};

    Activity screen;

    @Before
    public void provideMedia() {
        // The host's media player: without media info MediaPlayer.create gives null.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    @After
    public void resetMedia() {
        ShadowMediaPlayer.resetStaticState();
    }

    /** The first plain Button under view: the start or Reset button, which have no id. */
    static Button button(View view) {
        if (view instanceof Button && !(view instanceof CompoundButton)) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits out the 3.5 s pause, whose Timer runs in real time, then runs what it hands back. */
    static void waitOutPause() throws InterruptedException {
        Thread.sleep(3700);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The winning line that a result adds over the board. */
    static DrawView drawView(ViewGroup content) {
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof DrawView) {
                return (DrawView) content.getChildAt(i);
            }
        }
        return null;
    }

    /** Whether a DrawView holds a line (from its bounds: the host's Path.isEmpty ignores reset). */
    static boolean holdsLine(DrawView line) {
        RectF bounds = new RectF();
        line.path.computeBounds(bounds, true);
        return bounds.width() + bounds.height() > 0;
    }

    /** Whether the games' ad listener has logged the interstitial opening. */
    static boolean interstitialOpened() {
        return ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.equals("onAdOpened"));
    }

    static String toastText(int textViewId) {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(textViewId))
                .getText().toString();
    }

    void tap(int... cells) {
        for (int cell : cells) {
            screen.findViewById(CELLS[cell - 1]).performClick();
        }
    }

    Object tag(int cell) {
        return screen.findViewById(CELLS[cell - 1]).getTag();
    }

    String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    int storedCoins() {
        return screen.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE).getInt("key", 500);
    }
}
