/*
 * Runs a single-player noughts and crosses game on a 3x3 grid of ImageViews, where the user's
 * clicks place crosses and the device answers with circles. onCreate shows a startup screen and
 * reads the saved coin balance. start_2 then swaps in the board, loads the chosen piece images and
 * wires each cell's click. A click marks the cell, and 500 ms later makeOwn places the device's
 * reply (finish a circle line, else block a cross line, else a scripted or random move) before
 * checkGame looks for a line or a full board. A result updates scores and coins, shows a custom
 * toast and sound, and pause_buttons waits 3500 ms before reset clears the board and gives the
 * next opening move to the other side.
 */
package com.belmevio.vidit.ticktacknoughtsandcrosses;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The cell fields and score views are only found in start_2, so every game method relies on
 * start_2 having run first.
 */
public class single_player_game extends AppCompatActivity {

    /**
     * sum grows by 1 per user move and by 2 per device move, and reset clears it, so specialMove can
     * tell from it how many moves each side has made in this game. chng is 1 when
     * the user opens the next game and 2 when the device does. ad_time counts finished games
     * toward the next interstitial. coins starts at 500, the same default onCreate reads.
     */
    int turn = 1,win = 0,x_win,o_win,ad_time = 0,coins = 500,cross_wins=0,circle_wins=0,chng,draws = 0,draw = 0,sum = 0,check = 0,m =0;
    /**
     * Holds the line checkGame matched last, numbered 1 to 8 (rows, then columns, then the two
     * diagonals), or 0 after reset. Being static, it is shared by every instance of this activity
     * and is read through getLineWin.
     */
    private static int line_win_2 = 0;
    /**
     * Drawable resource names for the user's and the device's pieces, read in start_2. They only
     * choose the pictures; the game logic always tags cells "cross" or "circle", whatever image is
     * shown.
     */
    String img_src_1,img_src_2;
    /**
     * b1 to b9 are the board cells in reading order, as the row, column and diagonal checks treat
     * them. p1 and p2 show the two pieces, and turn_iv shows the user's piece.
     */
    ImageView b1,b2,b3,b4,b5,b6,b7,b8,b9,turn_iv,p1,p2;
    TextView cross_score_tv,circle_score_tv,toast_name_tv_1,toast_name_tv_2,draw_tv,name_tv,coins_tv,draw_tv_2;
    /**
     * When checked, prevent hands a move that has nothing to win or block to specialMove instead
     * of random_move.
     */
    Switch Mode_switch;
    EditText p1_name;
    public AdView mAdView,mAdView_3,mAdview_2;
    /**
     * Loaded in onCreate and reloaded after each close; it is shown only through
     * show_fullscrenn_ad.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Holds the latest sound player, which the move beeps and the result sounds take turns in.
     */
    MediaPlayer mp;

    /**
     * Returns the line index from the latest checkGame; it reads 0 between reset and the next
     * winning line.
     */
    public int getLineWin(){

        return line_win_2;
    }

    /**
     * Shows the interstitial on the third counted result. ad_time rises by one in each popup, and
     * this runs from reset, so the ad appears when the board is cleared after the third game. It
     * can also appear sooner, if an ad finishes loading while ad_time is 3 during the 3500 ms
     * pause.
     */
    public void show_fullscrenn_ad(){

        if(ad_time == 3)
        {

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();

            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
        }

        // The counter is cleared whether or not the ad was loaded. Without this, ad_time would
        // reach 4 and never equal 3 again.
        if(ad_time==3){ad_time=0;}

    }


