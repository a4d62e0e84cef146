/*
 * Runs the 4x4 form of the two-player game, where a win needs four in a row along a row, a column
 * or either long diagonal. Moves, saving and reset follow the 3x3 Tictac activity step for step,
 * with sixteen cells, ten lines and four strike views per line. Taps on a cell or its card reach
 * viewClicked. viewClicked records the mark, swaps turns, scans the lines once enough marks exist
 * and posts the strike 500 ms later. gameReset undoes all of it. Totals sit under the same "user"
 * keys as the 3x3 board, so a win on either screen raises the shared count.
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
import com.google.android.material.card.MaterialCardView;

import java.util.Arrays;

public class Tictac_xxxx extends AppCompatActivity {

    TextView txtscorex;
    TextView txtscoreo;
    /**
     * Each board counts its own marks placed, from 0 to 16; gameReset zeroes it.
     */
    public int counter =0;
    TextView txtx,txto;
    /**
     * The v and vv views are row and column strike segments, and sl and sl1 are the two diagonal
     * strikes. viewturnx and viewturno mark the side to move.
     */
    View v11,v12,v13,v14,v21,v22,v23,v24,v31,v32,v33,v34,v41,v42,v43,v44,vv11,vv12,vv13,vv14,vv21,vv22,vv23,vv24,vv31,vv32,vv33,vv34,vv41,vv42,vv43,vv44,sl,sl1,viewturnx,viewturno,back,reset;
    Button playagain;
    TextView[] textarray;
    TextView w11,w12,w13,w14,w21,w22,w23,w24,w31,w32,w33,w34,w41,w42,w43,w44,txtresult;
    /**
     * Cleared by the sixteenth mark or by a completed line; taps are ignored until gameReset.
     */
    boolean gameActive = true;
    int activePlayer = 0;
    /**
     * Holds sixteen cells in row order: 2 is empty, 0 is X and 1 is O.
     */
    int [] gameState ={2,2,2,2,2,2,2,2,2,2,2,2,2,2,2,2};
    /**
     * Indices 0 to 3 are rows, 4 to 7 are columns, 8 is the diagonal from cell 3 and 9 the one
     * from cell 0. linepos follows this order.
     */
    int [][] winPositions = {{0,1,2,3},{4,5,6,7},{8,9,10,11},{12,13,14,15},{0,4,8,12},{1,5,9,13},{2,6,10,14},{3,7,11,15}
            ,{3,6,9,12},{0,5,10,15}};
    /**
     * In-memory copies of the shared saved totals.
     */
    int xwins=0;

    int owins=0;
    /**
     * Holds four strike views per winning line, indexed like winPositions.
     */
    View[][] linepos;
    /**
     * Posts the strike line; gameReset drops a line still pending from the last game.
     */
    Handler handler = new Handler();


    /**
     * Opened under the same name as on the 3x3 board, so both activities read one set of totals.
     */
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tictac_xxxx);

        w11 = findViewById(R.id.w11);
        w12 = findViewById(R.id.w12);
        w13 = findViewById(R.id.w13);
        w14 = findViewById(R.id.w14);
        w21 = findViewById(R.id.w21);
        w22 = findViewById(R.id.w22);
        w23 = findViewById(R.id.w23);
        w24 = findViewById(R.id.w24);
        w31 = findViewById(R.id.w31);
        w32 = findViewById(R.id.w32);
        w33 = findViewById(R.id.w33);
        w34 = findViewById(R.id.w34);
        w41 = findViewById(R.id.w41);
        w42 = findViewById(R.id.w42);
        w43 = findViewById(R.id.w43);
        w44 = findViewById(R.id.w44);


        v11 = findViewById(R.id.v11);
        v12 = findViewById(R.id.v12);
        v13 = findViewById(R.id.v13);
        v14 = findViewById(R.id.v14);
        v21 = findViewById(R.id.v21);
        v22 = findViewById(R.id.v22);
        v23 = findViewById(R.id.v23);
        v24 = findViewById(R.id.v24);
        v31 = findViewById(R.id.v31);
        v32 = findViewById(R.id.v32);
        v33 = findViewById(R.id.v33);
        v34 = findViewById(R.id.v34);
        v41 = findViewById(R.id.v41);
        v42 = findViewById(R.id.v42);
        v43 = findViewById(R.id.v43);
        v44 = findViewById(R.id.v44);
        vv11 = findViewById(R.id.vv11);
        vv12 = findViewById(R.id.vv12);
        vv13 = findViewById(R.id.vv13);
        vv14 = findViewById(R.id.vv14);
        vv21 = findViewById(R.id.vv21);
        vv22 = findViewById(R.id.vv22);
        vv23 = findViewById(R.id.vv23);
        vv24 = findViewById(R.id.vv24);
        vv31 = findViewById(R.id.vv31);
        vv32 = findViewById(R.id.vv32);
        vv33 = findViewById(R.id.vv33);
        vv34 = findViewById(R.id.vv34);
        vv41 = findViewById(R.id.vv41);
        vv42 = findViewById(R.id.vv42);
        vv43 = findViewById(R.id.vv43);
        vv44 = findViewById(R.id.vv44);
        sl = findViewById(R.id.sl);
        sl1 = findViewById(R.id.sl1);
        playagain = findViewById(R.id.pagain);
        txtx=findViewById(R.id.textView1);
        sharedPreferences =getSharedPreferences("user", Context.MODE_PRIVATE);
        txtscorex=findViewById(R.id.textView2);
        // Reading the totals here carries over wins from earlier sessions and from the 3x3 board.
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
        // Index 8 ({3,6,9,12}) maps to sl and index 9 ({0,5,10,15}) to sl1, the same diagonal
        // directions those views cover on the 3x3 board. Columns use vv views taken downward, so
        // vv11, vv21, vv31 and vv41 make column one.
        linepos = new View[][]{{v11, v12, v13 , v14} , {v21 , v22 , v23, v24} ,{v31,v32,v33,v34} ,{v41,v42,v43,v44} ,{vv11,vv21,vv31,vv41} ,{vv12,vv22,vv32,vv42} ,{vv13,vv23,vv33,vv43} ,{vv14,vv24,vv34,vv44} ,{sl,sl,sl,sl} ,{sl1,sl1,sl1,sl1}};
        // Holds all sixteen cells in board order for gameReset.
        textarray = new TextView[] {w11,w12,w13,w14,w21,w22,w23,w24,w31,w32,w33,w34,w41,w42,w43,w44};

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tictac_xxxx.super.onBackPressed();
            }
        });
        // Zeroes both saved totals and the fields. The totals are shared, so this also clears the
        // 3x3 board's scores.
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
        // Builds a banner request with default settings and loads it once.
        AdView tictacxxxxb =findViewById(R.id.tictacxxxxb);
        AdRequest adRequest = new AdRequest.Builder().build();
        tictacxxxxb.loadAd(adRequest);





    }
    public void playerTap(View view){

        TextView w1 = (TextView) view;
        viewClicked(w1);
    }
    /**
     * The card's first child must be the cell TextView.
     */
    public void GridTap(View gridView){
        MaterialCardView m = (MaterialCardView) gridView;
        TextView w1 = (TextView)m.getChildAt(0);
        viewClicked(w1);

    }

    /**
     * The cell's tag must parse to 0..15, or parseInt or the array access throws.
     */
    private void viewClicked(TextView w1) {
        int tappedcell = Integer.parseInt(w1.getTag().toString());


        if(!gameActive){
            return;
        }


        // Only an empty cell raises counter. At 16 the game is marked over before the scan, which
        // still runs, so a last-move line still wins.
        if (gameState[tappedcell] == 2) {
            counter++;
            if (counter == 16) {
                gameActive = false;
            }
        }

        gameState[tappedcell] = activePlayer;
        // Drops the mark in from 1000 px above over 300 ms, with the animate call below.
        w1.setTranslationY(-1000f);
        if(activePlayer == 0){
            w1.setBackground(getResources().getDrawable(R.drawable.cross));
            // Disabling the text and its card blocks replaying this cell through either tap route.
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


        // Seven marks (X four, O three) is the fewest that can hold a line. For example, X plays
        // 0, 1, 2 and 3 on moves 1, 3, 5 and 7: counter is 7 and row {0,1,2,3} matches.
        if(counter > 6) {
            for (final int[] winPosition : winPositions) {
                // All four cells must equal a non-empty first cell; a single O in a row of X
                // breaks the chain.
                if (gameState[winPosition[0]] != 2 && (gameState[winPosition[0]] == gameState[winPosition[1]])&& (gameState[winPosition[1]] == gameState[winPosition[2]])&& (gameState[winPosition[2]] == gameState[winPosition[3]])) {

                    //wingame
                    nowinner = false;
                    gameActive = false;
                    String winnertext;
                    Log.i("mmkk" , ("mdm"+winPosition));

                    // The first cell names the winner: 0 credits X, and anything else credits O.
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

                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt("owins",owins);
                        editor.commit();

                    }
                    txtresult.setText(winnertext);
                    // The reference match works because winPosition comes from winPositions
                    // itself; {0,5,10,15} is found at 9, the sl1 strike.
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

        // A full board with no line is a draw, shown with both turn markers hidden.
        if (counter== 16 && nowinner){

            viewturnx.setVisibility(View.INVISIBLE);
            viewturno.setVisibility(View.INVISIBLE);
            txtresult.setText("Match draw !!");
        }




    }

    /**
     * For a diagonal, all four entries are the same view.
     */
    private void showlines(int lineindex) {
        linepos[lineindex][0].setVisibility(View.VISIBLE);
        linepos[lineindex][1].setVisibility(View.VISIBLE);
        linepos[lineindex][2].setVisibility(View.VISIBLE);
        linepos[lineindex][3].setVisibility(View.VISIBLE);

    }

    /**
     * Starts a new game and keeps the shared totals.
     */
    public void playAgain(View view){
        gameReset();




    }

    private void gameReset() {
        gameActive = true;
        activePlayer =0;
        counter =0;
        // Clears pending strikes so an old line cannot appear on the new board.
        handler.removeCallbacksAndMessages(null);

        Arrays.fill(gameState,2);
        for(View[] arr : linepos){
            arr[0].setVisibility(View.INVISIBLE);
            arr[1].setVisibility(View.INVISIBLE);
            arr[2].setVisibility(View.INVISIBLE);
            arr[3].setVisibility(View.INVISIBLE);

        }
        // Removes marks and re-enables each cell and its card, undoing viewClicked.
        for (TextView v:textarray){
            v.setBackground(null);
            v.setEnabled(true);
            ((MaterialCardView)v.getParent()).setEnabled(true);
        }
        viewturnx.setVisibility(View.VISIBLE);
        viewturno.setVisibility(View.INVISIBLE);

        txtresult.setText("");
        // Reread from preferences, which match the fields after each commit.
        txtscorex.setText("" + (sharedPreferences.getInt("xwins", 0)));
        txtscoreo.setText("" +(sharedPreferences.getInt("owins", 0)));
    }



}
