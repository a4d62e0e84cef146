/*
 * Runs a two-player 3x3 noughts and crosses game on one screen, with X and O taking turns on the
 * same device. A tap on a cell's text or on its card reaches viewClicked. viewClicked writes the
 * mark into gameState, swaps the turn markers and checks the eight lines in winPositions. On a win
 * it raises a total saved in the "user" preferences and posts a strike line half a second later.
 * gameReset, run from playAgain, clears the board, the strikes and any strike still pending.
 * Tictac_xxxx uses the same "xwins" and "owins" keys, so both boards add to one pair of totals.
 */
package in.evlario.brain_gym;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.card.MaterialCardView;

import java.util.Arrays;

public class Tictac extends AppCompatActivity {

    AdView tictacb;
    /**
     * These show X's and O's saved win totals. onCreate, the reset button and gameReset keep them
     * in step with the preferences.
     */
    TextView txtscorex;
    TextView txtscoreo;
    /**
     * Each board counts its own marks placed, from 0 to 9; gameReset sets it back to zero.
     */
    public int counter =0;
    TextView txtx,txto;
    /**
     * The v, vv, sl and sl1 views are strike segments that linepos groups by line. viewturnx and
     * viewturno mark the side to move, and both are hidden after a draw.
     */
    View v11,v12,v13,v21,v22,v23,v31,v32,v33,vv11,vv12,vv13,vv21,vv22,vv23,vv31,vv32,vv33,sl,sl1,viewturnx,viewturno,back,reset;
    Button playagain;
    /**
     * Holds all nine cell views in board order, so gameReset can clear and re-enable them.
     */
    TextView[] textarray;
    TextView w11,w12,w13,w21,w22,w23,w31,w32,w33,txtresult;
    /**
     * Cleared by the ninth mark or by a completed line; viewClicked then ignores taps until
     * gameReset.
     */
    boolean gameActive = true;
    /**
     * 0 means X moves next and 1 means O. X starts every game, since gameReset sets 0.
     */
    int activePlayer = 0;
    /**
     * One entry per cell in row order: 2 is empty, 0 is X and 1 is O.
     */
    int[] gameState = {2,2,2,2,2,2,2,2,2};
    /**
     * Indices 0 to 2 are rows, 3 to 5 are columns, 6 is the diagonal from cell 0 and 7 the one
     * from cell 2. linepos must list its strikes in this same order.
     */
    int[][] winPositions = {{0,1,2},{3,4,5},{6,7,8},{0,3,6},{1,4,7},{2,5,8},{0,4,8},{2,4,6}};
    /**
     * In-memory copies of the saved totals, raised on each win and then written back.
     */
    int xwins=0;

    int owins=0;
    /**
     * Holds strike views per winning line, indexed like winPositions.
     */
    View[][] linepos;
    /**
     * Posts the strike line; gameReset drops a line still pending from the last game.
     */
    Handler handler = new Handler();