    /**
     * Runs the device's reply to a click. All nine cells are disabled for 500 ms, so the user
     * cannot place a second cross before the reply. The Handler posts to the main thread, where
     * the cells are enabled again and makeOwn runs.
     */
    public void call_makeOwn()
    {

        b1.setEnabled(false);
        b2.setEnabled(false);
        b3.setEnabled(false);
        b4.setEnabled(false);
        b5.setEnabled(false);
        b6.setEnabled(false);
        b7.setEnabled(false);
        b8.setEnabled(false);
        b9.setEnabled(false);

        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                b1.setEnabled(true);
                b2.setEnabled(true);
                b3.setEnabled(true);
                b4.setEnabled(true);
                b5.setEnabled(true);
                b6.setEnabled(true);
                b7.setEnabled(true);
                b8.setEnabled(true);
                b9.setEnabled(true);
                makeOwn();

            }
        }, 500);

        // win and draw still hold the result of the previous checkGame, because the one for this
        // move has not run yet. The player mp still holds, such as the last result sound, is released
        // before it is replaced. The Timer fires on its own thread, which ends after its one task, so
        // the release of this click is sent back to the UI thread.
        if(win==0&&draw==0) {
            if(mp!=null){
                mp.release();
            }
            mp = MediaPlayer.create(getApplicationContext(), R.raw.beep10);
            mp.start();
            final MediaPlayer click = mp;

            Timer buttonTimer = new Timer();
            buttonTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    buttonTimer.cancel();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            click.release();
                        }
                    });
                }
            }, 300);
        }

    }


    /**
     * Places the device's circle. It first checks whether the board is full (j) or whether any
     * cross line stands (k); in either case no circle is placed, since the game is over. Otherwise
     * it looks for a circle pair with an empty third cell and falls back to prevent if there is
     * none.
     */
    public void makeOwn() {

        // check rises for each move of either side, since the click handlers raise it too; reset
        // sets it back to 0.
        check++;
        int j,k;

        // The drawable id for the device's piece, looked up by the name in img_src_2 and used by
        // every branch below.
        int image_resource_id_2 = getResources().getIdentifier(img_src_2, "drawable", getPackageName());

        // j is 1 only when all nine tags are set and no result is recorded. With no free cell
        // left, random_move must not be reached, because it keeps rolling until it lands on an
        // empty cell.
        if((b1.getTag()=="cross"||b1.getTag()=="circle")&&(b2.getTag()=="cross"||b2.getTag()=="circle")&&(b3.getTag()=="cross"||b3.getTag()=="circle")&&(b4.getTag()=="cross"||b4.getTag()=="circle")&&(b5.getTag()=="cross"||b5.getTag()=="circle")&&(b6.getTag()=="cross"||b6.getTag()=="circle")&&(b7.getTag()=="cross"||b7.getTag()=="circle")&&(b8.getTag()=="cross"||b8.getTag()=="circle")&&(b9.getTag()=="cross"||b9.getTag()=="circle")&&(win==0)){
            j = 1;
        }
        else
        {
            j = 0;
        }
        // k is 1 when any of the eight lines holds three crosses. Each test compares the three
        // tags and then checks one of them against "cross", so a line of empty or null tags never
        // matches.
        if(b1.getTag()==b2.getTag()&&b2.getTag()==b3.getTag()&&"cross".equals(b3.getTag())||b4.getTag()==b5.getTag()&&b5.getTag()==b6.getTag()&&"cross".equals(b6.getTag())||b7.getTag()==b8.getTag()&&b8.getTag()==b9.getTag()&&"cross".equals(b9.getTag())||b1.getTag()==b4.getTag()&&b4.getTag()==b7.getTag()&&"cross".equals(b7.getTag())||b2.getTag()==b5.getTag()&&b5.getTag()==b8.getTag()&&"cross".equals(b8.getTag())||b3.getTag()==b6.getTag()&&b6.getTag()==b9.getTag()&&"cross".equals(b9.getTag())||b1.getTag()==b5.getTag()&&b5.getTag()==b9.getTag()&&"cross".equals(b9.getTag())||b3.getTag()==b5.getTag()&&b5.getTag()==b7.getTag()&&"cross".equals(b7.getTag())) {
            k = 1;
        }
        else
        {
            k = 0;
        }

        // The device moves only while the game can go on; the checkGame that runs next reports the
        // user's win or the full board.
        if(j!=1&&k!=1) {
            // complete a line of circles if one is open, otherwise try to block
            if (b1.getTag() == b2.getTag() && "circle".equals(b1.getTag()) && b3.getDrawable() == null) {
                b3.setImageResource(image_resource_id_2);
                b3.setTag("circle");

            }
            else if (b1.getTag() == b3.getTag() && "circle".equals(b1.getTag()) && b2.getDrawable() == null) {
                b2.setImageResource(image_resource_id_2);
                b2.setTag("circle");

            } else if (b2.getTag() == b3.getTag() && "circle".equals(b2.getTag()) && b1.getDrawable() == null) {
                b1.setImageResource(image_resource_id_2);
                b1.setTag("circle");

            }
            else if (b4.getTag() == b5.getTag() && "circle".equals(b4.getTag()) && b6.getDrawable() == null) {
                b6.setImageResource(image_resource_id_2);
                b6.setTag("circle");

            } else if (b4.getTag() == b6.getTag() && "circle".equals(b4.getTag()) && b5.getDrawable() == null) {
                b5.setImageResource(image_resource_id_2);
                b5.setTag("circle");

            } else if (b6.getTag() == b5.getTag() && "circle".equals(b5.getTag()) && b4.getDrawable() == null) {
                b4.setImageResource(image_resource_id_2);
                b4.setTag("circle");

            }
            else if (b7.getTag() == b8.getTag() && "circle".equals(b7.getTag()) && b9.getDrawable() == null) {
                b9.setImageResource(image_resource_id_2);
                b9.setTag("circle");

            } else if (b7.getTag() == b9.getTag() && "circle".equals(b7.getTag()) && b8.getDrawable() == null) {
                b8.setImageResource(image_resource_id_2);
                b8.setTag("circle");

            } else if (b8.getTag() == b9.getTag() && "circle".equals(b8.getTag()) && b7.getDrawable() == null) {
                b7.setImageResource(image_resource_id_2);
                b7.setTag("circle");

            }
            else if (b1.getTag() == b4.getTag() && "circle".equals(b1.getTag()) && b7.getDrawable() == null) {
                b7.setImageResource(image_resource_id_2);
                b7.setTag("circle");

            } else if (b1.getTag() == b7.getTag() && "circle".equals(b1.getTag()) && b4.getDrawable() == null) {
                b4.setImageResource(image_resource_id_2);
                b4.setTag("circle");

            } else if (b4.getTag() == b7.getTag() && "circle".equals(b4.getTag()) && b1.getDrawable() == null) {
                b1.setImageResource(image_resource_id_2);
                b1.setTag("circle");

            }
            else if (b2.getTag() == b5.getTag() && "circle".equals(b2.getTag()) && b8.getDrawable() == null) {
                b8.setImageResource(image_resource_id_2);
                b8.setTag("circle");

            } else if (b2.getTag() == b8.getTag() && "circle".equals(b2.getTag()) && b5.getDrawable() == null) {
                b5.setImageResource(image_resource_id_2);
                b5.setTag("circle");

            } else if (b5.getTag() == b8.getTag() && "circle".equals(b5.getTag()) && b2.getDrawable() == null) {
                b2.setImageResource(image_resource_id_2);
                b2.setTag("circle");

            }
            else if (b3.getTag() == b6.getTag() && "circle".equals(b3.getTag()) && b9.getDrawable() == null) {
                b9.setImageResource(image_resource_id_2);
                b9.setTag("circle");

            } else if (b3.getTag() == b9.getTag() && "circle".equals(b3.getTag()) && b6.getDrawable() == null) {
                b6.setImageResource(image_resource_id_2);
                b6.setTag("circle");

            } else if (b6.getTag() == b9.getTag() && "circle".equals(b6.getTag()) && b3.getDrawable() == null) {
                b3.setImageResource(image_resource_id_2);
                b3.setTag("circle");

            }

            else if (b1.getTag() == b5.getTag() && "circle".equals(b1.getTag()) && b9.getDrawable() == null) {
                b9.setImageResource(image_resource_id_2);
                b9.setTag("circle");

            } else if (b1.getTag() == b9.getTag() && "circle".equals(b1.getTag()) && b5.getDrawable() == null) {
                b5.setImageResource(image_resource_id_2);
                b5.setTag("circle");

            } else if (b5.getTag() == b9.getTag() && "circle".equals(b5.getTag()) && b1.getDrawable() == null) {
                b1.setImageResource(image_resource_id_2);
                b1.setTag("circle");

            }
            else if (b3.getTag() == b5.getTag() && "circle".equals(b3.getTag()) && b7.getDrawable() == null) {
                b7.setImageResource(image_resource_id_2);
                b7.setTag("circle");

            } else if (b3.getTag() == b7.getTag() && "circle".equals(b3.getTag()) && b5.getDrawable() == null) {
                b5.setImageResource(image_resource_id_2);
                b5.setTag("circle");

            } else if (b5.getTag() == b7.getTag() && "circle".equals(b5.getTag()) && b3.getDrawable() == null) {
                b3.setImageResource(image_resource_id_2);
                b3.setTag("circle");

            } else {
                // No winning circle move exists, so the device blocks or chooses freely.
                prevent();
            }

        }

        // Added after the circle is placed, so specialMove sees only the moves made before this
        // one.
        sum +=2;





    }

    /**
     * Blocks the user by finding two crosses in a line with an empty third cell and putting a
     * circle there, testing lines in the same order as makeOwn. Only one threat is blocked per
     * move: with two open cross pairs, the first in that order is taken. Example: with crosses
     * only in b1 and b9 and b5 empty, the diagonal branch fills b5.
     */
    public void prevent(){

        int image_resource_id_2 = getResources().getIdentifier(img_src_2, "drawable", getPackageName());

        //prevent
        if(b1.getTag()==b2.getTag()&&"cross".equals(b1.getTag())&&b3.getDrawable()==null){
            b3.setImageResource(image_resource_id_2);
            b3.setTag("circle");
        }
        else if(b1.getTag()==b3.getTag()&&"cross".equals(b1.getTag())&&b2.getDrawable()==null){
            b2.setImageResource(image_resource_id_2);
            b2.setTag("circle");

        }
        else if(b2.getTag()==b3.getTag()&&"cross".equals(b2.getTag())&&b1.getDrawable()==null){
            b1.setImageResource(image_resource_id_2);
            b1.setTag("circle");

        }
        //prevent
        else if(b4.getTag()==b5.getTag()&&"cross".equals(b4.getTag())&&b6.getDrawable()==null){
            b6.setImageResource(image_resource_id_2);
            b6.setTag("circle");

        }
        else if(b4.getTag()==b6.getTag()&&"cross".equals(b4.getTag())&&b5.getDrawable()==null){
            b5.setImageResource(image_resource_id_2);
            b5.setTag("circle");

        }
        else if(b6.getTag()==b5.getTag()&&"cross".equals(b5.getTag())&&b4.getDrawable()==null){
            b4.setImageResource(image_resource_id_2);
            b4.setTag("circle");

        }
        //prevent
        else if(b7.getTag()==b8.getTag()&&"cross".equals(b7.getTag())&&b9.getDrawable()==null){
            b9.setImageResource(image_resource_id_2);
            b9.setTag("circle");

        }
        else if(b7.getTag()==b9.getTag()&&"cross".equals(b7.getTag())&&b8.getDrawable()==null){
            b8.setImageResource(image_resource_id_2);
            b8.setTag("circle");

        }
        else if(b8.getTag()==b9.getTag()&&"cross".equals(b8.getTag())&&b7.getDrawable()==null){
            b7.setImageResource(image_resource_id_2);
            b7.setTag("circle");

        }
        //prevent
        else if(b1.getTag()==b4.getTag()&&"cross".equals(b1.getTag())&&b7.getDrawable()==null){
            b7.setImageResource(image_resource_id_2);
            b7.setTag("circle");

        }
        else if(b1.getTag()==b7.getTag()&&"cross".equals(b1.getTag())&&b4.getDrawable()==null){
            b4.setImageResource(image_resource_id_2);
            b4.setTag("circle");

        }
        else if(b4.getTag()==b7.getTag()&&"cross".equals(b4.getTag())&&b1.getDrawable()==null){
            b1.setImageResource(image_resource_id_2);
            b1.setTag("circle");

        }
        //prevent
        else if(b2.getTag()==b5.getTag()&&"cross".equals(b2.getTag())&&b8.getDrawable()==null){
            b8.setImageResource(image_resource_id_2);
            b8.setTag("circle");

        }
        else if(b2.getTag()==b8.getTag()&&"cross".equals(b2.getTag())&&b5.getDrawable()==null){
            b5.setImageResource(image_resource_id_2);
            b5.setTag("circle");

        }
        else if(b5.getTag()==b8.getTag()&&"cross".equals(b5.getTag())&&b2.getDrawable()==null){
            b2.setImageResource(image_resource_id_2);
            b2.setTag("circle");

        }
        //prevent
        else if(b3.getTag()==b6.getTag()&&"cross".equals(b3.getTag())&&b9.getDrawable()==null){
            b9.setImageResource(image_resource_id_2);
            b9.setTag("circle");

        }
        else if(b3.getTag()==b9.getTag()&&"cross".equals(b3.getTag())&&b6.getDrawable()==null){
            b6.setImageResource(image_resource_id_2);
            b6.setTag("circle");

        }
        else if(b6.getTag()==b9.getTag()&&"cross".equals(b6.getTag())&&b3.getDrawable()==null){
            b3.setImageResource(image_resource_id_2);
            b3.setTag("circle");

        }
        //prevent
        else if(b1.getTag()==b5.getTag()&&"cross".equals(b1.getTag())&&b9.getDrawable()==null){
            b9.setImageResource(image_resource_id_2);
            b9.setTag("circle");

        }
        else if(b1.getTag()==b9.getTag()&&"cross".equals(b1.getTag())&&b5.getDrawable()==null){
            b5.setImageResource(image_resource_id_2);
            b5.setTag("circle");

        }
        else if(b5.getTag()==b9.getTag()&&"cross".equals(b5.getTag())&&b1.getDrawable()==null){
            b1.setImageResource(image_resource_id_2);
            b1.setTag("circle");

        }
        //prevent
        else if(b3.getTag()==b5.getTag()&&"cross".equals(b3.getTag())&&b7.getDrawable()==null){
            b7.setImageResource(image_resource_id_2);
            b7.setTag("circle");

        }
        else if(b3.getTag()==b7.getTag()&&"cross".equals(b3.getTag())&&b5.getDrawable()==null){
            b5.setImageResource(image_resource_id_2);
            b5.setTag("circle");

        }
        else if(b5.getTag()==b7.getTag()&&"cross".equals(b5.getTag())&&b3.getDrawable()==null){
            b3.setImageResource(image_resource_id_2);
            b3.setTag("circle");

        }
        else{

            // The switch's state is read on each call; the switch itself was found on the startup
            // layout in onCreate.
            if(Mode_switch.isChecked()){

                specialMove();
            }
            else {
                random_move();
            }
        }
    }

    /**
     * Fixed replies to a cross in b1 in a game the device opened, chosen by where the circles stand
     * and by sum, which counts the moves made before this one: 3 after the device's first circle and
     * the user's first cross, 6 after two of each. Any other board goes to random_move.
     */
    public void specialMove(){

        // Every branch writes its cell without checking the drawable. sum fixes how many pieces
        // are down (2 at sum 3, 4 at sum 6), and with only the named cells taken, the chosen cell
        // is always free. specialMove runs only when makeOwn and prevent found no pair.
        int image_resource_id_2 = getResources().getIdentifier(img_src_2, "drawable", getPackageName());


        // Example: the device opened in b5 (sum 2) and the user took b1 (sum 3), so the reply goes
        // to b9, the corner opposite the cross.
        if("cross".equals(b1.getTag())&&"circle".equals(b5.getTag())&&sum==3){
            b9.setImageResource(image_resource_id_2);
            b9.setTag("circle");


        }
        else if("cross".equals(b1.getTag())&&"circle".equals(b8.getTag())&&sum==3){
            b3.setImageResource(image_resource_id_2);
            b3.setTag("circle");

        }
        else if("cross".equals(b1.getTag())&&"circle".equals(b6.getTag())&&sum==3){
            b7.setImageResource(image_resource_id_2);
            b7.setTag("circle");

        }
        else if("cross".equals(b1.getTag())&&"circle".equals(b9.getTag())&&sum==3){
            b7.setImageResource(image_resource_id_2);
            b7.setTag("circle");

        }
        else if("cross".equals(b7.getTag())&&"circle".equals(b4.getTag())&&"cross".equals(b1.getTag())&&"circle".equals(b9.getTag())&&sum==6){
            b3.setImageResource(image_resource_id_2);
            b3.setTag("circle");

        }
        else if("cross".equals(b1.getTag())&&("circle".equals(b3.getTag())||"circle".equals(b7.getTag()))&&sum==3){
            b9.setImageResource(image_resource_id_2);
            b9.setTag("circle");

        }

        else if("cross".equals(b1.getTag())&&"circle".equals(b2.getTag())&&sum==3){
            b7.setImageResource(image_resource_id_2);
            b7.setTag("circle");

        }
        else if("cross".equals(b1.getTag())&&"circle".equals(b2.getTag())&&"cross".equals(b7.getTag())&&"circle".equals(b4.getTag())&&sum==6){
            b5.setImageResource(image_resource_id_2);
            b5.setTag("circle");

        }
        else if("cross".equals(b1.getTag())&&"circle".equals(b4.getTag())&&sum==3){
            b3.setImageResource(image_resource_id_2);
            b3.setTag("circle");

        }
        else if("cross".equals(b1.getTag())&&"circle".equals(b4.getTag())&&"cross".equals(b3.getTag())&&"circle".equals(b2.getTag())&&sum==6){
            b5.setImageResource(image_resource_id_2);
            b5.setTag("circle");

        }
        else{

            // Covers boards not in the table. This includes the device's opening move (sum 0) and
            // every board in a game the user opened, where sum is 1, 4, 7 or 10 when this runs.
            random_move();
        }


    }



    /**
     * Places a circle in a random free cell by rolling 0 to 9. A 0, or a roll that lands on an
     * occupied cell, calls random_move again, so each free cell is equally likely. Each retry adds
     * a stack frame, and the retries end only because makeOwn never gets here with the board full.
     */
    public void random_move(){

        Random rand_gen = new Random();
        // nextInt(10) returns 0 to 9; the + 0 leaves that range as it is, and 0 names no cell.
        int rand_num = rand_gen.nextInt(10) + 0;
        // m counts every roll, retries included; reset does not clear it.
        m++;

        switch (rand_num)
        {
            case 1: randomMove_1(); break;
            case 2: randomMove_2(); break;
            case 3: randomMove_3(); break;
            case 4: randomMove_4(); break;
            case 5: randomMove_5(); break;
            case 6: randomMove_6(); break;
            case 7: randomMove_7(); break;
            case 8: randomMove_8(); break;
            case 9: randomMove_9(); break;
            default: random_move();break;
            }
    }
    /**
     * Each randomMove_n places a circle in its own cell if that cell's drawable is empty,
     * otherwise it rolls again. The nine methods differ only in the cell.
     */
    public void randomMove_1(){


        int image_resource_id_2 = getResources().getIdentifier(img_src_2, "drawable", getPackageName());

        if(b1.getDrawable()==null){

            b1.setImageResource(image_resource_id_2);
            b1.setTag("circle");

        }
        else {
            random_move();
        }

    }
    public void randomMove_2(){
        int image_resource_id_2 = getResources().getIdentifier(img_src_2, "drawable", getPackageName());

        if(b2.getDrawable()==null){

            b2.setImageResource(image_resource_id_2);
            b2.setTag("circle");


        }
        else {
            random_move();
        }

    }
    public void randomMove_3(){
        int image_resource_id_2 = getResources().getIdentifier(img_src_2, "drawable", getPackageName());

        if(b3.getDrawable()==null){

            b3.setImageResource(image_resource_id_2);
            b3.setTag("circle");

        }
        else {
            random_move();
        }

    }
    public void randomMove_4(){
        int image_resource_id_2 = getResources().getIdentifier(img_src_2, "drawable", getPackageName());

        if(b4.getDrawable()==null){

            b4.setImageResource(image_resource_id_2);
            b4.setTag("circle");


        }
        else {
            random_move();
        }

    }
    public void randomMove_5(){
        int image_resource_id_2 = getResources().getIdentifier(img_src_2, "drawable", getPackageName());

        if(b5.getDrawable()==null){

            b5.setImageResource(image_resource_id_2);
            b5.setTag("circle");


        }
        else {
            random_move();
        }

    }
    public void randomMove_6(){
        int image_resource_id_2 = getResources().getIdentifier(img_src_2, "drawable", getPackageName());

        if(b6.getDrawable()==null){

            b6.setImageResource(image_resource_id_2);
            b6.setTag("circle");

        }
        else {
            random_move();
        }

    }
    public void randomMove_7(){
        int image_resource_id_2 = getResources().getIdentifier(img_src_2, "drawable", getPackageName());

        if(b7.getDrawable()==null){

            b7.setImageResource(image_resource_id_2);
            b7.setTag("circle");


        }
        else {
            random_move();
        }

    }
    public void randomMove_8(){
        int image_resource_id_2 = getResources().getIdentifier(img_src_2, "drawable", getPackageName());

        if(b8.getDrawable()==null){

            b8.setImageResource(image_resource_id_2);
            b8.setTag("circle");

        }
        else {
            random_move();
        }

    }
    public void randomMove_9(){
        int image_resource_id_2 = getResources().getIdentifier(img_src_2, "drawable", getPackageName());

        if(b9.getDrawable()==null){

            b9.setImageResource(image_resource_id_2);
            b9.setTag("circle");



        }
        else{

            random_move();
        }


    }
    /**
     * Gives the device the opening move when chng is 2. It is called from reset after the board is
     * cleared, so sum is 0 and the empty board has no pairs. makeOwn therefore falls through
     * prevent to a random cell, and specialMove's table does not match sum 0.
     */
    public void change_turn(){

        if(chng==2){

            makeOwn();
        }
    }
    /**
     * Freezes the board for 3500 ms after a result, then clears it through reset. The Timer runs
     * on its own thread, which ends after this one task, so view changes go through runOnUiThread.
     * The inflated view only fills reset's parameter, which reset does not read.
     */
    public void pause_buttons(){

        LayoutInflater inflater = getLayoutInflater();
        View layouttoast = inflater.inflate(R.layout.custom_toast,
                findViewById(R.id.toastcustom));
        b1.setEnabled(false);
        b2.setEnabled(false);
        b3.setEnabled(false);
        b4.setEnabled(false);
        b5.setEnabled(false);
        b6.setEnabled(false);
        b7.setEnabled(false);
        b8.setEnabled(false);
        b9.setEnabled(false);
        Timer buttonTimer = new Timer();
        buttonTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                buttonTimer.cancel();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        b1.setEnabled(true);
                        b2.setEnabled(true);
                        b3.setEnabled(true);
                        b4.setEnabled(true);
                        b5.setEnabled(true);
                        b6.setEnabled(true);
                        b7.setEnabled(true);
                        b8.setEnabled(true);
                        b9.setEnabled(true);
                        // reset also flips chng and may start the device's opening move. That move
                        // lands only after the cells are enabled and cleared.
                        reset(layouttoast);

                    }
                });
            }
        }, 3500);



    }

    /**
     * Records a win for the user: the cross score, the win flag, the ad counter and a 100-coin
     * reward saved at once. It then shows a toast with the typed name, plays the winning sound and
     * starts the pause that leads to reset.
     */
    public void popup_1(){


        // A DrawView is laid over the current content at 1000 by 1000 pixels. checkGame has
        // already set line_win_2 when this runs.
        DrawView obj = new DrawView(this);
        addContentView(obj, new ViewGroup.LayoutParams(1000,1000));


        String p1_txt = p1_name.getText().toString();
        cross_wins++;
        cross_score_tv.setText(""+cross_wins);
        // win = 1 makes checkGame's later full-board test fail, so a board filled by a winning
        // cross counts as a win, not a draw. It also stops the move beep.
        win = 1;
        ad_time++;

        // Example: from the default 500 coins, a win leaves 600, shown as " = 600".
        coins = coins+100;
        coins_tv.setText(" = "+coins);
        SharedPreferences prefs = getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("key", coins);
        // commit writes at once, so the new balance is stored before the toast. onCreate reads it
        // back from the same file and key, with 500 as the default.
        editor.commit();


        LayoutInflater inflater = getLayoutInflater();
        View layouttoast = inflater.inflate(R.layout.custom_toast,
                findViewById(R.id.toastcustom));

        toast_name_tv_1 = layouttoast.findViewById(R.id.toast_name_tv_1);

        toast_name_tv_1.setText( " "+p1_txt+" WINS! (+100)");
        Toast mytoast = new Toast(getBaseContext());
        mytoast.setView(layouttoast);
        mytoast.setDuration(Toast.LENGTH_LONG);
        mytoast.show();
        mp.release();
        mp = MediaPlayer.create(getApplicationContext(), R.raw.tada);
        mp.start();
        // pause_buttons is the only path from a result to reset.
        pause_buttons();

    }

    /**
     * Records a win for the device: the circle score, the win flag and the ad counter, then a
     * 75-coin charge, its own toast and sound, and the pause.
     */
    public void popup_2(){


        DrawView obj = new DrawView(this);
        addContentView(obj, new ViewGroup.LayoutParams(1000,1000));


        circle_wins++;
        circle_score_tv.setText(""+circle_wins);
        win = 1;
        ad_time++;

        // Example: 120 coins become 45 and 50 become 0, while a balance of 0 stays 0 because
        // neither branch matches it.
        if(coins>=75) {
            coins = coins - 75;
        }
        else if(coins>0&&coins<75)
        {
            coins = 0;
        }
        coins_tv.setText(" = "+coins);

        SharedPreferences prefs = getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("key", coins);
        editor.commit();

        LayoutInflater inflater = getLayoutInflater();
        View layouttoast = inflater.inflate(R.layout.custom_toast_2,
                findViewById(R.id.toastcustom_2));

        toast_name_tv_2 = layouttoast.findViewById(R.id.toast_name_tv_2);

        toast_name_tv_2.setText("Android WINS! (-75)");
        Toast mytoast = new Toast(getBaseContext());
        mytoast.setView(layouttoast);
        mytoast.setDuration(Toast.LENGTH_LONG);
        mytoast.show();
        mp.release();
        mp = MediaPlayer.create(getApplicationContext(), R.raw.losing);
        mp.start();
        pause_buttons();

    }

    /**
     * Records a draw; coins do not change. draw = 1 stops checkGame's move beep, and reset clears
     * it along with win.
     */
    public void popup_3(){

        draw =1;
        draws++;
        draw_tv.setText(""+draws);
        ad_time++;


        LayoutInflater inflater = getLayoutInflater();
        View layouttoast = inflater.inflate(R.layout.custom_toast_3,
                findViewById(R.id.toastcustom_3));

        draw_tv_2 = layouttoast.findViewById(R.id.draw_tv_2);

        draw_tv_2.setText(" It's a Draw ");
        Toast mytoast = new Toast(getBaseContext());
        mytoast.setView(layouttoast);
        mytoast.setDuration(Toast.LENGTH_LONG);
        mytoast.show();
        mp.release();
        mp = MediaPlayer.create(getApplicationContext(), R.raw.beep);
        mp.start();
        pause_buttons();

    }

    /**
     * Runs checkGame on the main thread 500 ms after the click. It is posted after call_makeOwn's
     * runnable with the same delay, so the check also sees the device's reply. That lets it report
     * a circle line or a board filled by that reply.
     */
    public void Call_CheckGame(){

        final Handler handler3 = new Handler();
        handler3.postDelayed(new Runnable() {
            @Override
            public void run() {

                checkGame();

                }
        }, 500);
    }

    /**
     * Decides the game after each user move and the device's reply. It stores the matched line,
     * then tests for cross lines, circle lines and a full board, in that order. Each popup sets
     * win or draw, which blocks the draw test after a win and silences the move beep.
     */
    public void checkGame() {


        // The same ids start_2 found are looked up again here; the popups write the scores through
        // these fields.
        cross_score_tv = findViewById(R.id.cross_win_tv);
        circle_score_tv = findViewById(R.id.cirle_win_tv);


// HORIZONTAL LINES

        //1st Line Win
        if (b1.getTag() == b2.getTag() && b2.getTag() == b3.getTag() && ("cross".equals(b1.getTag())||"circle".equals(b1.getTag()))) {

            // Each match overwrites the previous one, so when two lines form at once the higher
            // number is kept. Example: a cross in b1 that completes both the top row and the left
            // column leaves 4.
            line_win_2 = 1;


        }
        //2nd Line Win
        if (b4.getTag() == b5.getTag() && b5.getTag() == b6.getTag() && ("cross".equals(b4.getTag())||"circle".equals(b4.getTag()))) {

            line_win_2 = 2;

        }
        //3rd Line Win
        if (b7.getTag() == b8.getTag() && b8.getTag() == b9.getTag() && ("cross".equals(b7.getTag())||"circle".equals(b7.getTag()))) {

            line_win_2 = 3;
        }

//VERTICAL LINES

        //4th Line Win
        if (b1.getTag() == b4.getTag() && b4.getTag() == b7.getTag() && ("cross".equals(b1.getTag())||"circle".equals(b1.getTag()))) {

            line_win_2 = 4;
        }
        //5th Line Win
        if (b2.getTag() == b5.getTag() && b5.getTag() == b8.getTag() && ("cross".equals(b2.getTag())||"circle".equals(b2.getTag()))) {

            line_win_2 = 5;
        }
        //6th Line Win
        if (b3.getTag() == b6.getTag() && b6.getTag() == b9.getTag() && ("cross".equals(b3.getTag())||"circle".equals(b3.getTag()))) {

            line_win_2 = 6;


        }

//DIAGONAL LINES

        //7th Line Win
        if (b1.getTag() == b5.getTag() && b5.getTag() == b9.getTag() && ("cross".equals(b1.getTag())||"circle".equals(b1.getTag()))) {

            line_win_2 = 7;
        }
        //8th Line Win
        if (b3.getTag() == b5.getTag() && b5.getTag() == b7.getTag() && ("cross".equals(b3.getTag())||"circle".equals(b3.getTag()))) {

            line_win_2 = 8;
        }

        // Any cross line is the user's win.
        if(b1.getTag() == b2.getTag() && b2.getTag() == b3.getTag() && "cross".equals(b3.getTag()) ||
                b4.getTag() == b5.getTag() && b5.getTag() == b6.getTag() && "cross".equals(b6.getTag()) ||
                b7.getTag() == b8.getTag() && b8.getTag() == b9.getTag() && "cross".equals(b9.getTag()) ||

                b1.getTag() == b4.getTag() && b4.getTag() == b7.getTag() && "cross".equals(b7.getTag()) ||
                b2.getTag() == b5.getTag() && b5.getTag() == b8.getTag() && "cross".equals(b8.getTag()) ||
                b3.getTag() == b6.getTag() && b6.getTag() == b9.getTag() && "cross".equals(b9.getTag()) ||

                b1.getTag() == b5.getTag() && b5.getTag() == b9.getTag() && "cross".equals(b9.getTag()) ||
                b3.getTag() == b5.getTag() && b5.getTag() == b7.getTag() && "cross".equals(b7.getTag())) {

            popup_1();

        }

        // Any circle line is the device's win. It can only come from makeOwn's reply, which ran
        // just before this check.
        if(b1.getTag() == b2.getTag() && b2.getTag() == b3.getTag() && "circle".equals(b3.getTag()) ||
                b4.getTag() == b5.getTag() && b5.getTag() == b6.getTag() && "circle".equals(b6.getTag()) ||
                b7.getTag() == b8.getTag() && b8.getTag() == b9.getTag() && "circle".equals(b9.getTag()) ||

                b1.getTag() == b4.getTag() && b4.getTag() == b7.getTag() && "circle".equals(b7.getTag()) ||
                b2.getTag() == b5.getTag() && b5.getTag() == b8.getTag() && "circle".equals(b8.getTag()) ||
                b3.getTag() == b6.getTag() && b6.getTag() == b9.getTag() && "circle".equals(b9.getTag()) ||

                b1.getTag() == b5.getTag() && b5.getTag() == b9.getTag() && "circle".equals(b9.getTag()) ||
                b3.getTag() == b5.getTag() && b5.getTag() == b7.getTag() && "circle".equals(b7.getTag())) {

            popup_2();

        }

        // A full board with no result yet: all nine tags are "cross" or "circle" and win is still
        // 0. A board filled by a winning move was already sent to popup_1 or popup_2 above.
        if((b1.getTag()=="cross"||b1.getTag()=="circle")&&(b2.getTag()=="cross"||b2.getTag()=="circle")&&(b3.getTag()=="cross"||b3.getTag()=="circle")&&(b4.getTag()=="cross"||b4.getTag()=="circle")&&(b5.getTag()=="cross"||b5.getTag()=="circle")&&(b6.getTag()=="cross"||b6.getTag()=="circle")&&(b7.getTag()=="cross"||b7.getTag()=="circle")&&(b8.getTag()=="cross"||b8.getTag()=="circle")&&(b9.getTag()=="cross"||b9.getTag()=="circle")&&(win==0)){
            popup_3();
        }
        // No result yet: a short beep for the move; this beep is released after 300 ms, and the
        // timer's thread ends then.
        if(win==0&&draw==0) {
            mp = MediaPlayer.create(getApplicationContext(), R.raw.beep10);
            mp.start();
            final MediaPlayer click = mp;

            Timer buttonTimer = new Timer();
            buttonTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    buttonTimer.cancel();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            click.release();
                        }
                    });
                }
            }, 300);
        }

    }




    /**
     * Clears the board and sum for the next game; the score counters are kept. Both drawable and
     * tag are cleared, since emptiness is tested on the drawable and lines on the tag. The view
     * parameter is not read.
     */
    public void reset(View view){

        // Clears the result flags and per-game counters, and line_win_2 as well, so getLineWin
        // reads 0 until a new line is found.
        win = 0;
        draw = 0;
        check =0;
        sum = 0;
        line_win_2 = 0;

        // chng alternates between 1 and 2, so the opening move passes between the user and the
        // device in each new game. start_2 sets 1, so the second game opens with the device.
        if(chng == 1){

            chng = 2;
        }
        else {chng = 1;}

        b1.setImageDrawable(null);
        b1.setTag("");
        b2.setImageDrawable(null);
        b2.setTag("");

        b3.setImageDrawable(null);
        b3.setTag("");
        b4.setImageDrawable(null);
        b4.setTag("");
        b5.setImageDrawable(null);
        b5.setTag("");
        b6.setImageDrawable(null);
        b6.setTag("");
        b7.setImageDrawable(null);
        b7.setTag("");
        b8.setImageDrawable(null);
        b8.setTag("");
        b9.setImageDrawable(null);
        b9.setTag("");

        // Runs after the cells are cleared, so the device's opening move lands on an empty board
        // with sum at 0.
        change_turn();
        // ad_time reaches 3 only through the popups, so the ad can show here, between games.
        show_fullscrenn_ad();

    }

    /**
     * Shows the startup screen, starts loading the interstitial and both banners, and finds the
     * name field and the mode switch used later. The coin balance is read before any game, from
     * the preferences the popups write.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.single_player_startup);

        //interstitial_ads

        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        mAdView = findViewById(R.id.adView_2);
        AdRequest adRequest_1 = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest_1);

        mAdView_3 = findViewById(R.id.adView_22);
        AdRequest adRequest_3 = new AdRequest.Builder()
                .build();
        mAdView_3.loadAd(adRequest_3);

        // Ties ad loading to the game: an ad that finishes loading is shown at once if ad_time is
        // already 3.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                Log.i("Ads", "onAdLoaded");
                show_fullscrenn_ad();

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.

                Log.i("Ads", "onAdFailedToLoad");
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.

                Log.i("Ads", "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.

                Log.i("Ads", "onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {

                // Code to be executed when the interstitial ad is closed.

                Log.i("Ads", "onAdClosed");

                // A new request follows each close, so another ad can load before the next third
                // result.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        // Both views belong to the startup layout. Their references are kept after start_2
        // replaces the content, which is how the name and the mode reach the game.
        p1_name = findViewById(R.id.p1_name_et_2);
        Mode_switch = findViewById(R.id.mode_switch);

        SharedPreferences prefs = getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        // 500 is the balance until one has been saved, the same as the field's starting value.
        coins = prefs.getInt("key", 500);

    }

    /**
     * Starts play: replaces the startup screen with the board, binds the cells and score views,
     * shows 0 in each counter, and lets the user open the first game (chng = 1).
     */
    public void start_2(View view){

        setContentView(R.layout.multiplayer_game);

        mAdview_2 = findViewById(R.id.adView_4);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdview_2.loadAd(adRequest);

        b1 = findViewById(R.id.iv1);
        b2 = findViewById(R.id.iv2);
        b3 = findViewById(R.id.iv3);
        b4 = findViewById(R.id.iv4);
        b5 = findViewById(R.id.iv5);
        b6 = findViewById(R.id.iv6);
        b7 = findViewById(R.id.iv7);
        b8 = findViewById(R.id.iv8);
        b9 = findViewById(R.id.iv9);

        p1 = findViewById(R.id.imageView4);
        p2 = findViewById(R.id.imageView5);

        coins_tv = findViewById(R.id.coin_tv);
        turn_iv = findViewById(R.id.turn_iv);
        cross_score_tv = findViewById(R.id.cross_win_tv);
        circle_score_tv = findViewById(R.id.cirle_win_tv);
        draw_tv = findViewById(R.id.draw_tv);
        name_tv = findViewById(R.id.name_tv);

        chng =1;
        turn = 1;
        x_win = 0;
        o_win = 0;

        // The name is read from the startup field, which is now off screen, and shown in green
        // above the board.
        String p1_txt =p1_name.getText().toString();

        cross_score_tv.setText("0");
        circle_score_tv.setText("0");
        draw_tv.setText("0");
        name_tv.setText(p1_txt);
        name_tv.setTextColor(Color.GREEN);
        coins_tv.setText(" = "+coins);

        // If a key is absent, the drawables named "cross" and "circle" are used.
        SharedPreferences prefstring = getSharedPreferences("StringPref",Context.MODE_PRIVATE);
        img_src_1 = prefstring.getString("key_str_1","cross");
        img_src_2 = prefstring.getString("key_str_2","circle");

        // Resolved once and captured by the click listeners below, so every cross on this board
        // uses the image chosen when play started.
        final int image_resource_id_1 = getResources().getIdentifier(img_src_1, "drawable", getPackageName());
        final int image_resource_id_2 = getResources().getIdentifier(img_src_2, "drawable", getPackageName());

        turn_iv.setImageResource(image_resource_id_1);
        p1.setImageResource(image_resource_id_1);
        p2.setImageResource(image_resource_id_2);


        //1st button
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A click on a filled cell does nothing. The drawable, not the tag, decides
                // whether a cell is free, which is why reset clears both.
                if(b1.getDrawable()==null){

                    b1.setImageResource(image_resource_id_1);
                    b1.setTag("cross");
                    // The user's cross adds 1 to sum and to check; makeOwn later adds 2 and 1 for
                    // its circle.
                    sum++;
                    check++;
                    // The order matters: call_makeOwn has to post its runnable before
                    // Call_CheckGame posts, so the check runs after the device's reply. All nine
                    // listeners follow these same steps for their own cell.
                    call_makeOwn();
                    Call_CheckGame();

                }
            }
        });
