/*
 * Runs a timed memory round: a random string is shown for a few seconds, then eight look-alike
 * candidates appear and the player taps the one that matches. A start or next tap draws fresh
 * letters, builds the candidates from their permutations, picks one as the target and starts the
 * countdown, whose finish fills the answer buttons. A correct tap adds points, lengthens the next
 * string and may extend the display time, while a wrong tap costs two points. After a correct tap
 * once the length has reached 14, the shown score text goes to the score screen and the activity
 * closes.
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

public class Challenges_memory extends AppCompatActivity implements View.OnClickListener {
    private Button btn_start;
    private Button btn_next ;
    private TextView txtscore;
    private ProgressBar pbar;
    Button b1, b2, b3, b4,b5,b6,b7,b8,txtstring,buttonArray[];
    GridLayout anslayout;
    CountDownTimer timer;
    SparkButton  btncorrect;

    private TextView bottomtext;
    /**
     * Letters drawn per round, of which each candidate keeps len-2; it starts at 4, so the first
     * target has 2 characters, and grows by one per correct pick.
     */
    private int len = 4;
    private int score =0;
    /**
     * Display time of the target in milliseconds; actionOnSahi only ever raises it, from score
     * thresholds.
     */
    private int time =3000;
    /**
     * Target of the current round, set by getRandomItem and compared against each tapped button's
     * text.
     */
    String st ="";
    /**
     * The eight candidates of the round; entry k fills the k-th answer button when the timer
     * finishes, and the target is drawn from this list.
     */
    List<List<String>> scollection = Lists.newArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenges_memory);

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
        b5=findViewById(R.id.b5);
        b5.setOnClickListener(this);
        b6=findViewById(R.id.b6);
        b6.setOnClickListener(this);
        b7=findViewById(R.id.b7);
        b7.setOnClickListener(this);
        b8=findViewById(R.id.b8);
        b8.setOnClickListener(this);
        txtstring=findViewById(R.id.b10);
        txtstring.setOnClickListener(this);
        anslayout=findViewById(R.id.anslay);
        btncorrect=findViewById(R.id.btn_correct);

        // startTimer loops over the first eight entries of this array to re-enable and restyle the
        // answer buttons.
        buttonArray = new Button[]{b1, b2, b3, b4, b5,b6,b7,b8};

        MobileAds.initialize(this, initializationStatus -> {});
        AdView ads1=findViewById(R.id.memoryb);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        ads1.loadAd(adRequest1);
    }

    /**
     * Walks Guava's lazily built permutations of array and keeps the first length elements of each
     * of the first num. Permutations are positional, so a letter drawn twice yields repeated
     * candidates, e.g. letters A,A,B,C give the prefix "AA" more than once. All eight buttons get
     * text only if len! is at least num, which holds from len 4 (24 permutations); length must be
     * positive or Lists.partition throws.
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
            // getRandomItem must run before the timer finishes because it sets st, the answer
            // every button tap is checked against.
            scollection = getAllCombinations(generateString(len), 8, len-2);
            txtstring.setText(getRandomItem(scollection));
            startTimer(time);
        }

        if(v==b1)
        {
            // The check is by shown text, uppercased, so every button carrying the same text as st
            // counts as correct.
            if(st.equals(b1.getText().toString().toUpperCase())){
                actionOnSahi(b1);
            }else{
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
        if(v==b5)
        {
            if (st.equals(b5.getText().toString().toUpperCase())) {
                actionOnSahi(b5);
            } else {
                actionOnGalat(b5);
            }
        }
        if(v==b6)
        {
            if (st.equals(b6.getText().toString().toUpperCase())) {
                actionOnSahi(b6);
            } else {
                actionOnGalat(b6);
            }
        }
        if(v==b7)
        {
            if (st.equals(b7.getText().toString().toUpperCase())) {
                actionOnSahi(b7);
            } else {
                actionOnGalat(b7);
            }
        }
        if(v==b8)
        {
            if (st.equals(b8.getText().toString().toUpperCase())) {
                actionOnSahi(b8);
            } else {
                actionOnGalat(b8);
            }
        }
        if(v==btn_next)
        {
            btn_next.setVisibility(View.GONE);
            // Clears the old target before a new one is drawn; len keeps the value raised by the
            // last correct pick.
            st ="";
            txtstring.setText("");
            scollection = getAllCombinations(generateString(len), 8, len-2);
            txtstring.setVisibility(View.VISIBLE);
            txtstring.setText(getRandomItem(scollection));
            bottomtext.setText(getResources().getString(R.string.notice_mc));
            startTimer(time);
        }
    }

    private void actionOnGalat(Button bb)
    {
        // Only the tapped button is disabled, so the player can keep trying other candidates,
        // losing two points on each miss.
        bb .setText("X");
        bb.setEnabled(false);

        bb.setBackground(getResources().getDrawable(R.drawable.mybuttons_red));
        score = score-2;
        txtscore.setText(score+"");

    }

    private void actionOnSahi(Button bb)
    {
        // Because len rises below, rounds with len 4 to 13 are scored; a correct pick in the round
        // with len 14 ends the game without adding points.
        if(len < 14 )
        {
            bb.setBackground(getResources().getDrawable(R.drawable.mybttons_green));
            bb.setEnabled(false);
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
            // Adds the triangular number of len: len 4 gives 4*5/2 = 10 and len 13 gives 91, so
            // ten rounds each solved at the first tap total 445.
            score= (score+(((len+1)*len)/2));
            len=len+1;


            // The checks run in order and the last true one wins, e.g. score 45 passes 20, 30 and
            // 40 and leaves time at 6000; a later drop in score never lowers it.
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

            // After a correct pick the text is zero-padded ("05"), after a wrong one it is not.
            // This text is what the score screen receives.
            txtscore.setText(String.format("%02d", score));
            nextAction();
        }
        else{
            btn_next.setVisibility(View.INVISIBLE);
            String sccore1 = txtscore.getText().toString();
            Intent intent = new Intent(Challenges_memory.this, Challenge_memory_score1.class);
            intent.putExtra("fscore1",sccore1);
            int hardlevel =2;
            intent.putExtra("hardlevel",hardlevel);
            startActivity(intent);
            finish();
        }
    }

    private void nextAction() {

        // Waits two seconds so the green button and animation stay visible, then hides the answers
        // and shows the next button, which starts the following round.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                btn_next.setVisibility(View.VISIBLE);
                btncorrect.setVisibility(View.GONE);
                anslayout.setVisibility(View.INVISIBLE);
            }
        }, 2000);
    }

    /**
     * Picks a uniform index, joins that candidate's letters with no separator into st and returns
     * it for display; onFinish must join button text the same way or no tap could match.
     */
    private String getRandomItem(List<List<String>> list) {
        Random r = new Random();
        int i1 = r.nextInt(list.size());

        List<String> myarraynew = list.get(i1);
        st = TextUtils.join("", myarraynew);
        return st;
    }


    private void startTimer(int value) {
        pbar.setProgress(100);
        // Ticks every 100 ms until value milliseconds have passed.
        timer =new CountDownTimer(value,100) {

            @Override
            public void onTick(long millisUntilFinished) {

                // Progress falls from value/30 toward 0; for 3000 ms it starts at 100 and drops by
                // about 3 per tick.
                pbar.setProgress((int)( millisUntilFinished /30));
                // Repeated on every tick, this undoes the previous round's red, green and disabled
                // state on all eight buttons.
                for(int i=0; i < 8; i++)
                {
                    Button btn = buttonArray[i];
                    btn.setEnabled(true);
                    btn.setBackground(getDrawable(R.drawable.backgroundscreen1));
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

    /**
     * Draws len characters independently, so repeats are possible, each stored as a one-letter
     * string.
     */
    private List<String> generateString(int len) {
        String STRING_CHAR = "ABCDEFGHJKLMNPQRSTUVWXYZABCDEFGHJKLMNPQRSTUVWXYZABCDEFGHJKLMNPQRSTUVWXYZABCDEFGHJKLMNPQRSTUVWXYZ";
        Random random = new Random();
        List<String> sequenceArray = Lists.newArrayList();
        for (int i = 0; i < len; i++) {
            sequenceArray.add(String.valueOf(STRING_CHAR.charAt(random.nextInt(STRING_CHAR.length()))));

        }
        return sequenceArray;
    }
}
