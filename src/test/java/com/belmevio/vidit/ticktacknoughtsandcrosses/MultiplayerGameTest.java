/*
 * Plays two-player games on Multiplayer_game by tapping board cells in order, with player one
 * always tapping first in a fresh screen. Each test then reads the counters, toast, coin balance,
 * sound, winning-line number and drawn line. GameScreens supplies tap, the text and tag readers,
 * and waitOutPause, which lets the real-time pause end and clear the board.
 */
package com.belmevio.vidit.ticktacknoughtsandcrosses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MultiplayerGameTest extends GameScreens {

    Multiplayer_game game;

    @Before
    public void startGame() {
        // Both names are typed before the start button is clicked, because the later checks expect
        // name_tv to show "Ann - ".
        screen = game = Robolectric.buildActivity(Multiplayer_game.class).setup().get();
        ((EditText) game.findViewById(R.id.p1_name_et)).setText("Ann");
        ((EditText) game.findViewById(R.id.p2_name_et)).setText("Bob");
        button(game.findViewById(android.R.id.content)).performClick();
    }

    @Test
    public void playerOneWinsAWholeGame() throws InterruptedException {
        assertEquals("0", text(R.id.cross_win_tv));
        assertEquals("Ann - ", text(R.id.name_tv));
        assertEquals(Color.GREEN, ((TextView) game.findViewById(R.id.name_tv)).getCurrentTextColor());
        assertEquals(" = 500", text(R.id.coin_tv));

        // Ann's crosses go in 1, 2 and 3 and Bob's circles in 4 and 5, so the fifth move completes
        // the top row, which getLineWin reports as 1.
        tap(1, 4, 2, 5, 3);

        assertEquals("1", text(R.id.cross_win_tv));
        assertEquals(" Ann Wins! (+10)", toastText(R.id.toast_name_tv_1));
        assertEquals(" = 510", text(R.id.coin_tv));
        assertEquals(510, storedCoins());
        assertEquals(R.raw.tada, shadowOf(game.mp).getSourceResId());
        assertEquals(1, game.getLineWin());
        DrawView line = drawView(game.findViewById(android.R.id.content));
        assertTrue(holdsLine(line));
        // Threads that exist only after draw are the timers that drawing the line starts.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        line.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        Set<Thread> lineTimers = new HashSet<>(Thread.getAllStackTraces().keySet());
        lineTimers.removeAll(before);

        waitOutPause();
        assertFalse(holdsLine(line));
        // The thread that cleared the line ends once it has done so.
        for (Thread timer : lineTimers) {
            // Each timer gets up to a second to end before it is checked.
            timer.join(1000);
            assertFalse(timer.getName(), timer.isAlive());
        }
        for (int cell : CELLS) {
            assertNull(((ImageView) game.findViewById(cell)).getDrawable());
        }
        assertEquals(0, game.getLineWin());
    }

    @Test
    public void playerTwoWinsAndStartsTheNextGame() throws InterruptedException {
        tap(1, 4, 2, 5, 9, 6);

        assertEquals("1", text(R.id.cirle_win_tv));
        assertEquals("0", text(R.id.cross_win_tv));
        assertEquals(" Bob WINS! (+10)", toastText(R.id.toast_name_tv_2));
        assertEquals(510, storedCoins());
        assertEquals(2, game.getLineWin());

        waitOutPause();
        // After a win by player two, the first tap of the next game lays a circle.
        tap(1);
        assertEquals("circle", tag(1));
    }

    @Test
    public void aFullBoardIsADrawButANinthMoveLineIsAWin() throws InterruptedException {
        // Crosses end in 1, 3, 4, 8 and 9 and circles in 2, 5, 6 and 7, which completes no line,
        // so the ninth move is a draw with no coins.
        tap(1, 2, 3, 5, 4, 6, 8, 7, 9);

        assertEquals("1", text(R.id.draw_tv));
        assertEquals("0", text(R.id.cross_win_tv));
        assertEquals("0", text(R.id.cirle_win_tv));
        assertEquals("It's a Draw", toastText(R.id.draw_tv_2));
        assertEquals(500, storedCoins());

        waitOutPause();
        // Player 2 opens this game, so the ninth move is a circle, and it completes 1-5-9.
        tap(1, 2, 3, 4, 5, 6, 8, 7, 9);

        assertEquals("1", text(R.id.cirle_win_tv));
        assertEquals("1", text(R.id.draw_tv));
        assertEquals(7, game.getLineWin());
    }

    @Test
    public void aMovePassesTheTurnAndAFilledCellIgnoresTaps() {
        tap(1);
        assertEquals("Bob - ", text(R.id.name_tv));
        assertEquals(Color.RED, ((TextView) game.findViewById(R.id.name_tv)).getCurrentTextColor());

        // Tapping the cross in cell 1 again changes neither its tag nor whose turn it is.
        tap(1);
        assertEquals("cross", tag(1));
        assertEquals("Bob - ", text(R.id.name_tv));
        tap(2);
        assertEquals("circle", tag(2));
    }

    @Test
    public void theThirdFinishedGameShowsTheInterstitial() throws InterruptedException {
        // The ad has not opened after one or two finished games. The stub posts onAdOpened to the
        // main looper, and waitOutPause idles it.
        for (int round = 1; round <= 3; round++) {
            assertFalse(interstitialOpened());
            // Whoever opens the game takes the top row.
            tap(1, 4, 2, 5, 3);
            waitOutPause();
        }
        assertTrue(interstitialOpened());
    }
}
