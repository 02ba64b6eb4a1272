/*
 * Runs a store screen that pages through ten pairs of images, shows each pair's price, lets the
 * player spend a saved coin balance on a pair and marks one owned pair as the one in use. The
 * field turn picks the pair on screen. The arrow listeners move turn and swap both images, and the
 * Buy listener acts on whichever pair turn points at. Every listener ends with ButtonState so the
 * labels match the flags. Ownership and selection flags are mirrored into the StringPref file and
 * the balance into myPrefsKey, and change_use keeps a single pair flagged in use.
 */
package com.belmevio.vidit.ticktacknoughtsandcrosses;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Activity whose plain fields are shared by the three click listeners built in onCreate and by
 * change_use and ButtonState. Click listeners run on the main thread, so these fields are read and
 * written one click at a time.
 */
public class store_2 extends AppCompatActivity {
    /**
     * coins_tv shows the balance after an equals sign. cost_tv shows either the price of the pair
     * on screen or the word Bought.
     */
    TextView coins_tv, cost_tv;
    /**
     * Working copy of the balance. A purchase subtracts here first and then writes the new value
     * under key in myPrefsKey so it survives a restart.
     */
    int coins;
    /**
     * img_1 and img_2 show the two halves of the current pair. up_btn and down_btn are image views
     * that act as the arrows.
     */
    ImageView up_btn, down_btn, img_1, img_2;
    private AdView mAdView, mAdView_2;
    /**
     * Its label cycles among Buy in yellow, Use in blue and Using Now in green, set by ButtonState
     * and by the purchase branches.
     */
    Button Buy_btn;
    /**
     * Index of the pair on screen, from 1 to 10. It starts at 1, the pair that needs no purchase,
     * and only the arrow listeners change it, one step per click.
     */
    int turn = 1;
    /**
     * set_N is true once pair N has been bought, for N from 2 to 10; pair 1 has no such flag
     * because it needs no purchase. use_N is true for the chosen pair, and whenever change_use
     * marks one pair it writes false for the other nine.
     */
    boolean set_2, set_3, set_4,set_5,set_6,set_7,set_8,set_9,set_10,use_1,use_2,use_3,use_4,use_5,use_6,use_7,use_8,use_9,use_10;

