/*
 * Shows one numbered puzzle, takes a numeric answer from an on-screen keypad, checks it and
 * records the player's progress. onCreate fills two parallel lists, questions and answers, then
 * reads the stage number from the launching intent and shows the matching question. onClick
 * handles every button against that same stage. The typed answer lives only in the answer
 * TextView: digit buttons append to it, clear resets it, and submit, menu and next each parse it
 * afresh. Menu and next save progress in the "user" preferences file before leaving, but only when
 * the current text matches the stage's answer.
 */
package in.evlario.brain_gym;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.common.primitives.Ints;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click listener, so every button registered in onCreate reaches the
 * single onClick below.
 */
public class Challenges_mind extends AppCompatActivity implements View.OnClickListener{

    /**
     * Name of the SharedPreferences file; Challenges_mind_next opens the same name and reads the
     * same "mc_stage_done" key, so the two must stay in step.
     */
    private String user = "user";
    /**
     * questions and answers are parallel: the question for stage n sits at index n-1, and its
     * answer sits at the same index in answers.
     */
    List<String> questions;
    List<Integer> answers;
    /**
     * One-based stage number taken from the intent; after onCreate it also selects the answer that
     * submit, menu and next compare against.
     */
    Integer newstage;
    TextView txt_lbl, txt_pzl, txt_warn, txt_ans, txt_labelno;
    Button btn_menu, btn_next, btn_hint, btn_x, btn_submit, btn_zero, btn_one, btn_two, btn_three, btn_four, btn_five, btn_six, btn_seven, btn_eight, btn_nine;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenges_mind);

        txt_lbl = findViewById(R.id.txt_label);
        txt_pzl = findViewById(R.id.txt_puzzle);
        txt_warn = findViewById(R.id.txt_warn);
        txt_ans = findViewById(R.id.txt_ans);
        txt_labelno = findViewById(R.id.txt_label_no);

        btn_menu = findViewById(R.id.btn_menu);
        btn_next = findViewById(R.id.btn_next);
        btn_hint = findViewById(R.id.btn_hint);
        btn_x = findViewById(R.id.btn_x);
        btn_submit = findViewById(R.id.btn_submit);
        btn_zero = findViewById(R.id.btn_zero);
        btn_one = findViewById(R.id.btn_one);
        btn_two = findViewById(R.id.btn_two);
        btn_three = findViewById(R.id.btn_three);
        btn_four = findViewById(R.id.btn_four);
        btn_five = findViewById(R.id.btn_five);
        btn_six = findViewById(R.id.btn_six);
        btn_seven = findViewById(R.id.btn_seven);
        btn_eight = findViewById(R.id.btn_eight);
        btn_nine = findViewById(R.id.btn_nine);

        btn_menu.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        // Next stays hidden until a correct submit reveals it.
        btn_next.setVisibility(View.INVISIBLE);
        btn_x.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        btn_hint.setOnClickListener(this);
        btn_zero.setOnClickListener(this);
        btn_one.setOnClickListener(this);
        btn_two.setOnClickListener(this);
        btn_three.setOnClickListener(this);
        btn_four.setOnClickListener(this);
        btn_five.setOnClickListener(this);
        btn_six.setOnClickListener(this);
        btn_seven.setOnClickListener(this);
        btn_eight.setOnClickListener(this);
        btn_nine.setOnClickListener(this);


        // Each stage adds its question and answer together, so inserting or removing one pair
        // shifts every later stage number. Multi-line puzzles join their rows with the platform
        // line separator so each row shows on its own line.
        questions = new ArrayList<>();
        answers = new ArrayList<>();

        //1
        String q1 = "5  =  30"+System.getProperty("line.separator")+"6  =  42"+System.getProperty("line.separator")+"7  =  56"+System.getProperty("line.separator")+"8  =  72"+System.getProperty("line.separator")+"9  =  ?";
        questions.add(q1);
        answers.add(90);

        //2
        questions.add("I bought a diary and pen for Rs 110. The pen cost Rs 100 less then the diary. What is the cost of diary ?");
        answers.add(105);

        //3
        String q3 = "5, 6, 7 =  12"+System.getProperty("line.separator")+"6, 7, 8 =  21"+System.getProperty("line.separator")+"7, 8, 9  =  32"+System.getProperty("line.separator")+"8, 9, 10  =  45"+System.getProperty("line.separator")+"9, 10, 11  =  ?";
        questions.add(q3);
        answers.add(60);

        //4
        questions.add("My farmhouse has only pigs and hens. There are total 60 eyes and 86 legs. How many hens are there ?");
        answers.add(17);

        //5
        questions.add("1, 9, 17, 33, 49, 73, ?");
        answers.add(97);

        //6
        String q6 = "SHARP  =  58034"+System.getProperty("line.separator")+"PUSH   =  4658"+System.getProperty("line.separator")+"RU     =  ?"+System.getProperty("line.separator");
        questions.add(q6);
        answers.add(36);

        //7
        questions.add("A,B,C,D,E,F are six members of a family. C is sister of F. B is brother of E's husband. D is father of A and grandfatherof F. There are 2 fathers, 3 brothers and one mother in family. Total male members in the family are ....?");
        answers.add(4);

        //8
        String q8 = "12   *   8    =    72"+System.getProperty("line.separator")+"16   *   7    =   200"+System.getProperty("line.separator")+"25   *   21   =   163"+System.getProperty("line.separator")+"10   *   5    =     ?"+System.getProperty("line.separator");
        questions.add(q8);
        answers.add(70);

        //9
        questions.add("If 25th of August in a year is thursday. The number of Mondays in that month will be ....?");
        answers.add(5);

        //10
        questions.add("In a Lawn Tennis tournament 30 players are participating. All matches are singles and knockout. How many total matches wil be played to determine the winner ?");
        answers.add(29);

        //11
        String q11 = "The result of following multipliation will yield how many zeros ?"+System.getProperty("line.separator")+"5 X 10 X 15 X 20 X 25 X 30 X 35 X 40 X 45 X 50 ";
        questions.add(q11);
        answers.add(8);

        //12
        questions.add("There are two whole numbers. Difference of their square is a cube and difference of their cube is a square. If one number is 6, them what is another no ?");
        answers.add(10);

        //13
        String q13 = " AAA   *   AAA  =  7AA544"+System.getProperty("line.separator")+"Then  A = ?";
        questions.add(q13);
        answers.add(8);

        //14
        String q14 = "Find the missing number in sequence :"+System.getProperty("line.separator")+"5,12.5, 6,18, 7,24.5, 8,?";
        questions.add(q14);
        answers.add(32);

        //15
        String q15 = "987  +  0  = 64"+System.getProperty("line.separator")+"879  +  0  = 53"+System.getProperty("line.separator")+"798  +  0  = 75"+System.getProperty("line.separator")+"789  +  0  = ?"+System.getProperty("line.separator");
        questions.add(q15);
        answers.add(64);

        //16
        String q16 = "A   A   6"+System.getProperty("line.separator")+"A   A   7"+System.getProperty("line.separator")+"5   A   8"+System.getProperty("line.separator")+"-----------"+System.getProperty("line.separator")+"1 A  A  1"+System.getProperty("line.separator")+"------------"+System.getProperty("line.separator")+"Then  A = ?";
        questions.add(q16);
        answers.add(4);

        //17
        questions.add("A fruit seller recovers the cost of 25 apples by selling 20 apples. What is his percentage profit ?");
        answers.add(25);

        //18
        String q18 = "Find the missing number in sequence :"+System.getProperty("line.separator")+"?, 20, 45, 110, 300, 930, 3290";
        questions.add(q18);
        answers.add(10);

        //19
        questions.add("Grass of my farmouse grows at an even rate. It is learnt that 40 cows can graze on it for 40 days before the grass is exhausted, but 30 cows can graze for 60 days. For how many days 20 cows can graze on it ?");
        answers.add(120);

        //20
        questions.add("At a family party, a grandfather, a grandmother, two fathers, two mothers, four children, three grandchildren, one brother, two sisters, two sons, two daughters, one father-in-law, one mother-in-law, and one daughter-in-law, sit at a table. At least how many people are sitting at the table?");
        answers.add(7);

        //21
        String q21 = "Here are three answers:"+System.getProperty("line.separator")+"1. Answer 1"+System.getProperty("line.separator")+"2. Answer 1 OR 2"+System.getProperty("line.separator")+"3. Answer 2 OR 3"+System.getProperty("line.separator")+"There is only one correct answer to this question. Which answer is this?";
        questions.add(q21);
        answers.add(3);

        //22
        String q22 = "3 -  GNQ  - 8"+System.getProperty("line.separator")+"3 -  RBS  - 9"+System.getProperty("line.separator")+"4 -  TUA  - 2"+System.getProperty("line.separator")+"2 -  FPC  - ?"+System.getProperty("line.separator")+"Which no will replace question mark ?";
        questions.add(q22);
        answers.add(5);

        //23
        String q23 = "moolokarn means blue sky"+System.getProperty("line.separator")+"wilkospadi means bicycle race"+System.getProperty("line.separator")+"moolowilko means blue bicycle"+System.getProperty("line.separator")+"Which word could mean racecar?"+System.getProperty("line.separator")+"1. wilkozwet; 2. spadiwilko"+System.getProperty("line.separator")+"3. moolobreil; 4. spadivolo";
        questions.add(q23);
        answers.add(4);

        //24
        questions.add("One person has some money in his pocket. He visits five temple on the way. As soon as he enters a temple, his money gets double and he offers Rs. 101 in each temple. Thus his pocket is left with Rs 37 after he returns from the fifth temple.How much money he had initially ?");
        answers.add(99);

        //25
        questions.add("Ram, Shyam, and Robin race each other in a 100 meters race. All of them run at a constant speed throughout the race.Ram beats Shyam by 20 meters.Shyam beats Robin by 20 meters.How many meters does Ram beat Robin by ?");
        answers.add(36);



        // The stage comes from the "newstage" extra and defaults to 1 when the extras lack that
        // key; Challenges_mind_next passes its stored progress value here.
        if (getIntent().getExtras() != null) {

            Intent newInt = getIntent();
            newstage = newInt.getIntExtra("newstage",1);
            // The label is the stage with a "0" prefix, so stage 7 shows "07" and stage 12 shows
            // "012"; the hint button later reads this text back as a number.
            txt_labelno.setText("0"+newstage);

            // qid turns the one-based stage into a list index, e.g. stage 1 reads index 0.
            Integer qid = newstage-1;
            // past the last stage the last question is shown
            if(newstage>questions.size()){
                qid = questions.size() - 1;
                // newstage is pulled back as well so answers.get(newstage - 1) stays in range:
                // with 25 questions, stage 30 becomes index 24 and stage 25, while the label
                // already set above still reads "030".
                newstage = questions.size();
                txt_pzl.setText(questions.get(qid));
            } else {
                txt_pzl.setText(questions.get(qid));
            }

        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Each branch is a separate if that tests the clicked view against one stored button, so a
     * click runs only the branch for that button; all branches share the answer text in txt_ans.
     */
    @Override
    public void onClick(View view) {
        // Clearing sets "0" rather than empty text, so the next digit appends to it: "0" then 5
        // gives "05", which Ints.tryParse reads as 5.
        if (view == btn_x){
            txt_ans.setText("0");
            // The correct/incorrect message is cleared too, but the next button keeps whatever
            // visibility it had.
            txt_warn.setText("");
        }
        // Every digit button follows the same pattern: on empty text it sets its digit, otherwise
        // it appends it, so the number is built left to right, e.g. 9 then 0 gives "90".
        if(view == btn_zero){
            if(TextUtils.isEmpty(txt_ans.getText())){
                txt_ans.setText("0");
            } else {
                txt_ans.setText(txt_ans.getText().toString() + "0");
            }
        }
        if(view == btn_one){
            if(TextUtils.isEmpty(txt_ans.getText())){
                txt_ans.setText("1");
            } else {
                txt_ans.setText(txt_ans.getText().toString() + "1");
            }
        }
        if(view == btn_two){
            if(TextUtils.isEmpty(txt_ans.getText())){
                txt_ans.setText("2");
            } else {
                txt_ans.setText(txt_ans.getText().toString() + "2");
            }
        }
        if(view == btn_three){
            if(TextUtils.isEmpty(txt_ans.getText())){
                txt_ans.setText("3");
            } else {
                txt_ans.setText(txt_ans.getText().toString() + "3");
            }
        }
        if(view == btn_four){
            if(TextUtils.isEmpty(txt_ans.getText())){
                txt_ans.setText("4");
            } else {
                txt_ans.setText(txt_ans.getText().toString() + "4");
            }
        }
        if(view == btn_five){
            if(TextUtils.isEmpty(txt_ans.getText())){
                txt_ans.setText("5");
            } else {
                txt_ans.setText(txt_ans.getText().toString() + "5");
            }
        }
        if(view == btn_six){
            if(TextUtils.isEmpty(txt_ans.getText())){
                txt_ans.setText("6");
            } else {
                txt_ans.setText(txt_ans.getText().toString() + "6");
            }
        }
        if(view == btn_seven){
            if(TextUtils.isEmpty(txt_ans.getText())){
                txt_ans.setText("7");
            } else {
                txt_ans.setText(txt_ans.getText().toString() + "7");
            }
        }
        if(view == btn_eight){
            if(TextUtils.isEmpty(txt_ans.getText())){
                txt_ans.setText("8");
            } else {
                txt_ans.setText(txt_ans.getText().toString() + "8");
            }
        }
        if(view == btn_nine){
            if(TextUtils.isEmpty(txt_ans.getText())){
                txt_ans.setText("9");
            } else {
                txt_ans.setText(txt_ans.getText().toString() + "9");
            }
        }
        // Submit only shows feedback and reveals next; it saves nothing, so progress is recorded
        // only through menu or next.
        if(view == btn_submit){
            // Ints.tryParse gives null for empty text or text past the int range, which matches no
            // answer.
            Integer ans = Ints.tryParse(txt_ans.getText().toString());
            // The expected answer is looked up by the same newstage - 1 index used for the
            // question on screen.
            if (ans == answers.get(newstage - 1)){
                txt_warn.setText(R.string.correct);
                txt_warn.setTextColor(Color.GREEN);
                btn_next.setVisibility(View.VISIBLE);
            } else {
                // A wrong answer only changes the message; a next button revealed by an earlier
                // correct submit stays visible.
                txt_warn.setText(R.string.incorrect);
                txt_warn.setTextColor(Color.RED);
            }
        }


        // Menu leaves for Challenges_mind_menu either way, but the answer is parsed again, so
        // progress is saved only if the text still matches when menu is pressed.
        if(view == btn_menu){
            Integer ans = Ints.tryParse(txt_ans.getText().toString());
            if (ans == answers.get(newstage - 1)){

                // user progress file
                SharedPreferences userpro = getSharedPreferences(user, MODE_PRIVATE);
                // if stage already not complete then complete current stage for user
                if(userpro.getInt("mc_stage_done", 1) < newstage + 1){
                    // mc_stage_done holds the next stage to play, starting at 1, and is only ever
                    // raised: finishing stage 3 with a stored 2 writes 4, while replaying stage 2
                    // with a stored 5 leaves 5.
                    SharedPreferences.Editor editor = userpro.edit();
                    editor.putInt("mc_stage_done", newstage + 1);
                    editor.commit();
                }

                Intent intent = new Intent(this, Challenges_mind_menu.class);
                // FLAG_ACTIVITY_SINGLE_TOP keeps a second copy of the menu from being created if
                // one is already on top, and finish removes this puzzle screen so back from the
                // menu does not return to it.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                finish();
                startActivity(intent);
            } else {
                // The wrong-answer branch takes the same route without touching saved progress.
                Intent intent = new Intent(this, Challenges_mind_menu.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                finish();
                startActivity(intent);
            }
        }

        // Next is visible only after a correct submit, but digits can still be typed afterwards;
        // the answer is parsed again here, so the text at the moment of the click decides whether
        // progress is saved.
        if(view == btn_next){
            Integer ans = Ints.tryParse(txt_ans.getText().toString());
            if (ans == answers.get(newstage - 1)){

                // user progress file
                SharedPreferences userpro = getSharedPreferences(user, MODE_PRIVATE);
                // if stage already not complete then complete current stage for user
                if(userpro.getInt("mc_stage_done", 1) < newstage + 1){
                    SharedPreferences.Editor editor = userpro.edit();
                    editor.putInt("mc_stage_done", newstage + 1);
                    // commit writes synchronously, so Challenges_mind_next, which reads
                    // mc_stage_done in its onCreate, sees the raised value and offers the
                    // following stage.
                    editor.commit();
                }

                Intent intent = new Intent(this, Challenges_mind_next.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                finish();
                startActivity(intent);
            } else {
                // Without a match the next screen still opens, but it reads the unchanged progress
                // value, so its next button offers the stored stage.
                Intent intent = new Intent(this, Challenges_mind_next.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                finish();
                startActivity(intent);
            }
        }

        // The hint screen starts without finish, so backing out of it returns here with the typed
        // answer intact.
        if(view == btn_hint){
            Intent intent = new Intent(this, Challenges_mind_hint.class);
            // Integer.valueOf drops the leading zero the label carries, so "012" is sent as 12.
            intent.putExtra("labelno", Integer.valueOf(txt_labelno.getText().toString()));
            startActivity(intent);
        }

    }


}