        SharedPreferences sharedPreferences;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_tictac);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        w11 = findViewById(R.id.w11);
        w12 = findViewById(R.id.w12);
        w13 = findViewById(R.id.w13);
        w21 = findViewById(R.id.w21);
        w22 = findViewById(R.id.w22);
        w23 = findViewById(R.id.w23);
        w31 = findViewById(R.id.w31);
        w32 = findViewById(R.id.w32);
        w33 = findViewById(R.id.w33);
        v11 = findViewById(R.id.v11);
        v12 = findViewById(R.id.v12);
        v13 = findViewById(R.id.v13);
        v21 = findViewById(R.id.v21);
        v22 = findViewById(R.id.v22);
        v23 = findViewById(R.id.v23);
        v31 = findViewById(R.id.v31);
        v32 = findViewById(R.id.v32);
        v33 = findViewById(R.id.v33);
        vv11 = findViewById(R.id.vv11);
        vv12 = findViewById(R.id.vv12);
        vv13 = findViewById(R.id.vv13);
        vv21 = findViewById(R.id.vv21);
        vv22 = findViewById(R.id.vv22);
        vv23 = findViewById(R.id.vv23);
        vv31 = findViewById(R.id.vv31);
        vv32 = findViewById(R.id.vv32);
        vv33 = findViewById(R.id.vv33);
        sl = findViewById(R.id.sl);
        sl1 = findViewById(R.id.sl1);
        playagain = findViewById(R.id.pagain);
        txtx=findViewById(R.id.textView1);
        sharedPreferences =getSharedPreferences("user", Context.MODE_PRIVATE);
        txtscorex=findViewById(R.id.textView2);
        // Reading the totals here keeps them across restarts instead of starting from zero.
        xwins = sharedPreferences.getInt("xwins",0);
        txtscorex.setText(""+xwins);
        txto=findViewById(R.id.textView4);
        txtscoreo=findViewById(R.id.textView3);
        owins = sharedPreferences.getInt("owins",0);
        txtscoreo.setText(""+owins);
        txtresult=findViewById(R.id.txtresult);
        viewturnx=findViewById(R.id.vieww);
        viewturnx.setVisibility(View.VISIBLE);
        viewturno=findViewById(R.id.viewww);
        back = findViewById(R.id.back);
        reset =findViewById(R.id.reset);
        // Rows map to v views and columns to vv views taken down each column (vv11, vv21, vv31 is
        // column one). Each diagonal maps to one view repeated three times, so showlines treats
        // every line alike; winPositions[6] = {0,4,8} maps to sl1.
        linepos = new View[][]{{v11, v12, v13} , {v21 , v22 , v23} ,{v31,v32,v33} ,{vv11,vv21,vv31} ,{vv12,vv22,vv32} ,{vv13,vv23,vv33} ,{sl1,sl1,sl1} ,{sl,sl,sl}};
        textarray = new TextView[] {w11,w12,w13,w21,w22,w23,w31,w32,w33};

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tictac.super.onBackPressed();
            }
        });
        // Zeroes both the saved totals and the fields. The board in play is left as it is.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor editor = sharedPreferences.edit();

                editor.putInt("owins", 0);
                editor.putInt("xwins",0);
                txtscoreo.setText("0");
                txtscorex.setText("0");
                editor.commit();
                xwins =0;owins=0;

            }
        });
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        tictacb =findViewById(R.id.tictacb);
        AdRequest adRequest = new AdRequest.Builder().build();
        tictacb.loadAd(adRequest);




    }
    public void playerTap(View view){

        TextView w1 = (TextView) view;
        viewClicked(w1);
    }
    /**
     * The card's first child must be the cell TextView, so both tap routes share one handler.
     */
    public void GridTap(View gridView){
        MaterialCardView m = (MaterialCardView) gridView;
        TextView w1 = (TextView)m.getChildAt(0);
        viewClicked(w1);

    }

    /**
     * The cell's tag must parse to 0..8, or parseInt or the array access throws. The tag is read
     * before the gameActive check, so it is parsed even for taps after the game ends.
     */
    private void viewClicked(TextView w1) {
        int tappedcell = Integer.parseInt(w1.getTag().toString());


        if(!gameActive){
            return;
        }


        // Only an empty cell raises counter. The ninth mark clears gameActive before the win scan,
        // and the scan still runs, so a ninth-move line still scores.
        if (gameState[tappedcell] == 2) {
            counter++;
            if (counter == 9) {
                gameActive = false;
            }
        }

        gameState[tappedcell] = activePlayer;
        // Places the mark 1000 px above its cell; the animate call below slides it down by the
        // same amount over 300 ms.
        w1.setTranslationY(-1000f);
        if(activePlayer == 0){
            w1.setBackground(getResources().getDrawable(R.drawable.cross));
            // Disabling both the text and its card stops a filled cell from being played again
            // through either tap route.
            w1.setEnabled(false);
            ((MaterialCardView)w1.getParent()).setEnabled(false);
            activePlayer = 1;
            viewturnx.setVisibility(View.INVISIBLE);
            viewturno.setVisibility(View.VISIBLE);

        }else{
            w1.setBackground(getResources().getDrawable(R.drawable.circle_kala));
            w1.setEnabled(false);
            ((MaterialCardView)w1.getParent()).setEnabled(false);
            activePlayer = 0;
            viewturnx.setVisibility(View.VISIBLE);
            viewturno.setVisibility(View.INVISIBLE);
        }
        w1.animate().translationYBy(1000f).setDuration(300);
        Boolean nowinner =true;


        // A line needs at least five marks (X three, O two). For example, X takes 0, 1 and 2 on
        // moves 1, 3 and 5: counter is 5 and {0,1,2} matches.
        if(counter > 4) {
            for (final int[] winPosition : winPositions) {
                // The first cell must not be 2, because three empty cells are also equal.
                if (gameState[winPosition[0]] != 2 && (gameState[winPosition[0]] == gameState[winPosition[1]]) && (gameState[winPosition[1]] == gameState[winPosition[2]])) {

                    //wingame
                    nowinner = false;
                    gameActive = false;
                    String winnertext;


                    // The line's first cell names the winner: 0 credits X, and anything else
                    // credits O.
                    if(gameState[winPosition[0]]==0) {
                        winnertext = "X won !";
                        xwins++;
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt("xwins",xwins);

                        editor.commit();

                    }
                    else{
                        winnertext = "0 won !";
                        owins++;
                        Log.i("mmkk", ""+owins +xwins);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt("owins",owins);
                        editor.commit();

                    }
                    txtresult.setText(winnertext);
                    // indexOf compares int arrays by reference. It still finds the match, because
                    // winPosition is the very element taken from winPositions; {2,4,6} gives 7,
                    // the sl strike.
                    final int lineIndex = Arrays.asList(winPositions).indexOf(winPosition);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                                showlines(lineIndex);
                        }
                    },500);
                    // A move that completes two lines still wins once.
                    break;

                }
            }
        }

        // A full board with no line is a draw. Both turn markers are hidden and no total changes.
        if (counter== 9 && nowinner){

            viewturnx.setVisibility(View.INVISIBLE);
            viewturno.setVisibility(View.INVISIBLE);
            txtresult.setText("Match draw !!");
        }




    }

    private void showlines(int lineindex) {
        linepos[lineindex][0].setVisibility(View.VISIBLE);
        linepos[lineindex][1].setVisibility(View.VISIBLE);
        linepos[lineindex][2].setVisibility(View.VISIBLE);

    }

    /**
     * Starts a new game and keeps the saved totals.
     */
    public void playAgain(View view){
        gameReset();




    }

    private void gameReset() {
        gameActive = true;
        activePlayer =0;
        counter =0;
        // Passing null removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);

        // Sets every cell back to empty (2).
        Arrays.fill(gameState,2);
        for(View[] arr : linepos){
            arr[0].setVisibility(View.INVISIBLE);
            arr[1].setVisibility(View.INVISIBLE);
            arr[2].setVisibility(View.INVISIBLE);


        }
        for (TextView v:textarray){
            v.setBackground(null);
            v.setEnabled(true);
            ((MaterialCardView)v.getParent()).setEnabled(true);
        }
        viewturnx.setVisibility(View.VISIBLE);
        viewturno.setVisibility(View.INVISIBLE);

        txtresult.setText("");
        // Reread from preferences; after each commit these match xwins and owins.
        txtscorex.setText("" + (sharedPreferences.getInt("xwins", 0)));
        txtscoreo.setText("" +(sharedPreferences.getInt("owins", 0)));
    }



}
