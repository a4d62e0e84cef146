/*
 * Runs a timed memory round: it draws len random characters, takes the first eight permutations
 * cut to len-2 characters, shows one at random until a countdown ends, then lays all eight on
 * answer buttons. A matching tap adds len*(len+1)/2 to the score, grows len, may lengthen the
 * countdown and after two seconds shows a Next button that starts a new round. A wrong tap costs 2
 * points and disables that button. Fields st and scollection hold the target text and the eight
 * options, shared by the timer and onClick. Once len has reached 14, the next matching tap sends
 * the score to Challenge_memory_score_stage4 and finishes.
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

public class Challenges_memory_stage4 extends AppCompatActivity implements View.OnClickListener{
     Button btn_start,btn_next,b1,b2,b3,b4,b5,b6,b7,b8,txtstring;
     GridLayout anslayout;

     private ProgressBar pbar;
     private TextView txtscore,bottomtext;
     CountDownTimer timer;
      /**
       * Number of characters drawn per round. It starts at 4 and grows by one per correct answer,
       * while the options show len-2 of them.
       */
      private int len=4;
     private int score=0;
     /**
      * Countdown length in milliseconds for showing the target; actionOnSahi raises it as the
      * score crosses thresholds.
      */
     private int time=3000;
     String st="";
    SparkButton btncorrect;
     List<List<String>> scollection = Lists.newArrayList();
    Button[] buttonArray;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenges_memory_stage4);

          btn_start=findViewById(R.id.btn_start);
          btn_start.setOnClickListener(Challenges_memory_stage4.this);
          btn_next=findViewById(R.id.btn_next);
          btn_next.setOnClickListener(Challenges_memory_stage4.this);
          btn_next.setVisibility(View.INVISIBLE);
          pbar = findViewById(R.id.progres);
          txtscore=findViewById(R.id.txt_scoreno);
          bottomtext=findViewById(R.id.bottomtext);
          pbar.setProgress(100);
          b1=findViewById(R.id.b1);
          b1.setOnClickListener(Challenges_memory_stage4.this);
        b2=findViewById(R.id.b2);
        b2.setOnClickListener(Challenges_memory_stage4.this);
        b3=findViewById(R.id.b3);
        b3.setOnClickListener(Challenges_memory_stage4.this);
        b4=findViewById(R.id.b4);
        b4.setOnClickListener(Challenges_memory_stage4.this);
        b5=findViewById(R.id.b5);
        b5.setOnClickListener(Challenges_memory_stage4.this);
        b6=findViewById(R.id.b6);
        b6.setOnClickListener(Challenges_memory_stage4.this);
        b7=findViewById(R.id.b7);
        b7.setOnClickListener(Challenges_memory_stage4.this);
        b8=findViewById(R.id.b8);
        b8.setOnClickListener(Challenges_memory_stage4.this);
        txtstring=findViewById(R.id.b10);
        txtstring.setOnClickListener(Challenges_memory_stage4.this);
        anslayout=findViewById(R.id.anslay);
        btncorrect=findViewById(R.id.btn_correct);

        buttonArray = new Button[8];
        buttonArray[0] = b1;
        buttonArray[1] = b2;
        buttonArray[2] = b3;
        buttonArray[3] = b4;
        buttonArray[4] = b5;
        buttonArray[5] = b6;
        buttonArray[6] = b7;
        buttonArray[7] = b8;
        AdView mAdview = findViewById(R.id.memorystage4b);
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        mAdview.loadAd(adRequest);
    }

    // Takes the first n permutations lazily and keeps the first len items of each
    private List<List<String>> getAllCombinations(List<String>input , int n,int len){
        // The iterator builds permutations lazily, so only the first n are ever made; len 4
        // already gives 24 and n is 8. Equal characters still count as separate positions, so
        // equal lists can appear.
        Collection<List<String>> combinations = Collections2.permutations(input);

        List<List<String>> upCombination = Lists.newArrayList();

        Iterator<List<String>> iterater = combinations.iterator();
        int i=0;
        while (iterater.hasNext()&&i<n){
            // Lists.partition splits into chunks of len items, and chunk 0 is the first len items.
            // Example: [A, 7, #, K] with len 2 yields [A, 7]. Permutations that differ only past
            // that prefix give equal option texts.
            upCombination.add((List<String>)(Lists.partition( iterater.next(),len).get(0)));
            i++;
        }
        return upCombination;
    }
    @Override
    public void onClick(View v) {
        if (v==btn_start){
            // Hidden as GONE, so this button starts only the first round; btn_next starts the
            // later ones.
            btn_start.setVisibility(View.GONE);
            scollection =getAllCombinations(generateString(len),8,len-2);
             txtstring.setText(getRandomItem(scollection));
             startTimer(time);

        }

        if (v==b1){
            // Every answer button follows this pattern: an exact match of the uppercased button
            // text with st takes the hit path, anything else the miss path.
            if (st.equals(b1.getText().toString().toUpperCase())) {
               actionOnSahi(b1);
            }else{
                actionOnGalat(b1);

            }
        }

        if (v==b2){
            if (st.equals(b2.getText().toString().toUpperCase())) {
                actionOnSahi(b2);

            }else{
                actionOnGalat(b2);
            }
        }
        if (v==b3){
            if (st.equals(b3.getText().toString().toUpperCase())) {
                actionOnSahi(b3);


            }else{
                actionOnGalat(b3);
            }
        }

        if (v==b4){
            if (st.equals(b4.getText().toString().toUpperCase())) {
                actionOnSahi(b4);

            }else{
                actionOnGalat(b4);
            }
        }

        if (v==b5){
            if (st.equals(b5.getText().toString().toUpperCase())) {
                actionOnSahi(b5);

            }else{
                actionOnGalat(b5);
            }
        }
        if (v==b6){
            if (st.equals(b6.getText().toString().toUpperCase())) {
                actionOnSahi(b6);


            }else{
                actionOnGalat(b6);
            }
        }

        if (v==b7){
            if (st.equals(b7.getText().toString().toUpperCase())) {
                actionOnSahi(b7);

            }else{
                actionOnGalat(b7);
            }
        }

        if (v==b8){
            if (st.equals(b8.getText().toString().toUpperCase())) {
                actionOnSahi(b8);

            }else{
                actionOnGalat(b8);
            }
        }

         if (v==btn_next){
            btn_next.setVisibility(View.GONE);
            st="";
             txtstring.setText("");
             scollection =getAllCombinations(generateString(len),8,len-2);
             txtstring.setVisibility(View.VISIBLE);
             txtstring.setText(getRandomItem(scollection));
             bottomtext.setText(getResources().getString(R.string.notice_mc));
             startTimer(time);
        }

    }

    /**
     * Marks the tapped button with X, disables it and takes 2 points, so the score can drop below
     * zero; this label is shown unpadded. The next countdown's onTick and onFinish restore the
     * button.
     */
    private void actionOnGalat(Button b1) {
        b1.setText("X");
        b1.setEnabled(false);

        b1.setBackground(getResources().getDrawable(R.drawable.mybuttons_red));
        score=score-2;
        txtscore.setText(score+"");

    }

    /**
     * While len is below 14, disables every answer button, plays the spark animation, adds
     * len*(len+1)/2 and grows len. Example: a hit at len 4 adds 10, and one at len 5 adds 15,
     * making 25.
     */
    private void actionOnSahi(Button b1) {


        if (len<14){
            b1.setBackground(getResources().getDrawable(R.drawable.mybttons_green));
            b1.setEnabled(false);
            // The parameter shadows the field b1, so this.b1 names the first answer button;
            // disabling all eight stops further taps this round.
            this.b1.setEnabled(false);
            this.b2.setEnabled(false);
            this.b3.setEnabled(false);
            this.b4.setEnabled(false);
            this.b5.setEnabled(false);
            this.b6.setEnabled(false);
            this.b7.setEnabled(false);
            this.b8.setEnabled(false);
            btncorrect.setVisibility(View.VISIBLE);
            btncorrect.playAnimation(); // Call this to trigger manual animation

             score=score+len*(len+1)/2;
             len++;

            // Checks run in order and the last true one wins. A score of 45 passes 20, 30 and 40,
            // so time ends at 6000. At 20 or below, none of them apply and time keeps its current
            // value.
            if (score>20){
                time=4000;
            }
            if (score>30){
                time=5000;
            }

            if (score>40){
                time=6000;
            }

            if (score>50){
                time=7000;
            }

            if (score>70){
                time=9000;
            }
            txtscore.setText(String.format("%02d", score));
            nextAction();


        }

        else {
            btn_next.setVisibility(View.INVISIBLE);
            // Passes the displayed text, including any padding "0", rather than the int.
            String finalscorestage4=txtscore.getText().toString();
            Intent in =new Intent(Challenges_memory_stage4.this,Challenge_memory_score_stage4.class);
            in.putExtra("fscorestage4",finalscorestage4);
            in.putExtra("hardlevel",4);
            startActivity(in);
            finish();
        }


    }

    private void nextAction() {
        // A Handler on the main looper runs the Runnable on the UI thread after 2000 ms. Only then
        // does it hide the spark button and answers and reveal Next.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                btn_next.setVisibility(View.VISIBLE);
                btncorrect.setVisibility(View.GONE);
                anslayout.setVisibility(View.INVISIBLE);
            }
        }, 2000); // 2000 milliseconds = 2 seconds
    }


    /**
     * Picks a uniform index and, as a side effect, stores the joined text in st as the target. An
     * empty list would make nextInt throw; callers pass eight options.
     */
    private String getRandomItem ( List<List<String>> list){
        Random random = new Random();
        int index = random.nextInt(list.size());


        st=TextUtils.join("", list.get(index));
        return  st;

    }

    private void startTimer(int millisinFuture) {

        pbar.setProgress(100);

        timer = new CountDownTimer(millisinFuture, 100) {

            public void onTick(long millisUntilFinished) {

                // Dividing by 30 maps a 3000 ms countdown onto 100 down to 0; longer countdowns
                // start above 100.
                pbar.setProgress((int) (millisUntilFinished/30));

                // Re-enabling all eight buttons and resetting their backgrounds on every tick
                // undoes the red, green and disabled state left from the previous round.
                for (int i = 0; i < 8; i++) {
                    Button b=buttonArray[i];
                    b.setEnabled(true);
                    b.setBackground(getDrawable(R.drawable.backgroundscreen2));
                }

            }

            public void onFinish() {
                pbar.setProgress(0);
                timer.cancel();
                txtstring.setText("");
                txtstring.setVisibility(View.GONE);
                bottomtext.setText(getResources().getString(R.string.notice_mc1));
                anslayout.setVisibility(View.VISIBLE);
               // Options go onto b1-b8 by index, so the target picked by getRandomItem sits on the
               // button with its index. This also replaces any X left by a miss.
               b1.setText(TextUtils.join("", scollection.get(0)));
               b2.setText(TextUtils.join("", scollection.get(1)));
               b3.setText(TextUtils.join("", scollection.get(2)));
               b4.setText(TextUtils.join("", scollection.get(3)));
               b5.setText(TextUtils.join("", scollection.get(4)));
               b6.setText(TextUtils.join("", scollection.get(5)));
               b7.setText(TextUtils.join("", scollection.get(6)));
               b8.setText(TextUtils.join("", scollection.get(7)));
            }

        }.start();
    }
    private List<String> generateString(int len) {
        String text = "ABCDEFGHJKLMNPQRSTUVWXYZ+-*&$#%1234567890ABCDEFGHJKLMNPQRSTUVWXYZ+-*&$#%1234567890ABCDEFGHJKLMNPQRSTUVWXYZ+-*&$#%0123456789ABCDEFGHJKLMNPQRSTUVWXYZ+-*&$#%1234567890";
        Random random = new Random();
        List<String> twords=Lists.newArrayList();
        for (int i = 0; i < len; i++)
        {
            twords.add(String.valueOf(text.charAt(random.nextInt(text.length()))));

        }
        return  twords;
    }

}
