/*
 * Plays a timed memory round with digits only. It draws len random digits and keeps the first
 * len-2 digits of the first eight orderings of them as candidates. One candidate is flashed during
 * a countdown, then all eight are put on answer buttons. onClick compares the pressed button with
 * st, and the handlers adjust score, len and time, which persist across rounds. After a correct
 * pick nextAction offers the next round, and a correct pick at len 14 passes the shown score to
 * Challenge_memory_score and finishes the activity.
 */
package in.evlario.brain_gym;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.varunest.sparkbutton.SparkButton;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

//Permutations logic
public class Challenges_memory_hard extends AppCompatActivity implements View.OnClickListener{
    private Button btn_start, btn_next;
    Button b1, b2, b3, b4, b5, b6, b7, b8;
    private TextView txtscore,bottomtext;
    /**
     * Number of digits drawn per round and the points basis; candidates are len-2 long, so the
     * first round shows two digits.
     */
    private int len = 4;
    private int score = 0;
    /**
     * Countdown length in milliseconds, raised by actionOnSahi as the score passes thresholds.
     */
    private int time=3000;
    /**
     * The digits the player must recognise this round; getRandomItem sets it and onClick reads it.
     */
    String st = "";
    Button txtstring;

    private ProgressBar pbar;
    CountDownTimer timer;
    GridLayout anslayout;
    SparkButton btncorrect;
    Button buttonArray[];