    /**
     * Steps run in a fixed order: views are looked up, the stored balance and flags are read,
     * ButtonState paints the labels for turn 1, and then the listeners are attached. ButtonState
     * reads the flags, so the reads must come before its first call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The store_2 layout must contain every id looked up below; findViewById returns null for
        // a missing id and the first call on that view would throw.
        setContentView(R.layout.store_2);
        // Two banner ads are each given a default AdRequest. Loading runs in the background and
        // nothing in the store logic depends on whether an ad appears.
        mAdView = findViewById(R.id.adView_51);
        AdRequest adRequest_1 = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest_1);
        mAdView_2 = findViewById(R.id.adView_52);
        AdRequest adRequest_2 = new AdRequest.Builder().build();
        mAdView_2.loadAd(adRequest_2);
        coins_tv = findViewById(R.id.coin_tv_2);
        cost_tv = findViewById(R.id.cost_tv);
        up_btn = findViewById(R.id.up_btn);
        down_btn = findViewById(R.id.down_btn);
        img_1 = findViewById(R.id.store_img_1);
        img_2 = findViewById(R.id.store_img_2);
        Buy_btn = findViewById(R.id.buy_btn_2);
        // The balance defaults to 500, so on a first run, before anything has been saved under
        // key, the player holds exactly the price of pair 2.
        SharedPreferences prefs = getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        coins = prefs.getInt("key", 500);
        coins_tv.setText(" ="+coins);
        // Ownership flags, use flags and the two chosen image names are kept in a second file,
        // StringPref. Both editors are final because the anonymous listeners below capture them
        // and reuse them on every click.
        SharedPreferences prefString = getSharedPreferences("StringPref",MODE_PRIVATE);
        final SharedPreferences.Editor editor_2 = prefString.edit();
        final SharedPreferences.Editor editor = prefs.edit();
        // use_1 defaults to true and every other flag to false, so a fresh install shows pair 1 as
        // Using Now and pairs 2 to 10 as unbought.
        use_1 = prefString.getBoolean("use_1",true);
        set_2 = prefString.getBoolean("set_2", false);
        use_2 = prefString.getBoolean("use_2",false);
        set_3 = prefString.getBoolean("set_3", false);
        use_3 = prefString.getBoolean("use_3",false);
        set_4 = prefString.getBoolean("set_4", false);
        use_4 = prefString.getBoolean("use_4",false);
        set_5 = prefString.getBoolean("set_5", false);
        use_5 = prefString.getBoolean("use_5",false);
        set_6 = prefString.getBoolean("set_6", false);
        use_6 = prefString.getBoolean("use_6",false);
        set_7 = prefString.getBoolean("set_7", false);
        use_7 = prefString.getBoolean("use_7",false);
        set_8 = prefString.getBoolean("set_8", false);
        use_8 = prefString.getBoolean("use_8",false);
        set_9 = prefString.getBoolean("set_9", false);
        use_9 = prefString.getBoolean("use_9",false);
        set_10 = prefString.getBoolean("set_10", false);
        use_10 = prefString.getBoolean("use_10",false);
        // Paints the price label and button for turn 1 from the flags just read.
        ButtonState();
        // Moves back one pair. Each branch matches the current turn, shows the previous pair's
        // images and decrements turn. At turn 1 no branch matches, so the click only repaints.
        up_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: at turn 2 this branch shows the cross and circle images and sets turn
                // to 1.
                if (turn == 2) {
                    img_1.setImageResource(R.drawable.cross);
                    img_2.setImageResource(R.drawable.circle);
                    turn = turn - 1;
                    // The label written in each branch is provisional, because ButtonState at the
                    // end of the click rewrites cost_tv from the new turn and its set flag.
                    cost_tv.setText("Bought");
                } else if (turn == 3) {
                    img_1.setImageResource(R.drawable.cross_2);
                    img_2.setImageResource(R.drawable.circle_2);
                    turn = turn - 1;
                    cost_tv.setText("500 coins");
                } else if(turn == 4){
                    img_1.setImageResource(R.drawable.boy);
                    img_2.setImageResource(R.drawable.girl);
                    turn = turn - 1;
                    cost_tv.setText("3000 coins");
                }
                else if (turn == 5) {
                    img_1.setImageResource(R.drawable.iron_face);
                    img_2.setImageResource(R.drawable.spidy);
                    turn = turn - 1;
                    cost_tv.setText("5000 coins");
                }
               else if (turn == 6) {
                    img_1.setImageResource(R.drawable.superman);
                    img_2.setImageResource(R.drawable.batman);
                    turn = turn - 1;
                    cost_tv.setText("10000 coins");
                }
                else if (turn == 7) {
                    img_1.setImageResource(R.drawable.bheem);
                    img_2.setImageResource(R.drawable.raju);
                    turn = turn - 1;
                    cost_tv.setText("15000 coins");
                }
                else if (turn == 8) {
                    img_1.setImageResource(R.drawable.papeye);
                    img_2.setImageResource(R.drawable.blotu);
                    turn = turn - 1;
                    cost_tv.setText("25000 coins");
                }
                else if (turn == 9) {
                    img_1.setImageResource(R.drawable.mario);
                    img_2.setImageResource(R.drawable.lugi);
                    turn = turn - 1;
                    cost_tv.setText("50000 coins");
                }

                else if (turn == 10) {
                    img_1.setImageResource(R.drawable.doraemon);
                    img_2.setImageResource(R.drawable.nobita);
                    turn = turn - 1;
                    cost_tv.setText("75000 coins");
                }
                // Runs after the branch so the labels fit the pair now shown. For example, going
                // from turn 3 to 2 with set_2 true gives Bought, plus Use or Using Now.
                ButtonState();
            }
        });
        // Moves forward one pair, the mirror of the up listener. turn 10 has no branch here, so it
        // is the end of the list and further clicks only repaint.
        down_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From turn 1 this shows the 500-coin pair and makes turn 2.
                if (turn == 1) {
                    img_1.setImageResource(R.drawable.cross_2);
                    img_2.setImageResource(R.drawable.circle_2);
                    turn = turn + 1;
                    cost_tv.setText("500 coins");
                } else if (turn == 2) {
                    img_1.setImageResource(R.drawable.boy);
                    img_2.setImageResource(R.drawable.girl);
                    turn = turn + 1;
                    cost_tv.setText("3000 coins");
                }
                else if (turn == 3) {
                    img_1.setImageResource(R.drawable.iron_face);
                    img_2.setImageResource(R.drawable.spidy);
                    turn = turn + 1;
                    cost_tv.setText("5000 coins");
                }
                else if (turn == 4) {
                    img_1.setImageResource(R.drawable.superman);
                    img_2.setImageResource(R.drawable.batman);
                    turn = turn + 1;
                    cost_tv.setText("10000 coins");
                }
                else if (turn == 5) {
                    img_1.setImageResource(R.drawable.bheem);
                    img_2.setImageResource(R.drawable.raju);
                    turn = turn + 1;
                    cost_tv.setText("15000 coins");
                }
                else if (turn == 6) {
                    img_1.setImageResource(R.drawable.papeye);
                    img_2.setImageResource(R.drawable.blotu);
                    turn = turn + 1;
                    cost_tv.setText("25000 coins");
                }
                else if (turn == 7) {
                    img_1.setImageResource(R.drawable.mario);
                    img_2.setImageResource(R.drawable.lugi);
                    turn = turn + 1;
                    cost_tv.setText("50000 coins");
                }
                else if (turn == 8) {
                    img_1.setImageResource(R.drawable.doraemon);
                    img_2.setImageResource(R.drawable.nobita);
                    turn = turn + 1;
                    cost_tv.setText("75000 coins");
                }
                else if (turn == 9) {
                    // Reached only from turn 9; this is the 100000-coin pair and turn becomes 10.
                    img_1.setImageResource(R.drawable.tom);
                    img_2.setImageResource(R.drawable.jerry);
                    turn = turn + 1;
                    cost_tv.setText("100000 coins");
                }
                // Repaints for the new turn. For an unbought pair this sets the price text and a
                // yellow Buy.
                ButtonState();
            }
        });
        // Acts on the pair on screen. The ten blocks are separate if statements, not an else-if
        // chain, but none of them changes turn, so only one block runs per click.
        Buy_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pair 1 has no price and no ownership check: pressing the button here always
                // selects it, storing its two image names under key_str_1 and key_str_2.
                if(turn==1){
                    editor_2.putString("key_str_1", "cross");
                    // Each put is committed on its own. commit writes synchronously, so every one
                    // of these calls blocks the click on the main thread until its write finishes.
                    editor_2.commit();
                    editor_2.putString("key_str_2", "circle");
                    editor_2.commit();
                    editor_2.putBoolean("use_1",true);
                    editor_2.commit();
                    // use_1 must be set before change_use, because the turn 1 branch of change_use
                    // writes use_1 to the file but never assigns the use_1 field.
                    use_1 = true;
                    change_use();
                }
                // Pairs 2 to 10 share one three-way pattern, shown here for the 500-coin pair. The
                // player buys it when it is affordable and not yet owned, sees the shortfall when
                // it is not affordable, or selects it when it is already owned.
                if (turn == 2) {
                    // The !set_2 guard blocks a second charge for an owned pair, however many
                    // coins remain.
                    if(coins >= 500 && !set_2) {//enough coins
                        Toast.makeText(getApplicationContext(), "Congrats! You have Bought this", Toast.LENGTH_SHORT).show();
                        // The check above keeps the balance at zero or more. For example, 500
                        // coins buys this pair and leaves 0.
                        coins = coins - 500;
                        coins_tv.setText("="+coins);
                        // The new balance is saved at once through the myPrefsKey editor. The
                        // ownership flag goes to StringPref afterwards in a separate commit.
                        editor.putInt("key", coins);
                        editor.commit();
                        editor_2.putBoolean("set_2", true);
                        editor_2.commit();
                        // Buying does not select the pair. use_2 stays false, so ButtonState at
                        // the end of the click shows a blue Use, which must be pressed again to
                        // select the pair.
                        Buy_btn.setText("Use");
                        Buy_btn.setTextColor(Color.BLUE);
                        set_2= true;
                    }
                    else if(coins < 500 && !set_2){//not enough coins
                        // The shortfall is price minus balance. For example, 320 coins gives "You
                        // need 180 more coins", and nothing is saved.
                        Toast.makeText(getApplicationContext(), "You need " + (500-coins) + " more coins", Toast.LENGTH_SHORT).show();
                    }
                    else if(set_2){//bought and use
                        editor_2.putString("key_str_1", "cross_2");
                        editor_2.commit();
                        editor_2.putString("key_str_2", "circle_2");
                        editor_2.commit();
                        change_use();
                        use_2 = true;
                    }
                }

                // Same pattern at 3000 coins; for example, 3500 coins leaves 500 after the
                // purchase.
                if (turn == 3) {
                    if(coins >= 3000 && !set_3) {
                        Toast.makeText(getApplicationContext(), "Congrats! You have Bought this", Toast.LENGTH_SHORT).show();
                        coins = coins - 3000;
                        coins_tv.setText("="+coins);
                        editor.putInt("key", coins);
                        editor.commit();
                        editor_2.putBoolean("set_3", true);
                        editor_2.commit();
                        Buy_btn.setText("Use");
                        Buy_btn.setTextColor(Color.BLUE);
                        set_3 = true;
                    }
                    else if(coins < 3000 && !set_3){
                        Toast.makeText(getApplicationContext(), "You need " + (3000-coins) + " more coins", Toast.LENGTH_SHORT).show();
                    }
                    else if(set_3){
                        // Selecting an owned pair overwrites whatever names key_str_1 and
                        // key_str_2 held before, so only the latest choice is kept.
                        editor_2.putString("key_str_1", "boy");
                        editor_2.commit();
                        editor_2.putString("key_str_2", "girl");
                        editor_2.commit();
                        change_use();
                        use_3 = true;
                    }
                }

                // 5000-coin pair, same three branches.
                if (turn == 4) {
                    if(coins >= 5000 && !set_4) {
                        Toast.makeText(getApplicationContext(), "Congrats! You have Bought this", Toast.LENGTH_SHORT).show();
                        coins = coins - 5000;
                        coins_tv.setText("="+coins);
                        editor.putInt("key", coins);
                        editor.commit();
                        editor_2.putBoolean("set_4", true);
                        editor_2.commit();
                        Buy_btn.setText("Use");
                        Buy_btn.setTextColor(Color.BLUE);
                        set_4 = true;
                    }
                    else if(coins < 5000 && !set_4){
                        Toast.makeText(getApplicationContext(), "You need " + (5000-coins) + " more coins", Toast.LENGTH_SHORT).show();
                    }
                    else if(set_4){
                        editor_2.putString("key_str_1", "iron_face");
                        editor_2.commit();
                        editor_2.putString("key_str_2", "spidy");
                        editor_2.commit();
                        change_use();
                        use_4 = true;
                    }
                }
                // 10000-coin pair. Each price appears in the affordability check, the subtraction,
                // the shortfall text and ButtonState's label for that turn, so a price change must
                // touch all four.
                if (turn == 5) {
                    if(coins >= 10000 && !set_5) {
                        Toast.makeText(getApplicationContext(), "Congrats! You have Bought this", Toast.LENGTH_SHORT).show();
                        coins = coins - 10000;
                        coins_tv.setText("="+coins);
                        editor.putInt("key", coins);
                        editor.commit();
                        editor_2.putBoolean("set_5", true);
                        editor_2.commit();
                        Buy_btn.setText("Use");
                        Buy_btn.setTextColor(Color.BLUE);
                        set_5 = true;
                    }
                    else if(coins < 10000 && !set_5){
                        Toast.makeText(getApplicationContext(), "You need " + (10000-coins) + " more coins", Toast.LENGTH_SHORT).show();
                    }
                    else if(set_5){
                        editor_2.putString("key_str_1", "superman");
                        editor_2.commit();
                        editor_2.putString("key_str_2", "batman");
                        editor_2.commit();
                        change_use();
                        use_5 = true;
                    }
                }
                // 15000-coin pair, same three branches.
                if (turn == 6) {
                    if(coins >= 15000 && !set_6) {
                        Toast.makeText(getApplicationContext(), "Congrats! You have Bought this", Toast.LENGTH_SHORT).show();
                        coins = coins - 15000;
                        coins_tv.setText("="+coins);
                        editor.putInt("key", coins);
                        editor.commit();
                        editor_2.putBoolean("set_6", true);
                        editor_2.commit();
                        Buy_btn.setText("Use");
                        Buy_btn.setTextColor(Color.BLUE);
                        set_6 = true;
                    }
                    else if(coins < 15000 && !set_6){
                        Toast.makeText(getApplicationContext(), "You need " + (15000-coins) + " more coins", Toast.LENGTH_SHORT).show();
                    }
                    else if(set_6){
                        editor_2.putString("key_str_1", "bheem");
                        editor_2.commit();
                        editor_2.putString("key_str_2", "raju");
                        editor_2.commit();
                        change_use();
                        use_6 = true;
                    }
                }
                // 25000-coin pair, same three branches.
                if (turn == 7) {
                    if(coins >= 25000 && !set_7) {
                        Toast.makeText(getApplicationContext(), "Congrats! You have Bought this", Toast.LENGTH_SHORT).show();
                        coins = coins - 25000;
                        coins_tv.setText("="+coins);
                        editor.putInt("key", coins);
                        editor.commit();
                        editor_2.putBoolean("set_7", true);
                        editor_2.commit();
                        Buy_btn.setText("Use");
                        Buy_btn.setTextColor(Color.BLUE);
                        set_7 = true;
                    }
                    else if(coins < 25000 && !set_7){
                        Toast.makeText(getApplicationContext(), "You need " + (25000-coins) + " more coins", Toast.LENGTH_SHORT).show();
                    }
                    else if(set_7){
                        editor_2.putString("key_str_1", "papeye");
                        editor_2.commit();
                        editor_2.putString("key_str_2", "blotu");
                        editor_2.commit();
                        change_use();
                        use_7 = true;
                    }
                }
                // 50000-coin pair, same three branches.
                if (turn == 8) {
                    if(coins >= 50000 && !set_8) {
                        Toast.makeText(getApplicationContext(), "Congrats! You have Bought this", Toast.LENGTH_SHORT).show();
                        coins = coins - 50000;
                        coins_tv.setText("="+coins);
                        editor.putInt("key", coins);
                        editor.commit();
                        editor_2.putBoolean("set_8", true);
                        editor_2.commit();
                        Buy_btn.setText("Use");
                        Buy_btn.setTextColor(Color.BLUE);
                        set_8 = true;
                    }
                    else if(coins < 50000 && !set_8){
                        Toast.makeText(getApplicationContext(), "You need " + (50000-coins) + " more coins", Toast.LENGTH_SHORT).show();
                    }
                    else if(set_8){
                        editor_2.putString("key_str_1", "mario");
                        editor_2.commit();
                        editor_2.putString("key_str_2", "lugi");
                        editor_2.commit();
                        change_use();
                        use_8 = true;
                    }
                }
                // 75000-coin pair. Reaching it from a fresh 500 balance needs coins earned outside
                // this screen, since nothing here adds to coins.
                if (turn == 9) {
                    if(coins >= 75000 && !set_9) {
                        Toast.makeText(getApplicationContext(), "Congrats! You have Bought this", Toast.LENGTH_SHORT).show();
                        coins = coins - 75000;
                        coins_tv.setText("="+coins);
                        editor.putInt("key", coins);
                        editor.commit();
                        editor_2.putBoolean("set_9", true);
                        editor_2.commit();
                        Buy_btn.setText("Use");
                        Buy_btn.setTextColor(Color.BLUE);
                        set_9 = true;
                    }
                    else if(coins < 75000 && !set_9){
                        Toast.makeText(getApplicationContext(), "You need " + (75000-coins) + " more coins", Toast.LENGTH_SHORT).show();
                    }
                    else if(set_9){
                        editor_2.putString("key_str_1", "doraemon");
                        editor_2.commit();
                        editor_2.putString("key_str_2", "nobita");
                        editor_2.commit();
                        change_use();
                        use_9 = true;
                    }
                }
                // Last pair, at 100000 coins. turn never exceeds 10, so there is no block past
                // this one.
                if (turn == 10) {
                    if(coins >= 100000 && !set_10) {
                        Toast.makeText(getApplicationContext(), "Congrats! You have Bought this", Toast.LENGTH_SHORT).show();
                        coins = coins - 100000;
                        coins_tv.setText("="+coins);
                        editor.putInt("key", coins);
                        editor.commit();
                        editor_2.putBoolean("set_10", true);
                        editor_2.commit();
                        Buy_btn.setText("Use");
                        Buy_btn.setTextColor(Color.BLUE);
                        set_10 = true;
                    }
                    else if(coins < 100000 && !set_10){
                        Toast.makeText(getApplicationContext(), "You need " + (100000-coins) + " more coins", Toast.LENGTH_SHORT).show();
                    }
                    else if(set_10){
                        editor_2.putString("key_str_1", "tom");
                        editor_2.commit();
                        editor_2.putString("key_str_2", "jerry");
                        editor_2.commit();
                        change_use();
                        use_10 = true;
                    }
                }
                // Repaints after whichever branch ran, turning Buy into Use after a purchase or
                // Use into Using Now after a selection.
                ButtonState();
            }
        });
    }
    /**
     * Makes the pair at turn the only one in use, both in the fields and in StringPref. For turns
     * 2 to 10 it acts only when that pair's set flag is true; otherwise no branch matches and all
     * flags stay as they were. It opens its own StringPref editor instead of the one made in
     * onCreate, and commits after each of the ten puts, so one selection costs ten synchronous
     * writes.
     */
    public void change_use(){
        SharedPreferences prefString = getSharedPreferences("StringPref",MODE_PRIVATE);
        SharedPreferences.Editor editor_2 = prefString.edit();
        // The turn 1 branch clears use_2 to use_10 in memory and writes use_1 true to the file,
        // but leaves the use_1 field to the caller.
        if(turn==1){
            use_2 = false;
            use_3 = false;
            use_4 = false;
            use_5 = false;
            use_6 = false;
            use_7 = false;
            use_8 = false;
            use_9 = false;
            use_10 = false;
            editor_2.putBoolean("use_1",true);
            editor_2.commit();
            editor_2.putBoolean("use_2",false);
            editor_2.commit();
            editor_2.putBoolean("use_3",false);
            editor_2.commit();
            editor_2.putBoolean("use_4",false);
            editor_2.commit();
            editor_2.putBoolean("use_5",false);
            editor_2.commit();
            editor_2.putBoolean("use_6",false);
            editor_2.commit();
            editor_2.putBoolean("use_7",false);
            editor_2.commit();
            editor_2.putBoolean("use_8",false);
            editor_2.commit();
            editor_2.putBoolean("use_9",false);
            editor_2.commit();
            editor_2.putBoolean("use_10",false);
            editor_2.commit();
        }
        // From here on, each branch sets its own flag true and the other nine false. For example,
        // turn 2 gives use_2 true and use_1 and use_3 to use_10 false, both in memory and on disk.
        if(turn==2 && set_2){
            use_1 = false;
            use_2 = true;
            use_3 = false;
            use_4 = false;
            use_5 = false;
            use_6 = false;
            use_7 = false;
            use_8 = false;
            use_9 = false;
            use_10 = false;
            editor_2.putBoolean("use_1",false);
            editor_2.commit();
            editor_2.putBoolean("use_2",true);
            editor_2.commit();
            editor_2.putBoolean("use_3",false);
            editor_2.commit();
            editor_2.putBoolean("use_4",false);
            editor_2.commit();
            editor_2.putBoolean("use_5",false);
            editor_2.commit();
            editor_2.putBoolean("use_6",false);
            editor_2.commit();
            editor_2.putBoolean("use_7",false);
            editor_2.commit();
            editor_2.putBoolean("use_8",false);
            editor_2.commit();
            editor_2.putBoolean("use_9",false);
            editor_2.commit();
            editor_2.putBoolean("use_10",false);
            editor_2.commit();
        }
        // Same pattern for pair 3. The field assignments list use_1 last, but the result is the
        // same.
        if(turn==3 && set_3){
            use_2 = false;
            use_3 = true;
            use_4 = false;
            use_5 = false;
            use_6 = false;
            use_7 = false;
            use_8 = false;
            use_9 = false;
            use_10 = false;
            use_1 = false;
            editor_2.putBoolean("use_1",false);
            editor_2.commit();
            editor_2.putBoolean("use_2",false);
            editor_2.commit();
            editor_2.putBoolean("use_3",true);
            editor_2.commit();
            editor_2.putBoolean("use_4",false);
            editor_2.commit();
            editor_2.putBoolean("use_5",false);
            editor_2.commit();
            editor_2.putBoolean("use_6",false);
            editor_2.commit();
            editor_2.putBoolean("use_7",false);
            editor_2.commit();
            editor_2.putBoolean("use_8",false);
            editor_2.commit();
            editor_2.putBoolean("use_9",false);
            editor_2.commit();
            editor_2.putBoolean("use_10",false);
            editor_2.commit();
        }
        // Pair 4, guarded by set_4 like the others.
        if(turn==4 && set_4){
            use_2 = false;
            use_3 = false;
            use_4 = true;
            use_5 = false;
            use_6 = false;
            use_7 = false;
            use_8 = false;
            use_9 = false;
            use_10 = false;
            use_1 = false;
            editor_2.putBoolean("use_1",false);
            editor_2.commit();
            editor_2.putBoolean("use_2",false);
            editor_2.commit();
            editor_2.putBoolean("use_3",false);
            editor_2.commit();
            editor_2.putBoolean("use_4",true);
            editor_2.commit();
            editor_2.putBoolean("use_5",false);
            editor_2.commit();
            editor_2.putBoolean("use_6",false);
            editor_2.commit();
            editor_2.putBoolean("use_7",false);
            editor_2.commit();
            editor_2.putBoolean("use_8",false);
            editor_2.commit();
            editor_2.putBoolean("use_9",false);
            editor_2.commit();
            editor_2.putBoolean("use_10",false);
            editor_2.commit();
        }
        // Pair 5, guarded by set_5.
        if(turn==5 && set_5){
            use_2 = false;
            use_3 = false;
            use_4 = false;
            use_5 = true;
            use_6 = false;
            use_7 = false;
            use_8 = false;
            use_9 = false;
            use_10 = false;
            use_1 = false;
            editor_2.putBoolean("use_1",false);
            editor_2.commit();
            editor_2.putBoolean("use_2",false);
            editor_2.commit();
            editor_2.putBoolean("use_3",false);
            editor_2.commit();
            editor_2.putBoolean("use_4",false);
            editor_2.commit();
            editor_2.putBoolean("use_5",true);
            editor_2.commit();
            editor_2.putBoolean("use_6",false);
            editor_2.commit();
            editor_2.putBoolean("use_7",false);
            editor_2.commit();
            editor_2.putBoolean("use_8",false);
            editor_2.commit();
            editor_2.putBoolean("use_9",false);
            editor_2.commit();
            editor_2.putBoolean("use_10",false);
            editor_2.commit();
        }
        // Pair 6, guarded by set_6.
        if(turn==6 && set_6){
            use_2 = false;
            use_3 = false;
            use_4 = false;
            use_5 = false;
            use_6 = true;
            use_7 = false;
            use_8 = false;
            use_9 = false;
            use_10 = false;
            use_1 = false;
            editor_2.putBoolean("use_1",false);
            editor_2.commit();
            editor_2.putBoolean("use_2",false);
            editor_2.commit();
            editor_2.putBoolean("use_3",false);
            editor_2.commit();
            editor_2.putBoolean("use_4",false);
            editor_2.commit();
            editor_2.putBoolean("use_5",false);
            editor_2.commit();
            editor_2.putBoolean("use_6",true);
            editor_2.commit();
            editor_2.putBoolean("use_7",false);
            editor_2.commit();
            editor_2.putBoolean("use_8",false);
            editor_2.commit();
            editor_2.putBoolean("use_9",false);
            editor_2.commit();
            editor_2.putBoolean("use_10",false);
            editor_2.commit();
        }
        // Pair 7, guarded by set_7.
        if(turn==7 && set_7){
            use_2 = false;
            use_3 = false;
            use_4 = false;
            use_5 = false;
            use_6 = false;
            use_7 = true;
            use_8 = false;
            use_9 = false;
            use_10 = false;
            use_1 = false;
            editor_2.putBoolean("use_1",false);
            editor_2.commit();
            editor_2.putBoolean("use_2",false);
            editor_2.commit();
            editor_2.putBoolean("use_3",false);
            editor_2.commit();
            editor_2.putBoolean("use_4",false);
            editor_2.commit();
            editor_2.putBoolean("use_5",false);
            editor_2.commit();
            editor_2.putBoolean("use_6",false);
            editor_2.commit();
            editor_2.putBoolean("use_7",true);
            editor_2.commit();
            editor_2.putBoolean("use_8",false);
            editor_2.commit();
            editor_2.putBoolean("use_9",false);
            editor_2.commit();
            editor_2.putBoolean("use_10",false);
            editor_2.commit();
        }
        // Pair 8, guarded by set_8.
        if(turn==8 && set_8){
            use_2 = false;
            use_3 = false;
            use_4 = false;
            use_5 = false;
            use_6 = false;
            use_7 = false;
            use_8 = true;
            use_9 = false;
            use_10 = false;
            use_1 = false;
            editor_2.putBoolean("use_1",false);
            editor_2.commit();
            editor_2.putBoolean("use_2",false);
            editor_2.commit();
            editor_2.putBoolean("use_3",false);
            editor_2.commit();
            editor_2.putBoolean("use_4",false);
            editor_2.commit();
            editor_2.putBoolean("use_5",false);
            editor_2.commit();
            editor_2.putBoolean("use_6",false);
            editor_2.commit();
            editor_2.putBoolean("use_7",false);
            editor_2.commit();
            editor_2.putBoolean("use_8",true);
            editor_2.commit();
            editor_2.putBoolean("use_9",false);
            editor_2.commit();
            editor_2.putBoolean("use_10",false);
            editor_2.commit();
        }
        // Pair 9, guarded by set_9.
        if(turn==9 && set_9){
            use_2 = false;
            use_3 = false;
            use_4 = false;
            use_5 = false;
            use_6 = false;
            use_7 = false;
            use_8 = false;
            use_9 = true;
            use_10 = false;
            use_1 = false;
            editor_2.putBoolean("use_1",false);
            editor_2.commit();
            editor_2.putBoolean("use_2",false);
            editor_2.commit();
            editor_2.putBoolean("use_3",false);
            editor_2.commit();
            editor_2.putBoolean("use_4",false);
            editor_2.commit();
            editor_2.putBoolean("use_5",false);
            editor_2.commit();
            editor_2.putBoolean("use_6",false);
            editor_2.commit();
            editor_2.putBoolean("use_7",false);
            editor_2.commit();
            editor_2.putBoolean("use_8",false);
            editor_2.commit();
            editor_2.putBoolean("use_9",true);
            editor_2.commit();
            editor_2.putBoolean("use_10",false);
            editor_2.commit();
        }
        // Last branch. Adding an eleventh pair would need a new branch here and a new false entry
        // in each of these ten branches.
        if(turn==10 && set_10){
            use_2 = false;
            use_3 = false;
            use_4 = false;
            use_5 = false;
            use_6 = false;
            use_7 = false;
            use_8 = false;
            use_9 = false;
            use_10 = true;
            use_1 = false;
            editor_2.putBoolean("use_1",false);
            editor_2.commit();
            editor_2.putBoolean("use_2",false);
            editor_2.commit();
            editor_2.putBoolean("use_3",false);
            editor_2.commit();
            editor_2.putBoolean("use_4",false);
            editor_2.commit();
            editor_2.putBoolean("use_5",false);
            editor_2.commit();
            editor_2.putBoolean("use_6",false);
            editor_2.commit();
            editor_2.putBoolean("use_7",false);
            editor_2.commit();
            editor_2.putBoolean("use_8",false);
            editor_2.commit();
            editor_2.putBoolean("use_9",false);
            editor_2.commit();
            editor_2.putBoolean("use_10",true);
            editor_2.commit();
        }
    }
    /**
     * Sets cost_tv and the Buy button for the pair at turn from its set and use flags only. It
     * never reads coins, so an unaffordable pair still shows Buy. Each owned branch first writes a
     * blue Use and then replaces it when that pair is in use.
     */
    public void ButtonState(){
        // Pair 1 always shows Bought, since it has no set flag and no price.
        if(turn==1){
            cost_tv.setText("Bought");
            Buy_btn.setText("Use");
            Buy_btn.setTextColor(Color.BLUE);
            // Green Using Now marks the selected pair; otherwise the label goes back to blue Use.
            if(use_1) {
                Buy_btn.setText("Using Now");
                Buy_btn.setTextColor(Color.GREEN);
            }
            else if(!use_1) {
                Buy_btn.setText("Use");
                Buy_btn.setTextColor(Color.BLUE);
            }
        }
        // Bought pairs show Bought and Use or Using Now; unbought ones show their price and a
        // yellow Buy.
        if(turn==2) {
            if (set_2) {
                cost_tv.setText("Bought");
                Buy_btn.setText("Use");
                Buy_btn.setTextColor(Color.BLUE);
                if(use_2) {
                    Buy_btn.setText("Using Now");
                    Buy_btn.setTextColor(Color.GREEN);
                }
                else if(!use_2) {
                    Buy_btn.setText("Use");
                    Buy_btn.setTextColor(Color.BLUE);
                }
            } else if (!set_2) {
                // This price text must match the 500 used by the Buy listener for turn 2.
                cost_tv.setText("500 coins");
                Buy_btn.setText("Buy");
                Buy_btn.setTextColor(Color.YELLOW);
            }
        }
        if(turn==3){
            if(set_3) {
                cost_tv.setText("Bought");
                Buy_btn.setText("Use");
                Buy_btn.setTextColor(Color.BLUE);
                if(use_3) {
                    Buy_btn.setText("Using Now");
                    Buy_btn.setTextColor(Color.GREEN);
                }
                else if(!use_3) {
                    Buy_btn.setText("Use");
                    Buy_btn.setTextColor(Color.BLUE);
                }
            }
            else if(!set_3){
                // Matches the 3000 check in the Buy listener.
                cost_tv.setText("3000 coins");
                Buy_btn.setText("Buy");
                Buy_btn.setTextColor(Color.YELLOW);
            }
        }
        if(turn==4){
            if(set_4) {
                cost_tv.setText("Bought");
                Buy_btn.setText("Use");
                Buy_btn.setTextColor(Color.BLUE);
                if(use_4) {
                    Buy_btn.setText("Using Now");
                    Buy_btn.setTextColor(Color.GREEN);
                }
                else if(!use_4) {
                    Buy_btn.setText("Use");
                    Buy_btn.setTextColor(Color.BLUE);
                }
            }
            else if(!set_4){
                // Matches the 5000 check in the Buy listener.
                cost_tv.setText("5000 coins");
                Buy_btn.setText("Buy");
                Buy_btn.setTextColor(Color.YELLOW);
            }
        }
        if(turn==5) {
            if (set_5){
                cost_tv.setText("Bought");
                Buy_btn.setText("Use");
                Buy_btn.setTextColor(Color.BLUE);
                if(use_5) {
                    Buy_btn.setText("Using Now");
                    Buy_btn.setTextColor(Color.GREEN);
                }
                else if(!use_5) {
                    Buy_btn.setText("Use");
                    Buy_btn.setTextColor(Color.BLUE);
                }
            }
            else if(!set_5){
                // Matches the 10000 check in the Buy listener.
                cost_tv.setText("10000 coins");
                Buy_btn.setText("Buy");
                Buy_btn.setTextColor(Color.YELLOW);
            }
        }
        if(turn==6) {
            if (set_6){
                cost_tv.setText("Bought");
                Buy_btn.setText("Use");
                Buy_btn.setTextColor(Color.BLUE);
                if(use_6) {
                    Buy_btn.setText("Using Now");
                    Buy_btn.setTextColor(Color.GREEN);
                }
                else if(!use_6) {
                    Buy_btn.setText("Use");
                    Buy_btn.setTextColor(Color.BLUE);
                }
            }
            else if(!set_6){
                // Matches the 15000 check in the Buy listener.
                cost_tv.setText("15000 coins");
                Buy_btn.setText("Buy");
                Buy_btn.setTextColor(Color.YELLOW);
            }
        }
        if(turn==7) {
            if (set_7){
                cost_tv.setText("Bought");
                Buy_btn.setText("Use");
                Buy_btn.setTextColor(Color.BLUE);
                if(use_7) {
                    Buy_btn.setText("Using Now");
                    Buy_btn.setTextColor(Color.GREEN);
                }
                else if(!use_7) {
                    Buy_btn.setText("Use");
                    Buy_btn.setTextColor(Color.BLUE);
                }
            }
            else if(!set_7){
                // Matches the 25000 check in the Buy listener.
                cost_tv.setText("25000 coins");
                Buy_btn.setText("Buy");
                Buy_btn.setTextColor(Color.YELLOW);
            }
        }
        if(turn==8) {
            if (set_8){
                cost_tv.setText("Bought");
                Buy_btn.setText("Use");
                Buy_btn.setTextColor(Color.BLUE);
                if(use_8) {
                    Buy_btn.setText("Using Now");
                    Buy_btn.setTextColor(Color.GREEN);
                }
                else if(!use_8) {
                    Buy_btn.setText("Use");
                    Buy_btn.setTextColor(Color.BLUE);
                }
            }
            else if(!set_8){
                // Matches the 50000 check in the Buy listener.
                cost_tv.setText("50000 coins");
                Buy_btn.setText("Buy");
                Buy_btn.setTextColor(Color.YELLOW);
            }
        }
        if(turn==9) {
            if (set_9){
                cost_tv.setText("Bought");
                Buy_btn.setText("Use");
                Buy_btn.setTextColor(Color.BLUE);
                if(use_9) {
                    Buy_btn.setText("Using Now");
                    Buy_btn.setTextColor(Color.GREEN);
                }
                else if(!use_9) {
                    Buy_btn.setText("Use");
                    Buy_btn.setTextColor(Color.BLUE);
                }
            }
            else if(!set_9){
                // Matches the 75000 check in the Buy listener.
                cost_tv.setText("75000 coins");
                Buy_btn.setText("Buy");
                Buy_btn.setTextColor(Color.YELLOW);
            }
        }
        if(turn==10) {
            if (set_10){
                cost_tv.setText("Bought");
                Buy_btn.setText("Use");
                Buy_btn.setTextColor(Color.BLUE);
                if(use_10) {
                    Buy_btn.setText("Using Now");
                    Buy_btn.setTextColor(Color.GREEN);
                }
                else if(!use_10) {
                    Buy_btn.setText("Use");
                    Buy_btn.setTextColor(Color.BLUE);
                }
            }
            else if(!set_10){
                // Matches the 100000 check in the Buy listener.
                cost_tv.setText("100000 coins");
                Buy_btn.setText("Buy");
                Buy_btn.setTextColor(Color.YELLOW);
            }
        }
    }
    /**
     * Wraps the base context with Calligraphy so its font settings apply to this activity's views.
     * This has to happen here, before onCreate inflates the layout.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
