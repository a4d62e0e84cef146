/*
 * Runs a colour-sequence memory round: a sequence of distinct digits is flashed one colour at a
 * time on a single button, then six rows of coloured circles appear and the player taps the row
 * that matches. A start or next tap builds the digit set with generateString, takes six orderings
 * of it into scollection through getAllCombinations, and picks one with getRandomItem, which also
 * stores the answer in st. startTimer then plays the colours and, when it ends, paints the six
 * rows from scollection and copies them into st1 to st6, which onClick compares against st. A
 * correct row adds points, may lengthen the sequence and the display time, and schedules the next
 * round through nextAction; a wrong row costs points. Once the length reaches eight, the next
 * correct answer hands the score text to the score screen and closes this activity.
 */
package in.evlario.brain_gym;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.varunest.sparkbutton.SparkButton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Challenges_focus_stage1 extends AppCompatActivity implements View.OnClickListener {

    private TextView txtscore, bottomtext, txtlevel;
    Button txtstring;
    /**
     * Number of colours in the current sequence; starts at 2 and grows only in actionOnSahi. It
     * must stay within the eight cells of an answer row and the ten digits of the pool in
     * generateString.
     */
    private int len = 2;
    private int score = 0;
    /**
     * Milliseconds per two colours: startTimer runs for time * len / 2, so each colour gets time /
     * 2, e.g. 3000 gives 1500 ms per colour.
     */
    private int time = 3000;
    private Button btn_start, btn_next;
    private ProgressBar pbar;
    /**
     * st holds the sequence to remember; st1 to st6 hold the sequences painted on the six rows,
     * filled in when the timer finishes.
     */
    String st = "", st1 = "", st2 = "", st3 = "", st4 = "", st5 = "", st6 = "";
    CountDownTimer timer;
    /**
     * Orderings for the current round; entry k becomes row k+1, and the answer is drawn from this
     * same list, so at least one row always matches it.
     */
    List<List<String>> scollection = Lists.newArrayList();
    LinearLayout l1, l2, l3, l4, l5, l6;
    TextView l1t1, l1t2, l1t3, l1t4, l1t5, l1t6, l1t7, l1t8,
            l2t1, l2t2, l2t3, l2t4, l2t5, l2t6, l2t7, l2t8,
            l3t1, l3t2, l3t3, l3t4, l3t5, l3t6, l3t7, l3t8,
            l4t1, l4t2, l4t3, l4t4, l4t5, l4t6, l4t7, l4t8,
            l5t1, l5t2, l5t3, l5t4, l5t5, l5t6, l5t7, l5t8,
            l6t1, l6t2, l6t3, l6t4, l6t5, l6t6, l6t7, l6t8;
    /**
     * Cell views of each row in order, so cell j shows digit j of that row's sequence.
     */
    TextView textviewarray1[], textviewarray2[], textviewarray3[], textviewarray4[], textviewarray5[], textviewarray6[];
    LinearLayout layoutArray[];
    /**
     * Maps each digit 0 to 9 to a circle drawable; a sequence's digits are looked up here to
     * colour both the flashing button and the row cells.
     */
    Map<Integer, Drawable> colormap = new HashMap<>();
    CardView cardView;
    GridLayout anslayout;
    SparkButton btncorrect;
    /**
     * Counts down correct answers at the current length from three onward; when it is below 1 the
     * length grows and it resets to 3, so four correct answers are needed per length.
     */
    int level =3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenges_focus_stage1);
        btn_start = findViewById(R.id.btn_start);
        btn_start.setOnClickListener(this);
        btn_next = findViewById(R.id.btn_next);
        btn_next.setOnClickListener(this);
        btn_next.setVisibility(View.INVISIBLE);
        pbar = findViewById(R.id.progres);
        txtscore = findViewById(R.id.txt_scoreno);
        bottomtext = findViewById(R.id.bottomtext);
        txtlevel = findViewById(R.id.txt_level);
        pbar.setProgress(100);
        l1 = findViewById(R.id.l1);
        l1.setOnClickListener(this);
        l2 = findViewById(R.id.l2);
        l2.setOnClickListener(this);
        l3 = findViewById(R.id.l3);
        l3.setOnClickListener(this);
        l4 = findViewById(R.id.l4);
        l4.setOnClickListener(this);
        l5 = findViewById(R.id.l5);
        l5.setOnClickListener(this);
        l6 = findViewById(R.id.l6);
        l6.setOnClickListener(this);
        cardView = findViewById(R.id.card);
        txtstring = findViewById(R.id.b10);
        txtstring.setOnClickListener(this);
        anslayout = findViewById(R.id.anslay);
        btncorrect = findViewById(R.id.btn_correct);
        // Row order here matches the indices used when the timer resets the rows on each tick.
        layoutArray = new LinearLayout[]{l1, l2, l3, l4, l5, l6};

        l1t1 = findViewById(R.id.l1t1);
        l1t1.setOnClickListener(this);
        l1t2 = findViewById(R.id.l1t2);
        l1t2.setOnClickListener(this);
        l1t3 = findViewById(R.id.l1t3);
        l1t3.setOnClickListener(this);
        l1t4 = findViewById(R.id.l1t4);
        l1t4.setOnClickListener(this);
        l1t5 = findViewById(R.id.l1t5);
        l1t5.setOnClickListener(this);
        l1t6 = findViewById(R.id.l1t6);
        l1t6.setOnClickListener(this);
        l1t7 = findViewById(R.id.l1t7);
        l1t7.setOnClickListener(this);
        l1t8 = findViewById(R.id.l1t8);
        l1t8.setOnClickListener(this);

        l2t1 = findViewById(R.id.l2t1);
        l2t1.setOnClickListener(this);
        l2t2 = findViewById(R.id.l2t2);
        l2t2.setOnClickListener(this);
        l2t3 = findViewById(R.id.l2t3);
        l2t3.setOnClickListener(this);
        l2t4 = findViewById(R.id.l2t4);
        l2t4.setOnClickListener(this);
        l2t5 = findViewById(R.id.l2t5);
        l2t5.setOnClickListener(this);
        l2t6 = findViewById(R.id.l2t6);
        l2t6.setOnClickListener(this);
        l2t7 = findViewById(R.id.l2t7);
        l2t7.setOnClickListener(this);
        l2t8 = findViewById(R.id.l2t8);
        l2t8.setOnClickListener(this);

        l3t1 = findViewById(R.id.l3t1);
        l3t1.setOnClickListener(this);
        l3t2 = findViewById(R.id.l3t2);
        l3t2.setOnClickListener(this);
        l3t3 = findViewById(R.id.l3t3);
        l3t3.setOnClickListener(this);
        l3t4 = findViewById(R.id.l3t4);
        l3t4.setOnClickListener(this);
        l3t5 = findViewById(R.id.l3t5);
        l3t5.setOnClickListener(this);
        l3t6 = findViewById(R.id.l3t6);
        l3t6.setOnClickListener(this);
        l3t7 = findViewById(R.id.l3t7);
        l3t7.setOnClickListener(this);
        l3t8 = findViewById(R.id.l3t8);
        l3t8.setOnClickListener(this);

        l4t1 = findViewById(R.id.l4t1);
        l4t1.setOnClickListener(this);
        l4t2 = findViewById(R.id.l4t2);
        l4t2.setOnClickListener(this);
        l4t3 = findViewById(R.id.l4t3);
        l4t3.setOnClickListener(this);
        l4t4 = findViewById(R.id.l4t4);
        l4t4.setOnClickListener(this);
        l4t5 = findViewById(R.id.l4t5);
        l4t5.setOnClickListener(this);
        l4t6 = findViewById(R.id.l4t6);
        l4t6.setOnClickListener(this);
        l4t7 = findViewById(R.id.l4t7);
        l4t7.setOnClickListener(this);
        l4t8 = findViewById(R.id.l4t8);
        l4t8.setOnClickListener(this);

        l5t1 = findViewById(R.id.l5t1);
        l5t1.setOnClickListener(this);
        l5t2 = findViewById(R.id.l5t2);
        l5t2.setOnClickListener(this);
        l5t3 = findViewById(R.id.l5t3);
        l5t3.setOnClickListener(this);
        l5t4 = findViewById(R.id.l5t4);
        l5t4.setOnClickListener(this);
        l5t5 = findViewById(R.id.l5t5);
        l5t5.setOnClickListener(this);
        l5t6 = findViewById(R.id.l5t6);
        l5t6.setOnClickListener(this);
        l5t7 = findViewById(R.id.l5t7);
        l5t7.setOnClickListener(this);
        l5t8 = findViewById(R.id.l5t8);
        l5t8.setOnClickListener(this);

        l6t1 = findViewById(R.id.l6t1);
        l6t1.setOnClickListener(this);
        l6t2 = findViewById(R.id.l6t2);
        l6t2.setOnClickListener(this);
        l6t3 = findViewById(R.id.l6t3);
        l6t3.setOnClickListener(this);
        l6t4 = findViewById(R.id.l6t4);
        l6t4.setOnClickListener(this);
        l6t5 = findViewById(R.id.l6t5);
        l6t5.setOnClickListener(this);
        l6t6 = findViewById(R.id.l6t6);
        l6t6.setOnClickListener(this);
        l6t7 = findViewById(R.id.l6t7);
        l6t7.setOnClickListener(this);
        l6t8 = findViewById(R.id.l6t8);
        l6t8.setOnClickListener(this);
        // Cell arrays let onFinish paint a row by position instead of naming each cell.
        textviewarray1 = new TextView[]{l1t1, l1t2, l1t3, l1t4, l1t5, l1t6, l1t7, l1t8};
        textviewarray2 = new TextView[]{l2t1, l2t2, l2t3, l2t4, l2t5, l2t6, l2t7, l2t8};
        textviewarray3 = new TextView[]{l3t1, l3t2, l3t3, l3t4, l3t5, l3t6, l3t7, l3t8};
        textviewarray4 = new TextView[]{l4t1, l4t2, l4t3, l4t4, l4t5, l4t6, l4t7, l4t8};
        textviewarray5 = new TextView[]{l5t1, l5t2, l5t3, l5t4, l5t5, l5t6, l5t7, l5t8};
        textviewarray6 = new TextView[]{l6t1, l6t2, l6t3, l6t4, l6t5, l6t6, l6t7, l6t8};

        colormap.put(0, getResources().getDrawable(R.drawable.circle_lal));
        colormap.put(1, getResources().getDrawable(R.drawable.circle_hara));
        colormap.put(2, getResources().getDrawable(R.drawable.circle_peela));
        colormap.put(3, getResources().getDrawable(R.drawable.circle_kala));
        colormap.put(4, getResources().getDrawable(R.drawable.circle_neela));
        colormap.put(5, getResources().getDrawable(R.drawable.circle_voilet));
        colormap.put(6, getResources().getDrawable(R.drawable.circle_orange));
        colormap.put(7, getResources().getDrawable(R.drawable.circle_brawn));
        colormap.put(8, getResources().getDrawable(R.drawable.circle_gray));
        colormap.put(9, getResources().getDrawable(R.drawable.circle_pink));

        // Requests a banner ad into the focus1b view with a default request.
        AdView mAdView = findViewById(R.id.focus1b);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    // Short sequences have too few permutations, so they are repeated to fill six answer rows
    private List<List<String>> getAllCombinations(List<String> viset, int totalvisets, int len) {
        List<List<String>> lists = Lists.newArrayList();
        // Guava yields every ordering of viset, len! in all: 2 for two digits, 6 for three, 24 for
        // four.
        Collection<List<String>> permutation = (Collections2.permutations(viset));

        // With two digits there are only two orderings, so adding them three times gives exactly
        // six entries, e.g. [3,7], [7,3], [3,7], [7,3], [3,7], [7,3].
        if (len < 3) {
            lists.addAll(permutation);lists.addAll(permutation);lists.addAll(permutation);
        }
        else {
            // From three digits up, all orderings are copied into a list and the first six are
            // kept; three digits give exactly six. The six rows differ from one another because
            // generateString never repeats a digit.
            lists = new ArrayList<List<String>>(permutation).subList(0, totalvisets);
        }
        return lists;
    }

    @Override
    public void onClick(View view) {
        // Start is used once; later rounds come through btn_next, which repeats the same setup.
        if (view == btn_start) {
            btn_start.setVisibility(View.GONE);
            List<String> viset = generateString(len);
            int totalVisets = 6;
            scollection = getAllCombinations(viset, totalVisets, len);
            // getRandomItem also sets st, the answer the rows are checked against, so it must run
            // before any row can be tapped.
            txtstring.setText(getRandomItem(scollection));
            // The timer reads the digits back from the button text to choose each colour.
            startTimer(time, txtstring.getText(), len);
        }

        // Each row and each of its eight cells lead to the same check, so a tap anywhere on a row
        // answers with that row, while the row is enabled.
        if ((view == l1 || view == l1t1 || view == l1t2 || view == l1t3 || view == l1t4 || view == l1t5 || view == l1t6 || view == l1t7 || view == l1t8) && l1.isEnabled()) {
            // A matching row goes to actionOnSahi, any other to actionOnGalat; in two-digit rounds
            // three rows match, since each ordering appears three times.
            if (st.equals(st1)) {
                actionOnSahi(st1, l1);
            } else {
                actionOnGalat(st1, l1);
            }
        }
        if ((view == l2 || view == l2t1 || view == l2t2 || view == l2t3 || view == l2t4 || view == l2t5 || view == l2t6 || view == l2t7 || view == l2t8) && l2.isEnabled()) {
            if (st.equals(st2)) {
                actionOnSahi(st2, l2);
            } else {
                actionOnGalat(st2, l2);
            }
        }
        if ((view == l3 || view == l3t1 || view == l3t2 || view == l3t3 || view == l3t4 || view == l3t5 || view == l3t6 || view == l3t7 || view == l3t8) && l3.isEnabled()) {
            if (st.equals(st3)) {
                actionOnSahi(st3, l3);
            } else {
                actionOnGalat(st3, l3);
            }
        }
        if ((view == l4 || view == l4t1 || view == l4t2 || view == l4t3 || view == l4t4 || view == l4t5 || view == l4t6 || view == l4t7 || view == l4t8) && l4.isEnabled()) {
            if (st.equals(st4)) {
                actionOnSahi(st4, l4);
            } else {
                actionOnGalat(st4, l4);
            }
        }
        if ((view == l5 || view == l5t1 || view == l5t2 || view == l5t3 || view == l5t4 || view == l5t5 || view == l5t6 || view == l5t7 || view == l5t8) && l5.isEnabled()) {
            if (st.equals(st5)) {
                actionOnSahi(st5, l5);
            } else {
                actionOnGalat(st5, l5);
            }
        }
        if ((view == l6 || view == l6t1 || view == l6t2 || view == l6t3 || view == l6t4 || view == l6t5 || view == l6t6 || view == l6t7 || view == l6t8) && l6.isEnabled()) {
            if (st.equals(st6)) {
                actionOnSahi(st6, l6);
            } else {
                actionOnGalat(st6, l6);
            }
        }

        // Starts the next round with the len and time that actionOnSahi left behind.
        if (view == btn_next) {
            btn_next.setVisibility(View.GONE);
            st = "";
            txtstring.setText(st);
            List<String> viset = generateString(len);
            int totalVisets = 6;
            scollection = getAllCombinations(viset, totalVisets, len);
            txtstring.setVisibility(View.VISIBLE);
            txtstring.setText(getRandomItem(scollection));
            bottomtext.setText("Focus on sequence of colours");

            startTimer(time, txtstring.getText(), len);

        }
    }

    /**
     * Disables only the tapped row, so it cannot be charged twice while the other rows stay open;
     * each wrong tap costs 2, and the score may go below zero.
     */
    private void actionOnGalat(String str1, LinearLayout layout) {
        layout.setEnabled(false);
        layout.setBackground(getResources().getDrawable(R.drawable.mybuttons_red));
        score = score - 2;
        txtscore.setText(score + "");
    }

    private void actionOnSahi(String str1, LinearLayout layout) {
        // Below length 8 a correct answer scores and sets up the next round; at length 8 it ends
        // the game instead, without adding points for that answer.
        if (len < 8) {
            layout.setBackground(getResources().getDrawable(R.drawable.mybttons_green));
            layout.setEnabled(false);
            // All six rows are disabled so no further tap can score or cost points until the next
            // round's timer enables them again.
            l1.setEnabled(false);
            l2.setEnabled(false);
            l3.setEnabled(false);
            l4.setEnabled(false);
            l5.setEnabled(false);
            l6.setEnabled(false);
            btncorrect.setVisibility(View.VISIBLE);
            btncorrect.playAnimation();


            // Points are the triangular number of len: 3 for two colours, 6 for three, 10 for
            // four, 28 for seven.
            score = score + ((len * (len + 1)) / 2);
            // Length 2 advances after one correct answer; from 3 on the level countdown decides,
            // e.g. at len 3 with level 3 the answers take level to 2, 1 and 0, and the fourth
            // raises len to 4 and resets level to 3.
            if (len == 2) {
                len++;
            } else {
                if(level<1){
                    len ++;
                    level =3;
                }
                else {
                    level = level -1;
                }
            }
            // The checks run in order without else, so the highest threshold passed wins, e.g.
            // score 90 passes 40, 60 and 80 and leaves time at 6000. time is never lowered here,
            // so a later drop in score keeps the longer display.
            if (score > 40) {
                time = 4000;
            }
            if (score > 60) {
                time = 5000;
                txtlevel.setText("Level 2");
            }
            if (score > 80) {
                time = 6000;
            }
            if (score > 100) {
                time = 7000;
            }
            if (score > 140) {
                time = 9000;
                txtlevel.setText("level 3");
            }
            // Pads to two digits, e.g. 3 becomes "03". This text, not the int, is what the score
            // screen receives.
            txtscore.setText(String.format("%02d", score));
            nextAction();
        } else {
            // The score screen gets the score as its displayed text under scorefocusstage1, plus
            // hardlevel 1; finish removes this activity, so going back does not return to the
            // round.
            btn_next.setVisibility(View.INVISIBLE);
            String strscore1 = txtscore.getText().toString();
            Intent intent = new Intent(Challenges_focus_stage1.this, Challenges_focus_score_stage1.class);
            intent.putExtra("scorefocusstage1", strscore1);
            intent.putExtra("hardlevel",1);
            startActivity(intent);
            finish();
        }

    }

    private void nextAction() {
        // After 2000 ms on the main thread the spark animation and the answer grid are hidden and
        // the card and next button are shown; the rows stay disabled until the next timer starts.
        new Handler(Looper.getMainLooper())
                .postDelayed(() -> {
                    btn_next.setVisibility(View.VISIBLE);
                    cardView.setVisibility(View.VISIBLE);
                    btncorrect.setVisibility(View.GONE);
                    anslayout.setVisibility(View.INVISIBLE);
                    bottomtext.setText("Focus on sequence of colours");
                }, 2000);
    }


    private String getRandomItem(List<List<String>> itemList) {
        // Picks an index in [0, size), so the list must not be empty; getAllCombinations returns
        // six entries for every length it is called with here.
        List<String> i = itemList.get(new Random().nextInt(itemList.size()));
        // Joins the chosen ordering without separators, e.g. [4, 0, 9] becomes "409", and stores
        // it in st as the answer; the same string is returned for the button text.
        st = TextUtils.join("", i);
        return TextUtils.join("", i);
    }

    private void startTimer(int time, CharSequence text, int lenth) {
        pbar.setProgress(100);
        // Total duration is time * lenth / 2 ms with a tick every 100 ms, e.g. 3000 and 2 give
        // 3000 ms, while 4000 and 5 give 10000 ms.
        timer = new CountDownTimer(((time * lenth)) / 2, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each colour of the sequence is shown for half of the time slot
                for (int j = 0; j < lenth; j++) {
                    // Colour j shows while the remaining time lies in its window: with time 3000
                    // and two colours, digit 0 shows from 3000 to 1500 ms left and digit 1 from
                    // 1500 to 0. The bounds are strict, so a tick landing exactly on a boundary
                    // changes nothing.
                    if (millisUntilFinished < (time * (lenth - j) / 2) && millisUntilFinished > (time * (lenth - j - 1) / 2))
                        txtstring.setBackground(colormap.get(Character.getNumericValue(text.charAt(j))));
                }
                // Progress is remaining ms / 30, so a 3000 ms round starts at 100; longer rounds
                // start higher, e.g. 6000 ms gives 200.
                pbar.setProgress((int) (millisUntilFinished / 30));
                for (int i = 0; i < 6; i++) {
                    // Clears the red and green marks left on the rows by the previous round's
                    // answers, and lets every row answer again.
                    layoutArray[i].setBackgroundColor(getResources().getColor(R.color.white));
                    layoutArray[i].setEnabled(true);
                }
            }

            @Override
            public void onFinish() {
                pbar.setProgress(0);
                timer.cancel();
                txtstring.setText("");
                txtstring.setVisibility(View.GONE);
                cardView.setVisibility(View.GONE);
                bottomtext.setText("Click on correct sequence of colours");
                anslayout.setVisibility(View.VISIBLE);
                // Rows are filled in scollection order, so row k holds entry k-1; these strings
                // are what onClick compares with st.
                st1 = TextUtils.join("", scollection.get(0));
                st2 = TextUtils.join("", scollection.get(1));
                st3 = TextUtils.join("", scollection.get(2));
                st4 = TextUtils.join("", scollection.get(3));
                st5 = TextUtils.join("", scollection.get(4));
                st6 = TextUtils.join("", scollection.get(5));

                // Only the first len cells of each row are painted; cells past len keep whatever
                // background they already had.
                char[] buttext1 = st1.toCharArray();
                for (int j = 0; j < buttext1.length; j++) {
                    int r1 = Character.getNumericValue(buttext1[j]);
                    textviewarray1[j].setBackground(colormap.get(r1));

                }
                char[] buttext2 = st2.toCharArray();
                for (int j = 0; j < buttext2.length; j++) {
                    int r1 = Character.getNumericValue(buttext2[j]);
                    textviewarray2[j].setBackground(colormap.get(r1));

                }
                char[] buttext3 = st3.toCharArray();
                for (int j = 0; j < buttext3.length; j++) {
                    int r1 = Character.getNumericValue(buttext3[j]);
                    textviewarray3[j].setBackground(colormap.get(r1));

                }
                char[] buttext4 = st4.toCharArray();
                for (int j = 0; j < buttext4.length; j++) {
                    int r1 = Character.getNumericValue(buttext4[j]);
                    textviewarray4[j].setBackground(colormap.get(r1));

                }
                char[] buttext5 = st5.toCharArray();
                for (int j = 0; j < buttext5.length; j++) {
                    int r1 = Character.getNumericValue(buttext5[j]);
                    textviewarray5[j].setBackground(colormap.get(r1));

                }
                char[] buttext6 = st6.toCharArray();
                for (int j = 0; j < buttext6.length; j++) {
                    int r1 = Character.getNumericValue(buttext6[j]);
                    textviewarray6[j].setBackground(colormap.get(r1));

                }
            }
        };
        timer.start();
    }

    // Picks len distinct digits at random
    private List<String> generateString(int len) {
        // Each pick removes its digit from the pool, so the digits are distinct and len can be at
        // most 10, e.g. picking '5' leaves "012346789".
        String digitPool = "0123456789";
        Random random = new Random();
        List<String> digits = Lists.newArrayList();
        for (int i = 0; i < len; i++) {
            char pos = digitPool.charAt(random.nextInt(digitPool.length()));
            digits.add(String.valueOf(pos));
            // The chosen digit is first turned into a space and then the space is deleted, which
            // removes it; the pool holds each digit once, so only that one character goes.
            digitPool = digitPool.replace(pos, ' ');
            digitPool = digitPool.replace(" ", "");
        }
        return digits;
    }
}