    /**
     * Candidates for the round; onFinish needs indices 0 to 7 to exist.
     */
    List<List<String>> scollection = Lists.newArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenges_memory_hard);
        btn_start = findViewById(R.id.btn_start);
        btn_start.setOnClickListener(this);
        btn_next = findViewById(R.id.btn_next);
        btn_next.setOnClickListener(this);
        btn_next.setVisibility(View.INVISIBLE);

        bottomtext=findViewById(R.id.bottomtext);
        pbar = findViewById(R.id.progres);
        txtscore = findViewById(R.id.txt_scoreno);


        pbar.setProgress(100);

        b1 = findViewById(R.id.b1);
        b1.setOnClickListener(this);
        b2 = findViewById(R.id.b2);
        b2.setOnClickListener(this);
        b3 = findViewById(R.id.b3);
        b3.setOnClickListener(this);
        b4 = findViewById(R.id.b4);
        b4.setOnClickListener(this);
        b5 = findViewById(R.id.b5);
        b5.setOnClickListener(this);
        b6 = findViewById(R.id.b6);
        b6.setOnClickListener(this);
        b7 = findViewById(R.id.b7);
        b7.setOnClickListener(this);
        b8 = findViewById(R.id.b8);
        b8.setOnClickListener(this);

        txtstring = findViewById(R.id.b10);
        txtstring.setOnClickListener(this);

        anslayout=findViewById(R.id.anslay);
        btncorrect = findViewById(R.id.btn_correct);

        buttonArray = new Button[] { b1, b2, b3, b4, b5, b6, b7, b8};

        AdView madView=findViewById(R.id.memoryhardb);
        AdRequest madRequest=new AdRequest.Builder().build();
        madView.loadAd(madRequest);

    }

    /**
     * Takes orderings of str one at a time, stopping after totalNoToGet of them, and keeps the
     * leading lengt elements of each. Since len is at least 4 there are at least 24 orderings, so
     * eight entries are always available.
     */
    private List<List<String>> getAllCombinations(List<String> str , int totalNoToGet, int lengt) {
        // get the flattend list of permutation
        Collection<List<String>> permute = Collections2.permutations(str);
        List<List<String>> pairs = Lists.newArrayList();
        // pick only required No to generate
        int currentNo = 0;
        Iterator<List<String>> permutationsIterator = permute.iterator();
        while (permutationsIterator.hasNext() && currentNo < totalNoToGet) {
            // Only the first chunk of the partition is used; it is the first lengt digits of this
            // ordering.
            pairs.add(Lists.partition(permutationsIterator.next(), lengt).get(0));
            ++currentNo;
        }
        return pairs;
    }

    @Override
    public void onClick(View view) {
        if (view == btn_start) {

            btn_start.setVisibility(View.GONE);
            // getRandomItem must run after the candidates are replaced so st names an entry that
            // onFinish will place on a button.
            scollection = getAllCombinations(generateString(len), 8 , len-2);
            txtstring.setText(getRandomItem(scollection));
            startTimer(time);
        }
        if (view == b1) {

            // Any button whose text equals st is correct, and duplicates are common: four draws
            // from ten digits repeat a digit with chance 1 - 10*9*8*7/10^4, about 0.5, which can
            // make candidates equal.
            if (st.equals(b1.getText().toString().toUpperCase())) {
                actionOnSahi(b1);
            } else {
                actionOnGalat(b1);
            }
        }
        if (view == b2) {
            if (st.equals(b2.getText().toString().toUpperCase())) {
                actionOnSahi(b2);
            } else {
                actionOnGalat(b2);
            }
        }
        if (view == b3) {
            if (st.equals(b3.getText().toString().toUpperCase())) {
                actionOnSahi(b3);
            } else {
                actionOnGalat(b3);
            }
        }
        if (view == b4) {
            if (st.equals(b4.getText().toString().toUpperCase())) {
                actionOnSahi(b4);
            } else {
                actionOnGalat(b4);
            }
        }
        if (view == b5) {
            if (st.equals(b5.getText().toString().toUpperCase())) {
                actionOnSahi(b5);
            } else {
                actionOnGalat(b5);
            }
        }
        if (view == b6) {
            if (st.equals(b6.getText().toString().toUpperCase())) {
                actionOnSahi(b6);
            } else {
                actionOnGalat(b6);
            }
        }
        if (view == b7) {
            if (st.equals(b7.getText().toString().toUpperCase())) {
                actionOnSahi(b7);
            } else {
                actionOnGalat(b7);
            }
        }
        if (view == b8) {
            if (st.equals(b8.getText().toString().toUpperCase())) {
                actionOnSahi(b8);
            } else {
                actionOnGalat(b8);
            }
        }

        // Begins the next round using len and time as left by the last correct pick.
        if (view == btn_next) {
            btn_next.setVisibility(View.GONE);
            st = "";
            txtstring.setText("");
            scollection = getAllCombinations(generateString(len), 8 , len-2);
            txtstring.setVisibility(View.VISIBLE);
            txtstring.setText(getRandomItem(scollection));
            bottomtext.setText(getResources().getString(R.string.notice_mc));
            startTimer(time);

        }
        }

        /**
         * Disables just the pressed button and subtracts 2; the score may turn negative and is
         * shown unpadded.
         */
        private void actionOnGalat(Button b) {
            b.setText("X");
            b.setEnabled(false);
            b.setBackground(getResources().getDrawable(R.drawable.mybuttons_red));
            score = score - 2;
            txtscore.setText(score+"");
       }

        private void actionOnSahi(Button b){
            // Only len 4 to 13 can score, so at most ten rounds add points.
            if(len<14) {
                b.setBackground(getResources().getDrawable(R.drawable.mybttons_green));
               b.setEnabled(false);

               // Locks every answer button so a second pick in the same round cannot score; the
               // next countdown's onTick unlocks them.
               b1.setEnabled(false);
               b2.setEnabled(false);
              b3.setEnabled(false);
               b4.setEnabled(false);
               b5.setEnabled(false);
               b6.setEnabled(false);
               b7.setEnabled(false);
               b8.setEnabled(false);

               btncorrect.setVisibility(View.VISIBLE);
               btncorrect.playAnimation();
                   // Points equal len*(len+1)/2: 10 at len 4, then 15 bringing the score to 25,
                   // then 21 bringing it to 46.
                   score = score + (len * (len + 1) / 2);
                   len++;

                   // Later checks overwrite earlier ones, so the largest threshold passed wins: a
                   // score of 46 gives 6000 ms, 74 gives 9000 ms, and a score of 20 or less leaves
                   // time as it was.
                   if(score>20){
                       time = 4000;
                   }
                   if(score>30){
                       time = 5000;
                   }
                   if(score>40){
                       time = 6000;
                   }
                if(score>50){
                    time = 7000;
                }
                if(score>70){
                    time = 9000;
                }

                txtscore.setText(String.format("%02d", score));

                nextAction();

            }else{
                btn_next.setVisibility(View.INVISIBLE);
                // Read from the display as last set, with any padding 0, so this final correct
                // pick adds no points.
                String fscore= txtscore.getText().toString();
                Intent inten=new Intent(Challenges_memory_hard.this,Challenge_memory_score.class);
                inten.putExtra("fscore",fscore);
                // The level value 1 here differs from the 3 used by the other challenge screen
                // that opens Challenge_memory_score2.
                inten.putExtra("hardlevel",1);
                startActivity(inten);
                finish();

            }
        }

    private void nextAction() {
        // Waits 2000 ms so the success animation can play, then shows the next button and hides
        // the answer grid.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                btn_next.setVisibility(View.VISIBLE);
                btncorrect.setVisibility(View.GONE);
                anslayout.setVisibility(View.INVISIBLE);
            }
        }, 2000);

            }

    private String getRandomItem(List<List<String>> scollection) {

        // Uniform pick; also writes the joined digits into st.
        int randomIndex = new Random().nextInt(scollection.size());
        st = TextUtils.join("", scollection.get(randomIndex));
        return st;
    }

    private void startTimer(int p) {
        pbar.setProgress(100);
        // Counts down p milliseconds in 100 ms steps.
        timer = new CountDownTimer(p, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Remaining time divided by 30, so the default 3000 ms starts near 100.
                pbar.setProgress((int) (millisUntilFinished / 30));
                // Re-enabling and resetting the background on every tick clears the previous
                // round's marks before answers are shown.
                for (int i = 0; i < 8; i++) {
                    Button b = buttonArray[i];
                    b.setEnabled(true);
                    b.setBackground(getDrawable(R.drawable.backgroundscreen));

                }

            }

            @Override
            public void onFinish() {
                pbar.setProgress(0);
                timer.cancel();
                txtstring.setText("");
                txtstring.setVisibility(View.GONE);
                bottomtext.setText(getResources().getString(R.string.notice_mc1));

               anslayout.setVisibility(View.VISIBLE);

                    // The target lands on the button matching the index getRandomItem picked.
                    b1.setText(TextUtils.join("", scollection.get(0)));
                    b2.setText(TextUtils.join("", scollection.get(1)));
                    b3.setText(TextUtils.join("", scollection.get(2)));
                    b4.setText(TextUtils.join("", scollection.get(3)));
                    b5.setText(TextUtils.join("", scollection.get(4)));
                    b6.setText(TextUtils.join("", scollection.get(5)));
                    b7.setText(TextUtils.join("", scollection.get(6)));
                    b8.setText(TextUtils.join("", scollection.get(7)));

            }

        };
        timer.start();
    }

    private List<String> generateString(int size) {
        // Digits only: the ten-digit run 2 to 9, 1, 0 repeats six times, giving 60 characters
        // where each digit has chance 6/60, one in ten.
        String alpha = "234567891023456789102345678910" + "234567891023456789102345678910" ;
            char temp[]=new char[size];
            Random random = new Random();
             List<String> stringl=Lists.newArrayList();
            for (int i = 0; i <size; i++) {
                // Independent draws, so the same digit may be drawn more than once.
                temp[i] = alpha.charAt(random.nextInt(alpha.length()));
                String mystr=String.valueOf(temp[i]);
                stringl.add(mystr);
            }

        return stringl;

    }
}