//2nd button
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(b2.getDrawable()==null){

                    b2.setImageResource(image_resource_id_1);
                    b2.setTag("cross");
                    sum++;
                    check++;

                    call_makeOwn();
                    Call_CheckGame();
                }
            }
        });
//3rd button
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(b3.getDrawable()==null){

                    b3.setImageResource(image_resource_id_1);
                    b3.setTag("cross");
                    sum++;
                    check++;

                    call_makeOwn();
                    Call_CheckGame();
                }
            }
        });
//4th button
        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(b4.getDrawable()==null){

                    b4.setImageResource(image_resource_id_1);
                    b4.setTag("cross");
                    sum++;
                    check++;

                    call_makeOwn();
                    Call_CheckGame();

                }
            }
        });
//5th button
        b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(b5.getDrawable()==null){

                    b5.setImageResource(image_resource_id_1);
                    b5.setTag("cross");
                    sum++;
                    check++;

                    call_makeOwn();
                    Call_CheckGame();

                }
            }
        });
//6th button
        b6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(b6.getDrawable()==null){

                    b6.setImageResource(image_resource_id_1);
                    b6.setTag("cross");
                    sum++;
                    check++;

                    call_makeOwn();
                    Call_CheckGame();
                }

            }
        });
//7th button
        b7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(b7.getDrawable()==null){

                    b7.setImageResource(image_resource_id_1);
                    b7.setTag("cross");
                    sum++;
                    check++;

                    call_makeOwn();
                    Call_CheckGame();

                }
            }
        });
//8th button
        b8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(b8.getDrawable()==null){

                    b8.setImageResource(image_resource_id_1);
                    b8.setTag("cross");
                    sum++;
                    check++;

                    call_makeOwn();
                    Call_CheckGame();
                }
            }
        });
//9th button
        b9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(b9.getDrawable()==null){

                    b9.setImageResource(image_resource_id_1);
                    b9.setTag("cross");
                    sum++;
                    check++;

                    call_makeOwn();
                    Call_CheckGame();
                }
            }
        });

    }







    //calligraphy_code

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the Calligraphy library's wrapper, so that library can apply
        // its font settings to views this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
