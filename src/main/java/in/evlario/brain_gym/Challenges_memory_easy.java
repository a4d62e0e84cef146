/*
 * Runs the word version of the timed memory round: a short sequence of words is shown, then four
 * candidate sequences appear and the player taps the matching one. Start and next taps draw
 * distinct words, build candidates from their permutations, pick a target and start the countdown,
 * whose finish fills the four buttons. Correct taps score and lengthen the next round, wrong taps
 * cost two points, and a correct tap once the length reaches 12 passes the shown score text to the
 * child score screen and closes the activity.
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
import com.google.android.gms.ads.MobileAds;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.varunest.sparkbutton.SparkButton;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class Challenges_memory_easy extends AppCompatActivity implements View.OnClickListener {

    private Button btn_start;
    private Button btn_next ;
    private TextView txtscore;
    private ProgressBar pbar;
    Button b1, b2, b3, b4,buttonArray[],txtstring;
    GridLayout anslayout;
    CountDownTimer timer;
    SparkButton  btncorrect;

    private TextView bottomtext;
    /**
     * Words drawn per round, of which each candidate keeps len-2, so the first round shows single
     * words.
     */
    private int len = 3;
    private int score =0;
    private int time =3000;
    String st ="";
    /**
     * The four candidates of the round; entry k fills the k-th answer button when the timer
     * finishes, and the target is drawn from this list.
     */
    List<List<String>> scollection = Lists.newArrayList();
    /**
     * Word pool shared by all generateString calls; it is refilled by appending and never cleared.
     */
    List<String> inputdata = Lists.newArrayList();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenges_memory_easy);

        btn_start=findViewById(R.id.btn_start);
        btn_start.setOnClickListener(this);
        btn_next=findViewById(R.id.btn_next);
        btn_next.setOnClickListener(this);
        btn_next.setVisibility(View.INVISIBLE);
        pbar = findViewById(R.id.progres);
        txtscore = findViewById(R.id.txt_scoreno);
        bottomtext =findViewById(R.id.bottomtext);
        pbar.setProgress(100);

        b1=findViewById(R.id.b1);
        b1.setOnClickListener(this);
        b2=findViewById(R.id.b2);
        b2.setOnClickListener(this);
        b3=findViewById(R.id.b3);
        b3.setOnClickListener(this);
        b4=findViewById(R.id.b4);
        b4.setOnClickListener(this);
        txtstring=findViewById(R.id.b10);
        txtstring.setOnClickListener(this);
        anslayout=findViewById(R.id.anslay);
        btncorrect=findViewById(R.id.btn_correct);

        // startTimer loops over the first four entries of this array to re-enable and restyle the
        // answer buttons.
        buttonArray = new Button[]{b1, b2, b3, b4};

        MobileAds.initialize(this, initializationStatus -> {});
        AdView ads2= findViewById(R.id.memoryeasyb);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        ads2.loadAd(adRequest1);
    }

    /**
     * Keeps the first length words of each of the first num permutations. With len 3 there are
     * only three possible first words for four candidates, so at least two buttons show the same
     * word.
     */
    private List<List<String>> getAllCombinations(List<String> array, int num, int length) {
        // Get all permutations
        Collection<List<String>> permutations = Collections2.permutations(array);

        List<List<String>> filtered = Lists.newArrayList();

        Iterator<List<String>> iter = permutations.iterator();
        int i = 0;
        while (iter.hasNext() && i < num) { // take at most num permutations
            List<String> current = iter.next();
            filtered.add(Lists.partition(current, length).get(0)); // keep only the first "length" elements of the permutation
            i++;
        }
        return filtered;
    }
    @Override
    public void onClick(View v) {
        if(v==btn_start){
            btn_start.setVisibility(View.GONE);
            // Four candidates need len! of at least 4, which holds from len 3 (6 permutations).
            scollection = getAllCombinations(generateString(len), 4, len-2);
            txtstring.setText(getRandomItem(scollection));
            startTimer(time);
        }

        if(v==b1)
        {
            // Button text and st are both joined with ", ", so a two-word candidate reads "CAT,
            // DOG" on the button and in st alike.
            if(st.equals(b1.getText().toString().toUpperCase())){
                actionOnSahi(b1);
            }else {
                actionOnGalat(b1);
            }
        }
        if(v==b2)
        {
            if (st.equals(b2.getText().toString().toUpperCase())) {
                actionOnSahi(b2);
            } else {
                actionOnGalat(b2);
            }
        }
        if(v==b3)
        {
            if (st.equals(b3.getText().toString().toUpperCase())) {
                actionOnSahi(b3);
            } else {
                actionOnGalat(b3);

            }
        }
        if(v == b4)
        {
            if (st.equals(b4.getText().toString().toUpperCase())) {
                actionOnSahi(b4);
            } else {
                actionOnGalat(b4);
            }
        }

        if(v==btn_next)
        {
            btn_next.setVisibility(View.GONE);
            st ="";
            txtstring.setText("");
            scollection = getAllCombinations(generateString(len), 4, len-2);
            txtstring.setVisibility(View.VISIBLE);
            txtstring.setText(getRandomItem(scollection));
            bottomtext.setText(getResources().getString(R.string.notice_mc));
            startTimer(time);
        }
    }


    private void actionOnGalat(Button bb)
    {
        bb .setText("X");
        bb.setEnabled(false);
        bb.setBackground(getResources().getDrawable(R.drawable.mybuttons_red));
        // Only the tapped button is disabled, so further wrong taps in the same round each cost
        // two more points.
        score = score-2;
        txtscore.setText(score+"");

    }

    private void actionOnSahi(Button bb)
    {
        // Rounds with len 3 to 11 are scored; a correct pick in the round with len 12 ends the
        // game without adding points.
        if(len < 12 )
        {
            bb.setBackground(getResources().getDrawable(R.drawable.mybttons_green));
            bb.setEnabled(false);
            b1.setEnabled(false);
            b2.setEnabled(false);
            b3.setEnabled(false);
            b4.setEnabled(false);

            btncorrect.setVisibility(View.VISIBLE);
            btncorrect.playAnimation();
            // Adds the triangular number of len: len 3 gives 6 and len 11 gives 66, so nine rounds
            // each solved at the first tap total 282.
            score= (score+(((len+1)*len)/2));
            len=len+1;


            // The checks run in order and the last true one wins, e.g. score 75 passes all five
            // and sets 9000; time is never lowered.
            if(score > 20)
            {
                time =4000;
            }
            if(score > 30)
            {
                time =5000;
            }
            if(score > 40)
            {
                time =6000;
            }
            if(score > 50)
            {
                time =7000;
            }
            if(score > 70)
            {
                time =9000;
            }

            txtscore.setText(String.format("%02d", score));
            nextAction();

        }
        else{
            btn_next.setVisibility(View.INVISIBLE);
            // Reads the shown text, so it is zero-padded only if the last score change came from a
            // correct pick.
            String fscore1c = txtscore.getText().toString();
            Intent intent = new Intent(Challenges_memory_easy.this, Challenge_memory_score_child.class);
            intent.putExtra("fscorechild",fscore1c);
            int hardlevel =1;
            intent.putExtra("hardlevel",hardlevel);
            startActivity(intent);
            finish();
        }

    }
    private void nextAction() {

        // Two seconds keep the green button and animation visible before the answers hide and the
        // next button appears.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                btn_next.setVisibility(View.VISIBLE);
                btncorrect.setVisibility(View.GONE);
                anslayout.setVisibility(View.INVISIBLE);
            }
        }, 2000);
    }
    private String getRandomItem(List<List<String>> list) {
        Random r = new Random();
        int i1 = r.nextInt(list.size());

        List<String> myarraynew = list.get(i1);
        // Joins with ", " to match onFinish, so the target equals exactly one candidate's button
        // text.
        st = TextUtils.join(", ", myarraynew);
        return st;
    }
    private void startTimer(int value) {
        pbar.setProgress(100);
        timer =new CountDownTimer(value,100) {

            @Override
            public void onTick(long millisUntilFinished) {

                // Progress falls from value/30 toward 0; for 3000 ms it starts at 100.
                pbar.setProgress((int)( millisUntilFinished /30));

                // Repeated on every tick, this undoes the previous round's red, green and disabled
                // state on all four buttons.
                for(int i=0; i < 4; i++)
                {
                    Button btn = buttonArray[i];
                    btn.setEnabled(true);
                    btn.setBackground(getDrawable(R.drawable.backgroundscreenchild));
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
                // Buttons get the candidates in list order, so the target lands on whichever
                // button matches its random index.
                b1.setText(TextUtils.join(", ", scollection.get(0)));
                b2.setText(TextUtils.join(", ", scollection.get(1)));
                b3.setText(TextUtils.join(", ", scollection.get(2)));
                b4.setText(TextUtils.join(", ", scollection.get(3)));

            }
        }.start();
    }
    /**
     * Each call appends all 26 words again, so words left over from earlier calls gain extra
     * copies and become likelier picks.
     */
    private List<String> generateString(int len) {
        inputdata.add("SUN");
        inputdata.add("CAT");
        inputdata.add("MANGO");
        inputdata.add("APPLE");
        inputdata.add("BOY");
        inputdata.add("DOG");
        inputdata.add("EAR");
        inputdata.add("FIVE");
        inputdata.add("GIRL");
        inputdata.add("BOOK");
        inputdata.add("DAY");
        inputdata.add("GOD");
        inputdata.add("COLD");
        inputdata.add("MOBILE");
        inputdata.add("EYES");
        inputdata.add("NOSE");
        inputdata.add("HAIR");
        inputdata.add("TOYS");
        inputdata.add("PENCIL");
        inputdata.add("COPY");
        inputdata.add("TIME");
        inputdata.add("GAME");
        inputdata.add("TV");
        inputdata.add("PIZZA");
        inputdata.add("MILK");
        inputdata.add("CHAIR");

        Random random = new Random();
        List<String> sequenceArray = Lists.newArrayList();
        for (int i = 0; i < len; i++) {
            sequenceArray.add(String.valueOf(inputdata.get(random.nextInt(inputdata.size()))));
            // drop chosen words so they are not picked again
            inputdata.removeAll(sequenceArray);
        }
        return sequenceArray;
    }
}
