/*
 * Runs a timed true-or-false arithmetic quiz. Each question shows an equation whose stated result
 * is either the real value or slightly off, and the player taps sahi if it holds and galat if it
 * does not. onCreate reads the mode saved by Choose_mode and wires the views. onStart builds the
 * first question and starts a per-question CountDownTimer, and onClick compares the shown result
 * with jawab, the true value stored by whichever generator built the question. A right judgement
 * adds points, picks the next generator from the new score and restarts the timer; a wrong
 * judgement, a timeout or an exception while advancing sends the score as text to
 * Challenge_time_score and closes this screen.
 */
package in.evlario.brain_gym;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.varunest.sparkbutton.SparkButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Challenges_time extends AppCompatActivity implements View.OnClickListener {
    /**
     * jawab holds the true result of the question on screen. Every loadGame* method overwrites it,
     * and onClick compares the number after '=' against it.
     */
    int jawab,swalnumber;
    private AdView timebanner;
    /**
     * 1 selects the child question set and 7000 ms per question; any other stored value uses the
     * grown-up set. It is read only in onCreate, so it stays fixed for the life of this screen.
     */
    int mode=0;
    private TextView sawal,stage_to_show,level,stage,txtscore,score;
    private ProgressBar pbar;
    SparkButton sahi,galat;
    CountDownTimer timer;
    int randomValue,randomValue1,randomValue2;
    List<String> questions,qschild;
    List<Boolean> answers,aschild;
    /**
     * Milliseconds per question: 60*60 = 3600 ms for grown-ups, and onStart replaces it with 7000
     * in child mode. One timer object is restarted for each question, so every question gets the
     * full amount.
     */
    int timertime=60*60;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenges_time);

        // The user preferences file is shared with Choose_mode, which writes mode, and with
        // MainActivity, which keeps the language there.
        SharedPreferences sp = getSharedPreferences("user",MODE_PRIVATE);
        mode = sp.getInt("mode",0);

        score= findViewById(R.id.score);
        txtscore= findViewById(R.id.txt_score);
        level= findViewById(R.id.txt_level);
        stage= findViewById(R.id.level);
        sawal = findViewById(R.id.txt_sawal);
        stage_to_show = findViewById(R.id.level_toshow);
        sahi=findViewById(R.id.btn_correct);
        galat=findViewById(R.id.btn_incorrect);
        pbar=findViewById(R.id.progres);
        sahi.setOnClickListener(this);
        galat.setOnClickListener(this);
        questions=new ArrayList<>();
        answers=new ArrayList<>();
        qschild=new ArrayList<>();
        aschild=new ArrayList<>();

        // Fills the bar before the first tick arrives.
        pbar.setProgress(100);
        //####### Banner

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });


        // The banner request goes out right after initialize is called; it does not wait for the
        // empty completion listener.
        timebanner= findViewById(R.id.timeb);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        timebanner.loadAd(adRequest2);

    }


    @Override
    public void onStart() {
        super.onStart();
        // Child mode starts at difficulty 4, so n1 is 0..3 and n2 is 0..3 above it. Grown-up mode
        // calls loadGame(5), which gives an n3 of 1..5.
        if(mode==1) {
            sawal.setText(loadGameChild(4));
            timertime = 7000;
        }else {

            sawal.setText(loadGame(5));
        }
        // startTimer only builds the timer, so start is called separately once the question and
        // counters are on screen.
        startTimer(timertime);
        swalnumber=1;
        // Score and stage go back to 0 and 1 on every onStart, so coming back after onStop begins
        // a new game.
        score.setText(String.valueOf(0));
        stage_to_show.setText(String.valueOf(1));
        timer.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // onStart builds a new timer and a new round, so the old one must not finish in between.
        timer.cancel();
    }





    /**
     * Builds an addition or subtraction with the larger operand first. n1 is 0..difficulty-1 and
     * n2 is n1 plus another 0..difficulty-1, so n2 - n1 is never negative. With difficulty 4, n1 =
     * 2 and a draw of 3 give n2 = 5, and minus gives jawab 3.
     */
    private String loadGameChild(final int difficulty){
        //the operations we will support
        String[] operators = {"+", "-"};
        Random random = new Random();
        int n1 =  random.nextInt(difficulty);
        int n2 = random.nextInt(difficulty)+n1;
        int o1 = random.nextInt(2);
        String operator = operators[o1];

        jawab = evaluateValue(n2, n1, operator);
        // shown result is either correct or off by one
        int s3 = jawab;
        // Two of the four offsets are zero, so on average half the shown results are true.
        int[] op = {-1,0, 1, 0};
        int g = random.nextInt(4);
        s3 += op[g];


        return n2 +" "+operator+" "+n1+" = "+s3 ;

    }






    /**
     * Same scheme as loadGameChild, but it can also draw multiplication; it is used once the child
     * score reaches 300. Random.nextInt needs a bound of at least 1, and callers pass stage minus
     * 5, which is 6 when the score first passes 300 (stage 11 takes it from 285 to 363).
     */
    private String loadGameChild1(int difficulty){
        //the operations we will support
        String[] operators = {"+", "-","X"};
        Random random = new Random();
        int n1 =  random.nextInt(difficulty);
        int n2 = random.nextInt(difficulty)+n1;
        int o1 = random.nextInt(3);
        String operator = operators[o1];

        jawab = evaluateValue(n2, n1, operator);

        int s3 = jawab;
        int[] op = {-1,0, 1, 0};
        int g = random.nextInt(4);
        s3 += op[g];


        return n2 +" "+operator+" "+n1+" = "+s3 ;



    }

    /**
     * Grown-up single-operator question. n3 falls in difficulty-4 .. 2*difficulty-5, and n2 is n3
     * plus 0..difficulty-1. With difficulty 7, used after the first right answer, n3 is 3..9 and
     * n2 is 3..15.
     */
    private String loadGame(int difficulty){
        //the operations we will support
        String[] operators = {"+", "-","X"};
        int[] op = {-2,0,-1,0,1,0,2,0};
        Random random = new Random();
        int n3 =  random.nextInt(difficulty)+difficulty-4;
        int n2 = n3+ random.nextInt(difficulty);
        random.nextInt(difficulty);
        int o1 = random.nextInt(3);
        String operator = operators[o1];

        jawab = evaluateValue(n2, n3,operator);

        int s3 = jawab;
        // Four of the eight offsets are zero, so half the shown results are true and the rest are
        // off by 1 or 2.
        int g = random.nextInt(8);
        s3 += op[g];


        // negative operands after a minus are shown in brackets
        if(operator=="-" && n3<0) {
            return n2 + " " + operator + " (" + n3 + ") = " + s3;
        }
        else
            return n2 +" "+operator+" "+n3+" = "+s3 ;


    }
