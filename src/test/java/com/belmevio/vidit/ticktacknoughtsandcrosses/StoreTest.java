/*
 * Drives the store_2 screen through its up and down arrows and buy button. It checks the coin
 * balance under "myPrefsKey" (500 when unset) and each pair's state under "StringPref", both read
 * with set_N, use_N and key_str_1 and key_str_2. One test then opens Multiplayer_game to check
 * that it draws the pair in use.
 */
package com.belmevio.vidit.ticktacknoughtsandcrosses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoreTest extends GameScreens {

    void openStore() {
        screen = Robolectric.buildActivity(store_2.class).setup().get();
    }

    /**
     * Clicks the view the given number of times, so arrow steps can run past either end.
     */
    void click(int id, int times) {
        for (int i = 0; i < times; i++) {
            screen.findViewById(id).performClick();
        }
    }

    /**
     * The resource the shown drawable was made from, taken from its Robolectric shadow.
     */
    int shownImage(int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    SharedPreferences pairs() {
        return screen.getSharedPreferences("StringPref", Context.MODE_PRIVATE);
    }

    /**
     * Committed before openStore, so the screen reads this balance when it is built.
     */
    static void giveCoins(int coins) {
        RuntimeEnvironment.getApplication().getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE)
                .edit().putInt("key", coins).commit();
    }

    @Test
    public void buyingAndUsingPairTwoShowsItInTheGames() {
        openStore();
        // Pair one starts bought and in use, with the default 500 coins.
        assertEquals(" =500", text(R.id.coin_tv_2));
        assertEquals("Bought", text(R.id.cost_tv));
        assertEquals("Using Now", text(R.id.buy_btn_2));

        click(R.id.down_btn, 1);
        assertEquals("500 coins", text(R.id.cost_tv));
        assertEquals(R.drawable.cross_2, shownImage(R.id.store_img_1));
        click(R.id.buy_btn_2, 1);
        assertEquals("Congrats! You have Bought this", ShadowToast.getTextOfLatestToast());
        // Pair two costs 500, so buying it takes 500 coins down to 0.
        assertEquals(0, storedCoins());
        assertTrue(pairs().getBoolean("set_2", false));
        assertEquals("Use", text(R.id.buy_btn_2));
        click(R.id.buy_btn_2, 1);
        assertEquals("Using Now", text(R.id.buy_btn_2));
        assertEquals("cross_2", pairs().getString("key_str_1", null));

        // A fresh game screen built after the store reads the chosen pair for its marks.
        screen = Robolectric.buildActivity(Multiplayer_game.class).setup().get();
        ((EditText) screen.findViewById(R.id.p1_name_et)).setText("Ann");
        button(screen.findViewById(android.R.id.content)).performClick();
        assertEquals(R.drawable.cross_2, shownImage(R.id.imageView4));
        assertEquals(R.drawable.circle_2, shownImage(R.id.imageView5));
        assertEquals(R.drawable.cross_2, shownImage(R.id.turn_iv));
        assertEquals(" = 0", text(R.id.coin_tv));
    }

    @Test
    public void tooFewCoinsBuyNothing() {
        openStore();
        click(R.id.down_btn, 2);
        click(R.id.buy_btn_2, 1);

        // Pair three needs 2500 more than the 500 held, so it costs 3000, and nothing is charged
        // or set.
        assertEquals("You need 2500 more coins", ShadowToast.getTextOfLatestToast());
        assertEquals(" =500", text(R.id.coin_tv_2));
        assertEquals(500, storedCoins());
        assertFalse(pairs().getBoolean("set_3", false));
        assertEquals("Buy", text(R.id.buy_btn_2));
    }

    @Test
    public void theArrowsStopAtTheFirstAndLastPairs() {
        openStore();
        click(R.id.up_btn, 1);
        assertEquals("Bought", text(R.id.cost_tv));
        assertEquals(R.drawable.cross, shownImage(R.id.store_img_1));

        // Ten steps pass the last pair, and the view stays on it.
        click(R.id.down_btn, 10);
        assertEquals("100000 coins", text(R.id.cost_tv));
        assertEquals(R.drawable.tom, shownImage(R.id.store_img_1));
        assertEquals(R.drawable.jerry, shownImage(R.id.store_img_2));

        click(R.id.up_btn, 1);
        assertEquals("75000 coins", text(R.id.cost_tv));
        assertEquals(R.drawable.doraemon, shownImage(R.id.store_img_1));
    }

    @Test
    public void aBoughtPairIsNotChargedAgain() {
        // With 1000 coins, the first click buys pair two and the second only uses it, leaving 500.
        giveCoins(1000);
        openStore();
        click(R.id.down_btn, 1);
        click(R.id.buy_btn_2, 2);
        assertEquals(500, storedCoins());

        // A freshly built store still shows pair two as bought, and using it charges nothing.
        openStore();
        click(R.id.down_btn, 1);
        assertEquals("Bought", text(R.id.cost_tv));
        click(R.id.buy_btn_2, 1);
        assertEquals(500, storedCoins());
        assertEquals("Using Now", text(R.id.buy_btn_2));
    }

    @Test
    public void goingBackToPairOneUsesItAgain() {
        openStore();
        click(R.id.down_btn, 1);
        click(R.id.buy_btn_2, 2);
        click(R.id.up_btn, 1);
        assertEquals("Use", text(R.id.buy_btn_2));

        click(R.id.buy_btn_2, 1);
        assertEquals("Using Now", text(R.id.buy_btn_2));
        assertEquals("cross", pairs().getString("key_str_1", null));
        assertEquals("circle", pairs().getString("key_str_2", null));
        assertTrue(pairs().getBoolean("use_1", false));
        // The default true makes this pass only if use_2 was stored as false.
        assertFalse(pairs().getBoolean("use_2", true));
    }
}
