package com.belmevio.vidit.ticktacknoughtsandcrosses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SinglePlayerGameTest extends GameScreens {

    /**
     * After a cross in b1 and the device's first circle in cell N (index N), the user's next three
     * moves that win against the device's forced blocks. A first circle in b5 leaves no sure win.
     */
    static final int[][] WIN_AFTER = {null, null, {4, 5, 9}, {4, 5, 9}, {2, 5, 9}, null,
            {3, 5, 7}, {2, 5, 9}, {3, 5, 7}, {3, 7, 5}};

    /** The special mode's reply to a cross in b1, by the cell of the device's opening circle. */
    static final int[] SPECIAL_REPLY = {0, 0, 7, 9, 3, 9, 7, 9, 3, 7};

    single_player_game game;

    void startGame(boolean specialMode) {
        screen = game = Robolectric.buildActivity(single_player_game.class).setup().get();
        ((EditText) game.findViewById(R.id.p1_name_et_2)).setText("Ann");
        ((Switch) game.findViewById(R.id.mode_switch)).setChecked(specialMode);
        button(game.findViewById(android.R.id.content)).performClick();
    }

    /** The user taps a cell and the device's reply and the judgement 500 ms later run. */
    void play(int cell) {
        tap(cell);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Puts a mark in a cell as an earlier move leaves it, without the device's random reply. */
    void placed(String mark, int... cells) {
        for (int cell : cells) {
            ImageView view = game.findViewById(CELLS[cell - 1]);
            view.setImageResource("cross".equals(mark) ? R.drawable.cross : R.drawable.circle);
            view.setTag(mark);
        }
    }

    int cellOf(String mark) {
        for (int cell = 1; cell <= 9; cell++) {
            if (mark.equals(tag(cell))) {
                return cell;
            }
        }
        return 0;
    }

    int count(String mark) {
        int count = 0;
        for (int cell = 1; cell <= 9; cell++) {
            count += mark.equals(tag(cell)) ? 1 : 0;
        }
        return count;
    }

    /** The user completes a row with no circle in it: two crosses placed, the third tapped. */
    void userWinsARow() {
        int row = (cellOf("circle") + 2) / 3 == 1 ? 4 : 1;
        placed("cross", row, row + 1);
        play(row + 2);
    }

    @Test
    public void theUserWinsAWholeGame() throws InterruptedException {
        startGame(false);
        assertEquals("Ann", text(R.id.name_tv));
        assertEquals(Color.GREEN, ((TextView) game.findViewById(R.id.name_tv)).getCurrentTextColor());
        assertEquals("0", text(R.id.cross_win_tv));
        assertEquals(" = 500", text(R.id.coin_tv));

        play(1);
        // A first circle in the centre leaves no sure win: the Reset button, twice, opens a fresh
        // game for the user.
        while (cellOf("circle") == 5) {
            button(game.findViewById(android.R.id.content)).performClick();
            button(game.findViewById(android.R.id.content)).performClick();
            play(1);
        }
        for (int cell : WIN_AFTER[cellOf("circle")]) {
            play(cell);
        }

        assertEquals("1", text(R.id.cross_win_tv));
        assertEquals(" Ann WINS! (+100)", toastText(R.id.toast_name_tv_1));
        assertEquals(" = 600", text(R.id.coin_tv));
        assertEquals(600, storedCoins());
        assertEquals(R.raw.tada, shadowOf(game.mp).getSourceResId());
        assertTrue(game.getLineWin() > 0);

        waitOutPause();
        assertEquals(0, game.getLineWin());
        // The device opens the next game with one circle.
        assertEquals(1, count("circle"));
        assertEquals(0, count("cross"));
    }

    @Test
    public void theDeviceCompletesItsOwnLineBeforeBlocking() {
        startGame(false);
        placed("circle", 4, 5);
        placed("cross", 1);
        play(2);

        assertEquals("circle", tag(6));
        assertNull(tag(3));
        assertEquals("1", text(R.id.cirle_win_tv));
        assertEquals("Android WINS! (-75)", toastText(R.id.toast_name_tv_2));
        assertEquals(" = 425", text(R.id.coin_tv));
        assertEquals(425, storedCoins());
        assertEquals(R.raw.losing, shadowOf(game.mp).getSourceResId());
        assertEquals(2, game.getLineWin());
    }

    @Test
    public void theDeviceBlocksAnOpenCrossLine() {
        startGame(false);
        placed("cross", 7);
        play(5);

        assertEquals("circle", tag(3));
        assertEquals(1, count("circle"));
        assertEquals("0", text(R.id.cross_win_tv));
    }

    @Test
    public void aDeviceWinNeverTakesTheBalanceBelowZero() {
        RuntimeEnvironment.getApplication().getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE)
                .edit().putInt("key", 40).commit();
        startGame(false);
        placed("circle", 7, 8);
        play(1);

        assertEquals("circle", tag(9));
        assertEquals(" = 0", text(R.id.coin_tv));
        assertEquals(0, storedCoins());
    }

    @Test
    public void aFullBoardWithoutALineIsADraw() {
        startGame(false);
        placed("cross", 1, 3, 4, 8);
        placed("circle", 2, 5, 6, 7);
        play(9);

        assertEquals("1", text(R.id.draw_tv));
        assertEquals("0", text(R.id.cross_win_tv));
        assertEquals("0", text(R.id.cirle_win_tv));
        assertEquals(" It's a Draw ", toastText(R.id.draw_tv_2));
        assertEquals(" = 500", text(R.id.coin_tv));
    }

    @Test
    public void theSpecialModeAnswersTheUsersFirstCrossInAGameTheDeviceOpened()
            throws InterruptedException {
        startGame(true);
        placed("cross", 1, 2);
        play(3);
        waitOutPause();
        // The device's opening is random; a circle in b1 leaves the user no cross there, and the
        // Reset button, twice, has the device open again.
        while (cellOf("circle") == 1) {
            button(game.findViewById(android.R.id.content)).performClick();
            button(game.findViewById(android.R.id.content)).performClick();
        }
        int opening = cellOf("circle");

        play(1);

        assertEquals("circle", tag(SPECIAL_REPLY[opening]));
        assertEquals(2, count("circle"));
    }

    @Test
    public void theThirdFinishedGameShowsTheInterstitial() throws InterruptedException {
        startGame(false);
        for (int round = 1; round <= 3; round++) {
            assertFalse(interstitialOpened());
            userWinsARow();
            waitOutPause();
        }
        assertTrue(interstitialOpened());
    }
}