// For Medium



    private String loadGame1(int difficulty) {
        //the operations we will support
        String[] operators = {"+", "-", "X"};
        // Medium questions chain three operands, each no smaller than the next: n3 is drawn as in
        // loadGame, then n2 = n3 + 0..difficulty-1 and n1 = n2 + 0..difficulty-1. It is called
        // with stage minus 10 for scores 500..999, first at stage 13 with difficulty 3, where n3
        // is -1..1 and negatives can appear.
        int[] op = {-3, 0, -2, 0, -1, 0, 1, 0, 2, 0,3,0};
        Random random = new Random();
        int n3 = random.nextInt(difficulty) + difficulty - 4;
        int n2 = n3 + random.nextInt(difficulty);
        int n1 = n2 + random.nextInt(difficulty);
        int o1 = random.nextInt(3);
        int o2 = random.nextInt(3);
        String operator = operators[o1];
        String operator2 = operators[o2];

        jawab = evaluateValue1(n1, n2, n3, operator, operator2);

        int s3 = jawab;
        // Offsets run from -3 to +3 and six of the twelve are zero, so half the shown results are
        // true.
        int g = random.nextInt(12);
        s3 += op[g];


        // A negative operand after a minus is printed in brackets, such as (-1). onClick parses
        // only the text after '=', so the brackets do not affect checking.
        if(operator=="-" && n2<0) {
            return n1 + " " + operator + " (" + n2 + ") " + operator2 + " " + n3 + " = " + s3;
        }
        else if(operator2=="-" && n3<0) {
            return n1 + " " + operator + " " + n2 + " " + operator2 + " (" + n3 + ") = " + s3;
        }
        else
            return n1 + " " + operator + " " + n2 + " " + operator2 + " " + n3 + " = " + s3;

    }
