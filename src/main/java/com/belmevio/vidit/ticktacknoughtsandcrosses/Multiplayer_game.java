/*
 * Runs a two-player noughts-and-crosses game on one device. onCreate shows a name-entry screen and
 * sets up the ads; start then swaps in the 3x3 board and gives each of the nine cells a click
 * handler. Each tap on an empty cell stamps the current player's image and a "cross" or "circle"
 * tag, flips turn through change_turn, and calls checkGame, which reads the tags to find a winning
 * line or a full board. A result goes to popup_1, popup_2 or popup_3, which update scores, coins
 * and sound, show a toast and call pause_buttons. After 3.5 s pause_buttons re-enables the cells
 * and calls reset, which clears the board, flips chng and may show an interstitial; coins persist
 * in SharedPreferences across games.
 */
package com.belmevio.vidit.ticktacknoughtsandcrosses;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Multiplayer_game extends AppCompatActivity {

    TextView coins_tv;
    ImageView b1,b2,b3,b4,b5,b6,b7,b8,b9;
    ImageView p1,p2;
    EditText p1_name,p2_name;
    TextView cross_score_tv,circle_score_tv,draw_tv;
    TextView toast_name_tv_1,toast_name_tv_2,name_tv,turn_tv;
    ImageView turn_iv;
    /**
     * Drawable names read from "StringPref" in start. They only pick the pictures; the tags that
     * decide wins are always "cross" for turn 1 and "circle" for turn 2, whatever images are
     * chosen.
     */
    String img_src_1, img_src_2;
    /**
     * 1 means the first player (tag "cross", green name), 2 the second (tag "circle", red name).
     * It flips before checkGame runs, so after a winning move it already names the opponent.
     */
    int turn=1;
    /**
     * Set to 1 by either win path and cleared only in reset; while it is 1, checkGame skips the
     * draw test and the click sound.
     */
    int win=0;
    /**
     * 0 means no line. 1, 2 and 3 are b1-b2-b3, b4-b5-b6 and b7-b8-b9; 4, 5 and 6 are b1-b4-b7,
     * b2-b5-b8 and b3-b6-b9; 7 is b1-b5-b9 and 8 is b3-b5-b7. It is static, so every instance
     * shares one value.
     */
    private static int line_win=0;
    int cross_wins=0;
    int circle_wins=0;
    int draws=0;
    /**
     * Per-game flag cleared in reset; draws is the running count shown in draw_tv.
     */
    int draw=0;
    /**
     * Overwritten in onCreate from the stored value, which also defaults to 500.
     */
    int coins=500;

    /**
     * Counts finished games (wins and draws) since the last interstitial attempt; each popup adds
     * one and show_fullscrenn_ad resets it at 3.
     */
    int ad_time=0;

    private AdView mAdView,mAdView_2,mAdView_3;

    /**
     * Set to 1 in start and flipped between 1 and 2 by each reset; the popups use it to fix which
     * player opens the next game.
     */
    int chng;
    int x_win,o_win;

    /**
     * Returns the line found by the most recent checkGame, or 0 after reset.
     */
    public int getLineWin(){
        return line_win;
    }

    MediaPlayer mp;

    //ADS
    private InterstitialAd mInterstitialAd;

    /**
     * Called from reset. On the third finished game it tries the interstitial, and the counter
     * goes back to 0 even if no ad had loaded, so a missed ad waits three more games.
     */
    public void show_fullscrenn_ad(){

        if(ad_time==3)
        {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
        }
        if(ad_time==3)
            ad_time=0;
    }

    /**
     * Hands the move to the other player and updates the name label, its colour and the turn icon
     * to match; the image ids are looked up again from the chosen drawable names on each call.
     */
    public void change_turn(){

        String p2_name_string=p2_name.getText().toString();
        String p1_name_string=p1_name.getText().toString();

        final int image_1 = getResources().getIdentifier(img_src_1, "drawable", getPackageName());
        final int image_2 = getResources().getIdentifier(img_src_2, "drawable", getPackageName());

        if(turn==1)
        {
            turn=2;
            name_tv.setText(p2_name_string+" - ");
            name_tv.setTextColor(Color.RED);
            turn_iv.setImageResource(image_2);
        }
        else
        {
            turn=1;
            name_tv.setText(p1_name_string+" - ");
            name_tv.setTextColor(Color.GREEN);
            turn_iv.setImageResource(image_1);
        }
    }
    /**
     * Disabled cells ignore taps, so no move can land on a finished board while the result toast
     * is up. The inflated toast layout is passed to reset only to satisfy its View parameter.
     */
    public void pause_buttons(){

        LayoutInflater inflater = getLayoutInflater();
        final View layouttoast = inflater.inflate(R.layout.custom_toast, findViewById(R.id.toastcustom_3));

        b1.setEnabled(false);
        b2.setEnabled(false);
        b3.setEnabled(false);
        b4.setEnabled(false);
        b5.setEnabled(false);
        b6.setEnabled(false);
        b7.setEnabled(false);
        b8.setEnabled(false);
        b9.setEnabled(false);


        // The cells stay disabled for 3.5 s while the result toast shows. Views may only be
        // touched on the UI thread, hence runOnUiThread before re-enabling them and resetting the
        // board. The timer's thread ends after this one task.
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

                        reset(layouttoast);
                    }
                });
            }
        }, 3500);

    }

    /**
     * Handles a cross win: scores it, adds 10 coins and saves them, toasts the first player's
     * name, plays the fanfare and fixes who opens the next game before pausing the board.
     */
    public void popup_1(){


        // Lays a DrawView over the board as an extra content view, 1000 by 1000 pixels.
        DrawView obj = new DrawView(this);
        addContentView(obj, new ViewGroup.LayoutParams(1000, 1000));

        String p1_name_string=p1_name.getText().toString();

        // Cross wins are counted here, but circle wins are counted in checkGame before popup_2
        // runs, so a change to scoring must touch both places.
        cross_wins=cross_wins+1;
        cross_score_tv.setText(cross_wins+"");
        win=1;
        ad_time++;
        coins=coins+10;
        coins_tv.setText(" = "+coins);

        // commit writes synchronously to the same file and key that onCreate reads, e.g. 500
        // stored becomes 510 after a win.
        SharedPreferences sharedpreferences = getSharedPreferences("myPrefsKey",
                Context.MODE_PRIVATE);


        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt("key", coins);

        editor.commit();

        LayoutInflater inflater = getLayoutInflater();
        View layouttoast = inflater.inflate(R.layout.custom_toast, findViewById(R.id.toastcustom));

        toast_name_tv_1=layouttoast.findViewById(R.id.toast_name_tv_1);

        toast_name_tv_1.setText(" "+p1_name_string+" Wins! (+10)");



        // A Toast with a custom view in place of plain text; LENGTH_LONG stays on screen while the
        // cells are paused.
        Toast mytoast= new Toast(getBaseContext());
        mytoast.setView(layouttoast);
        mytoast.setDuration(Toast.LENGTH_LONG);
        mytoast.show();

        // The player that was running, usually the last click, is released before the fanfare
        // player replaces it; the fanfare is released later by the next release of mp.
        mp.release();
        mp = MediaPlayer.create(getApplicationContext(), R.raw.tada);
        mp.start();
        // change_turn has already handed turn to circle. With chng 2 it is forced back to 1, so
        // cross opens the next game. Trace: game 1 has chng 1 and cross opens; a cross win leaves
        // turn 2, reset sets chng 2, and circle opens game 2. A cross win there forces turn 1,
        // reset sets chng 1, and cross opens game 3, so the opener alternates.
        if(chng==2) {
            turn=1;
            name_tv.setText(p1_name_string);
            name_tv.setTextColor(Color.GREEN);
            turn_iv.setImageResource(getResources().getIdentifier(img_src_1, "drawable", getPackageName()));
        }
        x_win=1;
        pause_buttons();

    }

    /**
     * Handles a circle win: adds 10 coins and saves them, toasts the second player's name, plays
     * the fanfare and fixes the next opener; the score and win flag were already set by checkGame.
     */
    public void popup_2(){

        String p2_name_string=p2_name.getText().toString();


        DrawView obj = new DrawView(this);
        addContentView(obj, new ViewGroup.LayoutParams(1000, 1000));
        coins=coins+10;
        coins_tv.setText("="+coins);
        SharedPreferences sharedpreferences = getSharedPreferences("myPrefsKey",
                Context.MODE_PRIVATE);


        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt("key", coins);

        editor.commit();
        ad_time++;

        LayoutInflater inflater = getLayoutInflater();
        View layouttoast = inflater.inflate(R.layout.custom_toast_2, findViewById(R.id.toastcustom_2));

        toast_name_tv_2=layouttoast.findViewById(R.id.toast_name_tv_2);

        toast_name_tv_2.setText(" " + p2_name_string +" WINS! (+10)");


        Toast mytoast= new Toast(getBaseContext());
        mytoast.setView(layouttoast);
        mytoast.setDuration(Toast.LENGTH_LONG);
        mytoast.show();
        mp.release();
        mp = MediaPlayer.create(getApplicationContext(), R.raw.tada);
        mp.start();
        // Mirror of popup_1: after circle's winning move turn is 1, and with chng 1 it is forced
        // to 2 so circle opens the next game, keeping openers alternating game by game.
        if(chng==1) {
            turn = 2;
            name_tv.setText(p2_name_string);
            name_tv.setTextColor(Color.RED);
            turn_iv.setImageResource(getResources().getIdentifier(img_src_2, "drawable", getPackageName()));
        }
        o_win=1;
        pause_buttons();
    }

    /**
     * Handles a draw: the count was already updated in checkGame, and no coins are given; it only
     * toasts, plays a beep, counts toward the ad and pauses the board.
     */
    public void popup_3(){

        ad_time++;

        LayoutInflater inflater = getLayoutInflater();
        View layouttoast = inflater.inflate(R.layout.custom_toast_3, findViewById(R.id.toastcustom));




        Toast mytoast= new Toast(getBaseContext());
        mytoast.setView(layouttoast);
        mytoast.setDuration(Toast.LENGTH_LONG);
        mytoast.show();

        mp.release();
        mp = MediaPlayer.create(getApplicationContext(), R.raw.beep);
        mp.start();

        pause_buttons();
    }

    /**
     * Runs after every move, with turn already flipped. It first records which line is complete in
     * line_win, then tests cross lines, then circle lines, then a full board.
     */
    public void checkGame(){

        // Re-finds the score labels in the current content view before they are written below.
        cross_score_tv =findViewById(R.id.cross_win_tv);
        circle_score_tv =findViewById(R.id.cirle_win_tv);

        // horizontal winner

        if (b1.getTag() == b2.getTag() && b2.getTag() == b3.getTag()&&( "cross".equals(b1.getTag())||"circle".equals(b1.getTag())))
            line_win=1;

        // Tags are compared with == because every tag this class sets is a string literal, and
        // Java interns literals, so equal tags are the same object. The equals checks then rule
        // out "" and an unset null tag.
        if (b4.getTag() == b5.getTag() && b5.getTag() == b6.getTag()&&( "cross".equals(b4.getTag())||"circle".equals(b4.getTag())))
            line_win=2;

        if (b7.getTag() == b8.getTag() && b8.getTag() == b9.getTag()&&( "cross".equals(b7.getTag())||"circle".equals(b7.getTag())))
            line_win=3;

        //vertical  winner

        if (b1.getTag() == b4.getTag() && b4.getTag() == b7.getTag()&&( "cross".equals(b1.getTag())||"circle".equals(b1.getTag())))
            line_win=4;

        if (b2.getTag() == b5.getTag() && b5.getTag() == b8.getTag()&&( "cross".equals(b2.getTag())||"circle".equals(b2.getTag())))
            line_win=5;

        if (b3.getTag() == b6.getTag() && b6.getTag() == b9.getTag()&&( "cross".equals(b3.getTag())||"circle".equals(b3.getTag())))
            line_win=6;

        //diagonal  winner

        if (b1.getTag() == b5.getTag() && b5.getTag() == b9.getTag()&&( "cross".equals(b1.getTag())||"circle".equals(b1.getTag())))
            line_win=7;

        // Each complete line overwrites line_win, so if one move completes two lines, the higher
        // number is kept, e.g. row b1-b2-b3 and diagonal b1-b5-b9 give 7.
        if (b3.getTag() == b5.getTag() && b5.getTag() == b7.getTag()&&( "cross".equals(b3.getTag())||"circle".equals(b3.getTag())))
            line_win=8;

        // horizontal winner

        if (b1.getTag() == b2.getTag() && b2.getTag() == b3.getTag() && "cross".equals(b3.getTag())
                || b4.getTag() == b5.getTag() && b5.getTag() == b6.getTag() && "cross".equals(b6.getTag())
                || b7.getTag() == b8.getTag() && b8.getTag() == b9.getTag() && "cross".equals(b9.getTag())

                //vertical  winner

                || b1.getTag() == b4.getTag() && b4.getTag() == b7.getTag() && "cross".equals(b7.getTag())
                || b2.getTag() == b5.getTag() && b5.getTag() == b8.getTag() && "cross".equals(b8.getTag())
                || b3.getTag() == b6.getTag() && b6.getTag() == b9.getTag() && "cross".equals(b9.getTag())

                //diagonal  winner

                || b1.getTag() == b5.getTag() && b5.getTag() == b9.getTag() && "cross".equals(b9.getTag())
                || b3.getTag() == b5.getTag() && b5.getTag() == b7.getTag() && "cross".equals(b7.getTag()))
        {

            // Reached when any of the eight lines is all "cross".
            popup_1();

        }
        // Same eight lines tested for "circle"; only the tag changes.
        if (b1.getTag() == b2.getTag() && b2.getTag() == b3.getTag() && "circle".equals(b3.getTag())
                || b4.getTag() == b5.getTag() && b5.getTag() == b6.getTag() && "circle".equals(b6.getTag())
                || b7.getTag() == b8.getTag() && b8.getTag() == b9.getTag() && "circle".equals(b9.getTag())

                //vertical  winner

                || b1.getTag() == b4.getTag() && b4.getTag() == b7.getTag() && "circle".equals(b7.getTag())
                || b2.getTag() == b5.getTag() && b5.getTag() == b8.getTag() && "circle".equals(b8.getTag())
                || b3.getTag() == b6.getTag() && b6.getTag() == b9.getTag() && "circle".equals(b9.getTag())

                //diagonal  winner

                || b1.getTag() == b5.getTag() && b5.getTag() == b9.getTag() && "circle".equals(b9.getTag())
                || b3.getTag() == b5.getTag() && b5.getTag() == b7.getTag() && "circle".equals(b7.getTag()))
        {

            // win is set before popup_2 so the draw test below skips this move.
            circle_wins=circle_wins+1;
            circle_score_tv.setText(circle_wins+"");
            win=1;

            popup_2();

        }

        // Runs after both win tests, so a win on the ninth move has already set win to 1 and is
        // not also counted as a draw.
        if((b1.getTag()=="cross"||b1.getTag()=="circle")&&(b2.getTag()=="cross"||b2.getTag()=="circle")&&
                (b3.getTag()=="cross"||b3.getTag()=="circle")&&(b4.getTag()=="cross"||b4.getTag()=="circle")&&
                (b5.getTag()=="cross"||b5.getTag()=="circle")&&(b6.getTag()=="cross"||b6.getTag()=="circle")&&
                (b7.getTag()=="cross"||b7.getTag()=="circle")&&(b8.getTag()=="cross"||b8.getTag()=="circle")&&
                (b9.getTag()=="cross"||b9.getTag()=="circle")&&win==0){

            draw=1;
            draws=draws+1;
            draw_tv.setText(draws+"");

            popup_3();

        }

        // Plays the click sound only on a move that ends nothing. A win needs at least five moves,
        // so mp has always been created here before any popup calls mp.release(). The player
        // mp still holds, such as the last game's result sound, is released before it is replaced.
        if(win==0&&draw==0){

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

                            // Runs on the UI thread because the player was created there; 300 ms
                            // lets the short click finish before release. This click is released,
                            // not whatever newer player mp holds by then.
                            click.release();


                        }
                    });
                }
            }, 300);

        }


    }

    /**
     * Starts a new game on the same screen. Scores, coins and turn carry over, and turn already
     * holds the next opener as fixed by the popups.
     */
    public void reset(View view){

        win=0;
        draw=0;
        o_win=0;
        x_win=0;
        line_win=0;
        // Flips which opener rule the popups apply after the next game.
        if(chng==1)
        {
            chng=2;

        }
        else{
            chng=1;
        }

        // Clearing the drawable marks the cell empty for the click handlers, which test
        // getDrawable() for null. The "" tag keeps checkGame from seeing old marks as a line.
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
        // Runs last, so an interstitial covers a board that is already cleared.
        show_fullscrenn_ad();
    }

    /**
     * Wraps the context with Calligraphy so its font settings apply to the views this activity
     * inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Shows the name-entry screen first; the board appears only when start is called.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.multiplayer_startup);

        p1_name=findViewById(R.id.p1_name_et);
        p2_name=findViewById(R.id.p2_name_et);

        SharedPreferences prefs = getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        // Coins come from the same preference that the popups write, starting at 500 when nothing
        // is stored.
        coins=prefs.getInt("key",500);

        //ADS

        //Fullscreen

        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        AdRequest adRequest = new AdRequest.Builder().build();
        // The interstitial is requested now so it has time to load before reset first asks for it.
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.i("Ads", "onAdLoaded");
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
                // A shown interstitial cannot be shown again, so closing it requests a fresh one
                // for the next third game.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });


        //banner
        mAdView = findViewById(R.id.adView_3);
        // Banners on the name-entry screen, each with its own request.
        AdRequest adRequest_1 = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest_1);

        mAdView_3 = findViewById(R.id.adView_32);
        AdRequest adRequest_3 = new AdRequest.Builder().build();
        mAdView_3.loadAd(adRequest_3);

        LayoutInflater inflater = getLayoutInflater();
        // Inflates the game layout here only to reach its adView_4 banner and request an ad; start
        // requests again on the banner of the layout it sets as content.
        View layout = inflater.inflate(R.layout.multiplayer_game, findViewById(R.id.multiplayer_game_activity));


        mAdView_2 = layout.findViewById(R.id.adView_4);
        AdRequest adRequest_2 = new AdRequest.Builder().build();
        mAdView_2.loadAd(adRequest_2);

    }

    /**
     * Switches to the board and resets the scores, turn and chng for a new session.
     */
    public void start(View view){


        // After this call, p1_name and p2_name still refer to the views found in onCreate, so the
        // names typed on the entry screen stay readable.
        setContentView(R.layout.multiplayer_game);

        b1=findViewById(R.id.iv1);
        b2=findViewById(R.id.iv2);
        b3=findViewById(R.id.iv3);
        b4=findViewById(R.id.iv4);
        b5=findViewById(R.id.iv5);
        b6=findViewById(R.id.iv6);
        b7=findViewById(R.id.iv7);
        b8=findViewById(R.id.iv8);
        b9=findViewById(R.id.iv9);
        p1=findViewById(R.id.imageView4);
        p2=findViewById(R.id.imageView5);


        String p1_name_string=p1_name.getText().toString();

        cross_score_tv =findViewById(R.id.cross_win_tv);
        circle_score_tv =findViewById(R.id.cirle_win_tv);
        draw_tv=findViewById(R.id.draw_tv);
        turn_tv=findViewById(R.id.turn_tv);
        turn_iv=findViewById(R.id.turn_iv);
        name_tv=findViewById(R.id.name_tv);

        cross_score_tv.setText("0");
        circle_score_tv.setText("0");
        draw_tv.setText("0");




        name_tv.setText(p1_name_string+" - ");
        // The first game always opens with the first player and chng 1, which the popups'
        // alternation builds on.
        chng=1;
        turn=1;
        x_win=0;
        o_win=0;
        name_tv.setTextColor(Color.GREEN);

        SharedPreferences prefstring = getSharedPreferences("StringPref", MODE_PRIVATE);

        // A missing preference falls back to the drawables named "cross" and "circle".
        img_src_1=prefstring.getString("key_str_1","cross");

        img_src_2=prefstring.getString("key_str_2","circle");

        // Declared final so the cell click listeners below can capture them.
        final int image_1 = getResources().getIdentifier(img_src_1, "drawable", getPackageName());
        final int image_2 = getResources().getIdentifier(img_src_2, "drawable", getPackageName());

        turn_iv.setImageResource(image_1);
        p1.setImageResource(image_1);
        p2.setImageResource(image_2);

        coins_tv=findViewById(R.id.coin_tv);
        coins_tv.setText(" = "+coins);

        mAdView_2 = findViewById(R.id.adView_4);
        AdRequest adRequest_2 = new AdRequest.Builder().build();
        mAdView_2.loadAd(adRequest_2);

        // Each cell handler follows the same steps. A tap on a filled cell does nothing; otherwise
        // it stamps the image and tag for turn, flips turn, then checks the board. Flipping first
        // means the popups see the opponent's turn and adjust it through chng.
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(b1.getDrawable()==null) {

                    if (turn == 1) {
                        b1.setImageResource(image_1);

                        b1.setTag("cross");
                    }
                    else if (turn == 2) {
                        b1.setImageResource(image_2);


                        b1.setTag("circle");
                    }

                    change_turn();

                    checkGame();

                }
            }
        });

        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(b2.getDrawable()==null) {

                    if (turn == 1) {
                        b2.setImageResource(image_1);

                        b2.setTag("cross");
                    }
                    else if (turn == 2) {
                        b2.setImageResource(image_2);


                        b2.setTag("circle");
                    }

                    change_turn();

                    checkGame();

                }
            }
        });

        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(b3.getDrawable()==null) {

                    if (turn == 1) {
                        b3.setImageResource(image_1);

                        b3.setTag("cross");
                    }
                    else if (turn == 2) {
                        b3.setImageResource(image_2);


                        b3.setTag("circle");
                    }

                    change_turn();

                    checkGame();

                }
            }
        });

        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(b4.getDrawable()==null) {

                    if (turn == 1) {
                        b4.setImageResource(image_1);

                        b4.setTag("cross");
                    }
                    else if (turn == 2) {
                        b4.setImageResource(image_2);


                        b4.setTag("circle");
                    }

                    change_turn();

                    checkGame();

                }
            }
        });
        // b5 is the centre cell, part of four lines in checkGame: row b4-b5-b6 and line_win 5, 7
        // and 8.
        b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(b5.getDrawable()==null) {

                    if (turn == 1) {
                        b5.setImageResource(image_1);

                        b5.setTag("cross");
                    }
                    else if (turn == 2) {
                        b5.setImageResource(image_2);


                        b5.setTag("circle");
                    }

                    change_turn();

                    checkGame();

                }
            }
        });
        b6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(b6.getDrawable()==null) {

                    if (turn == 1) {
                        b6.setImageResource(image_1);

                        b6.setTag("cross");
                    }
                    else if (turn == 2) {
                        b6.setImageResource(image_2);


                        b6.setTag("circle");
                    }

                    change_turn();

                    checkGame();

                }
            }
        });
        b7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(b7.getDrawable()==null) {

                    if (turn == 1) {
                        b7.setImageResource(image_1);

                        b7.setTag("cross");
                    }
                    else if (turn == 2) {
                        b7.setImageResource(image_2);


                        b7.setTag("circle");
                    }

                    change_turn();

                    checkGame();

                }
            }
        });
        b8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(b8.getDrawable()==null) {

                    if (turn == 1) {
                        b8.setImageResource(image_1);

                        b8.setTag("cross");
                    }
                    else if (turn == 2) {
                        b8.setImageResource(image_2);


                        b8.setTag("circle");
                    }

                    change_turn();

                    checkGame();

                }
            }
        });
        b9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(b9.getDrawable()==null) {

                    if (turn == 1) {
                        b9.setImageResource(image_1);

                        b9.setTag("cross");
                    }
                    else if (turn == 2) {
                        b9.setImageResource(image_2);

                        b9.setTag("circle");
                    }

                    change_turn();

                    // Same order as every cell: change_turn before checkGame, so a win or draw
                    // found here sees turn already flipped.
                    checkGame();

                }
            }
        });

    }

}