// special for pro
    private String loadGame2(int difficulty) {
        //the operations we will support
        String[] operators = {"+", "-", "X"};
        // Pro questions are used from a score of 1000, always with difficulty 10. n4 is 6..15, n2
        // and n3 are each n4 plus 0..9, and n1 is n2 plus 0..9. The largest product, 33 X 24 X 24
        // X 15 = 285120, fits easily in an int. Offsets run from -4 to +4, and half of them are
        // zero.
        int[] op = {-4, 0, -3, 0, -2, 0, -1, 0, 1, 0, 2, 0, 3, 0, 4, 0};
        Random random = new Random();
        int n4 = random.nextInt(difficulty) + difficulty - 4;
        int n3 = n4 + random.nextInt(difficulty);
        int n2 = n4 + random.nextInt(difficulty);
        int n1 = n2 + random.nextInt(difficulty);
        int o1 = random.nextInt(3);
        int o2 = random.nextInt(3);
        int o3 = random.nextInt(3);
        String operator = operators[o1];
        String operator2 = operators[o2];
        String operator3 = operators[o3];

        jawab = evaluateValue2(n1, n2, n3, n4, operator, operator2, operator3);

        int s4 = jawab;
        int g = random.nextInt(16);
        s4 += op[g];


        if (operator == "-" && n2 < 0) {
            return n1 + " " + operator + " (" + n2 + ") " + operator2 +" "+ n3 + " "+ operator3 +" "+ n4 +" = "+s4 ;
        } else if (operator2 == "-" && n3 < 0) {
            return n1 + " " + operator  +" "+ n2 +" "+ operator2 + " (" +n3 +") "+ operator3 + " " + n4 + " = " + s4;
        }
        else if (operator3 == "-" && n4 < 0) {
            return n1 + " " + operator + " " + n2 + " " + operator2 + " " + n3 + " " + operator3 + " (" + n4 + ") = " + s4;
        } else {
            return n1 + " " + operator + " " + n2 + " " + operator2 + " " + n3 + " " + operator3 + " " + n4 + " = " + s4;
        }
    }

    /**
     * Operators are compared with ==, which matches here because callers pass elements of literal
     * arrays and Java interns equal string literals. Any other string reaches the multiplication
     * branch. Callers pass the larger operand first, such as (n2, n1).
     */
    private int evaluateValue(int n1, int n2, String operator) {
        int total = 0;
        if (operator == "+") {
            total = n1 + n2;
        } else if (operator == "-") {
            total = n1 - n2;
        } else {
            total = n1 * n2;
        }

        return total;
    }
    /**
     * Covers the nine operator pairs. Each formula is written as a Java expression, so
     * multiplication binds before + and -: + then X gives n1 + n2*n3, for example 2 + 3 X 4 = 14.
     * With operators from the literal array, the final else is reached only by X then X.
     */
    private int evaluateValue1(int n1, int n2,int n3, String operator,String operator2) {
        int total = 0;
        if (operator == "+" && operator2=="+") {
            total = n1 + n2+n3;
        } else if (operator == "+" && operator2=="-"){
            total = n1 + n2-n3;
        } else if (operator == "-" && operator2=="+"){
            total = n1 - n2+n3;
        } else if (operator == "-" && operator2=="-"){
            total = n1 - n2-n3;
        } else if (operator == "X" && operator2=="+"){
            total = n1 * n2+n3;
        } else if (operator == "X" && operator2=="-"){
            total = n1 * n2-n3;
        } else if (operator == "+" && operator2=="X"){
            total = n1 + n2*n3;
        } else if (operator == "-" && operator2=="X"){
            total = n1 - n2*n3;
        }else {
            total = n1 * n2* n3;
        }

        return total;
    }

    /**
     * Same approach for three operators: 27 branches nested by first, second and third operator,
     * each letting Java apply precedence. For example, 5 - 2 X 3 + 1 takes the minus, X and plus
     * branches and gives 5 - 6 + 1 = 0.
     */
    private int evaluateValue2(int n1, int n2,int n3, int n4, String operator,String operator2, String operator3) {
        int total = 0;
        if (operator == "+") {
            if(operator2=="+") {
                if(operator3=="+")
                    total = n1 + n2 + n3 +n4;
                else if(operator3=="-")
                    total = n1 + n2 + n3 -n4;
                else
                    total = n1 + n2 + n3 *n4;
            }
            else if(operator2=="-") {
                if(operator3=="+")
                    total = n1 + n2 - n3 +n4;
                else if(operator3=="-")
                    total = n1 + n2 - n3 -n4;
                else
                    total = n1 + n2 - n3 *n4;
            }
            else {
                if(operator3=="+")
                    total = n1 + n2 *n3 +n4;
                else if(operator3=="-")
                    total = n1 + n2 *n3 -n4;
                else
                    total = n1 + n2 *n3 *n4;
            }



        } else if (operator == "-") {
            if(operator2=="+") {
                if(operator3=="+")
                    total = n1 - n2 + n3 +n4;
                else if(operator3=="-")
                    total = n1 - n2 + n3 -n4;
                else
                    total = n1 - n2 + n3 *n4;
            }
            else if(operator2=="-") {
                if(operator3=="+")
                    total = n1 - n2 - n3 +n4;
                else if(operator3=="-")
                    total = n1 - n2 - n3 -n4;
                else
                    total = n1 - n2 - n3 *n4;
            }
            else {
                if(operator3=="+")
                    total = n1 - n2 *n3 +n4;
                else if(operator3=="-")
                    total = n1 - n2 *n3 -n4;
                else
                    total = n1 - n2 *n3 *n4;
            }
        } else {
            if(operator2=="+") {
                if(operator3=="+")
                    total = n1 * n2 + n3 +n4;
                else if(operator3=="-")
                    total = n1 * n2 + n3 -n4;
                else
                    total = n1 * n2 + n3 *n4;
            }
            else if(operator2=="-") {
                if(operator3=="+")
                    total = n1 * n2 - n3 +n4;
                else if(operator3=="-")
                    total = n1 * n2 - n3 -n4;
                else
                    total = n1 * n2 - n3 *n4;
            }
            else {
                if(operator3=="+")
                    total = n1 * n2 *n3 +n4;
                else if(operator3=="-")
                    total = n1 * n2 *n3 -n4;
                else
                    total = n1 * n2 *n3 *n4;
            }
        }

        return total;
    }

    /**
     * Builds, but does not start, a countdown that ticks every 100 ms. CountDownTimer.start always
     * begins again from the full duration, which is why onClick can cancel and restart this one
     * object for each question.
     */
    private void startTimer(final int duration) {
        timer = new CountDownTimer(duration,  100) {

            @Override
            public void onTick(long millisUntilFinished) {

                // The bar value is the remaining ms divided by 30: 3000 ms left shows 100, so the
                // bar starts near 120 with 3600 ms and near 233 with 7000 ms.
                pbar.setProgress((int)(millisUntilFinished/30));


            }

            @Override
            public void onFinish() {
                // When time runs out, the game ends the same way as a wrong answer, except that no
                // lastsawal extra is sent.
                pbar.setProgress(0);
                timer.cancel();
                String s3 =score.getText().toString();
                Intent i = new Intent(Challenges_time.this,Challenge_time_score.class);
                i.putExtra("finalscore",s3);
                startActivity(i);
                finish();

            }
        };
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Cancelling here stops onFinish from opening the score screen after the player has left;
        // then the player returns to the Gym_type menu.
        timer.cancel();

        startActivity(new Intent(this,Gym_type.class));
        finish();

    }
    @Override
    public void onClick(View view) {
        // The sahi block wins when the shown result equals jawab. The stage s2 and the shown
        // result are read back from the TextViews; splitting "3 + 4 = 7" at '=' leaves " 7", which
        // trim and parseInt turn into 7.
        if (view == sahi) {
            int s2 = Integer.parseInt(stage_to_show.getText().toString());
            String[] parts = sawal.getText().toString().split("=");
            String part2 = parts[1].trim();
            if(Integer.parseInt(part2)==jawab) {
                try {
                    int s = Integer.parseInt(score.getText().toString());
                    // Each stage adds a triangular number, (s2+2)(s2+1)/2: stage 1 adds 3, stage 2
                    // adds 6 and stage 3 adds 10. The totals run 3, 9, 19, 34, 55 and so on,
                    // reaching 285 after stage 10 and 363 after stage 11.
                    s += (s2 + 2) * (s2 + 1) / 2;
                    // The new score picks the next generator. Child mode uses loadGameChild up to
                    // 299 and loadGameChild1 after that. Grown-up mode uses loadGame below 500
                    // (454 at stage 12), loadGame1 from 500 to 999 (559 at stage 13 to 968 at
                    // stage 16) and loadGame2 from 1000 (1139 at stage 17).
                    if(mode==1) {
                        if(s<300)
                            sawal.setText(loadGameChild(s2 + 4));
                        else
                            sawal.setText(loadGameChild1(s2-5));
                    }else {
                        if (s < 500)
                            sawal.setText(loadGame(s2 + 6));
                        else if (s > 499 && s < 1000)
                            sawal.setText(loadGame1(s2 - 10));
                        else
                            sawal.setText(loadGame2(10));
                    }
                    swalnumber=s2;
                    score.setText(String.valueOf(s));
                    stage_to_show.setText(String.valueOf(s2 + 1));

                    // Cancel then start gives the new question the full time again.
                    timer.cancel();
                    timer.start();
                    sahi.playAnimation();
                } catch (Exception e) {
                    // Any exception while scoring or building the next question ends the game like
                    // a timeout. score still shows the previous total, because it is written only
                    // after the next question is built.
                    timer.cancel();
                    String s3 = score.getText().toString();
                    Intent i = new Intent(this, Challenge_time_score.class);
                    i.putExtra("finalscore", s3);
                    startActivity(i);
                    finish();
                }
            }
            else
            {
                timer.cancel();
                String s3=score.getText().toString();
                Intent i= new Intent(this,Challenge_time_score.class);
                i.putExtra("finalscore",s3);
                // Only a wrong judgement also passes the misjudged question, under lastsawal.
                i.putExtra("lastsawal",sawal.getText());
                startActivity(i);
                finish();
            }

        }
        // The galat block mirrors sahi with the comparison inverted: galat wins when the shown
        // result differs from jawab. Scoring and thresholds must be changed in both blocks to keep
        // them in step.
        if (view == galat) {
            int s2 = Integer.parseInt(stage_to_show.getText().toString());
            String[] parts = sawal.getText().toString().split("=");
            String part2 = parts[1].trim();
            if(Integer.parseInt(part2)!=jawab) {
                try {
                    int s = Integer.parseInt(score.getText().toString());
                    s += (s2 + 2) * (s2 + 1) / 2;
                    if(mode==1) {
                        if(s<300)
                            sawal.setText(loadGameChild(s2 + 4));
                        else
                            sawal.setText(loadGameChild1(s2-5));
                    }else {
                        if (s < 500)
                            sawal.setText(loadGame(s2 + 6));
                        else if (s > 499 && s < 1000)
                            sawal.setText(loadGame1(s2 - 10));
                        else
                            sawal.setText(loadGame2(10));
                    }
                    swalnumber=s2;
                    score.setText(String.valueOf(s));
                    stage_to_show.setText(String.valueOf(s2 + 1));

                    timer.cancel();
                    timer.start();
                    galat.playAnimation();
                } catch (Exception e) {
                    timer.cancel();
                    String s3 = score.getText().toString();
                    Intent i = new Intent(this, Challenge_time_score.class);
                    i.putExtra("finalscore", s3);
                    startActivity(i);
                    finish();
                }
            }
            else
            {
                timer.cancel();
                String s3=score.getText().toString();
                Intent i= new Intent(this,Challenge_time_score.class);
                i.putExtra("finalscore",s3);
                i.putExtra("lastsawal",sawal.getText());
                startActivity(i);
                finish();
            }

        }

    }
}
