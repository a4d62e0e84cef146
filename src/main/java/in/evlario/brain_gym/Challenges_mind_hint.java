/*
 * Displays the hint for one stage of the puzzle screen, chosen by the "labelno" extra that screen
 * sends. onCreate sets the heading from a string resource plus the number. A chain of comparisons
 * against 1 to 25 then puts the matching text into the hint view. The back button routes through
 * onBackPressed, which closes this screen and returns to the puzzle with its state kept.
 */
package in.evlario.brain_gym;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class Challenges_mind_hint extends AppCompatActivity implements View.OnClickListener {

    private TextView txtlabel, txthint;
    private Button btnback;
    /**
     * Stage number received from the caller, one-based like the puzzle screen's stages.
     */
    private int labelno;
    private List<String> hints;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenges_mind_hint);

        btnback = findViewById(R.id.btn_back) ;
        btnback.setOnClickListener(this);

        txtlabel = findViewById(R.id.txt_label);
        txthint = findViewById(R.id.txt_hint);

        hints = new ArrayList<>();

        hints.add("5 X 6 = 30; 6 X 7 = 42");
        hints.add("Cost of pen = Rs 5");
        hints.add("5 X 5 - 6 -7 = 12; 6 X 6 - 7 - 8 = 21");
        hints.add("5 X 5 - 6 -7 = 12; 6 X 6 - 7 - 8 = 21");
        hints.add("1+8=9;9+8=17;17+16=33;33+16=49;49+24=73");
        hints.add("s=5,r=3,u=6,h=8");
        hints.add("A is husband of E. A and B are bother. F is son of A. so total male = 4");
        // t8 is built before the lookup so that stage 8 can show a two-line hint, its rows split
        // by the platform line separator.
        String t8 = "12*12 - (8*9) =72" + System.getProperty("line.separator") + "16*16 -(7*8) = 200";
        hints.add(t8);
        hints.add("Total 05 Mondays");
        hints.add("Total 29 matches !");
        hints.add("Total 8 zeros !");
        hints.add("10");
        hints.add("888 * 888 = 788544");
        hints.add("5*5 = 12.5 * 2;  6*6 = 18 * 2");
        hints.add("80 -9-7 = 64; 70-8-9 = 53; 90-8-7=75");
        hints.add("446+447+548=1441");
        hints.add("25");
        hints.add("10*1 + 10 = 20; 20*1.5 + 15 = 45; 45*2 + 20 = 110");
        hints.add("120 days. Logic == 40 * 40 = 1600 but 60 * 30 = 1800. Actual grass = 1200 cows-days. It also means in 20 days grass grows equal to 200 grass-cow days.It means daily grass grows for 10 cows. It means 10 cows can graze forever.");
        hints.add("For any combination, minimum 07 different person will be required");
        hints.add("In each row, add together the numerical values of the 3 central letters to give a 2 digit sum, and put this 2 digit sum in the left and right hand boxes at the end of the rows.");
        hints.add("4");
        hints.add("99");
        hints.add("When Ram finishes the race, Robin will be 36 Mtrs behind him !");



        // Without extras, the heading and hint keep their layout text; with extras but no
        // "labelno" key, stage 1 is assumed.
        if (getIntent().getExtras() != null) {
            Intent newInt = getIntent();
            labelno = newInt.getIntExtra("labelno", 1);
            // The heading appends the number to the levelforhint resource string, e.g. stage 12
            // gives that text followed by "12".
            txtlabel.setText(getResources().getString(R.string.levelforhint) + labelno);

            // Each stage from 1 to 25 matches exactly one of these tests, e.g. 12 passes only the
            // twelfth. Any other number, such as 30 from a clamped puzzle label "030", leaves the
            // hint text unchanged.
            if(labelno == 1){ txthint.setText("5 X 6 = 30; 6 X 7 = 42");}
            if(labelno == 2){ txthint.setText("Cost of pen = Rs 5");}
            if(labelno == 3){ txthint.setText("5 X 5 - 6 -7 = 12; 6 X 6 - 7 - 8 = 21");}
            if(labelno == 4){ txthint.setText("Hens = 17; Pigs = 13");}
            if(labelno == 5){ txthint.setText("1+8=9;9+8=17;17+16=33;33+16=49;49+24=73");}
            if(labelno == 6){ txthint.setText("s=5,r=3,u=6,h=8");}
            if(labelno == 7){ txthint.setText("A is husband of E. A and B are bother. F is son of A. so total male = 4");}
            if(labelno == 8){ txthint.setText(t8);}
            if(labelno == 9){ txthint.setText("Total 05 Mondays");}
            if(labelno == 10){ txthint.setText("Total 29 matches !");}
            if(labelno == 11){ txthint.setText("Total 8 zeros !");}
            if(labelno == 12){ txthint.setText("10");}
            if(labelno == 13){ txthint.setText("888 * 888 = 788544");}
            if(labelno == 14){ txthint.setText("5*5 = 12.5 * 2;  6*6 = 18 * 2");}
            if(labelno == 15){ txthint.setText("80 -9-7 = 64; 70-8-9 = 53; 90-8-7=75");}
            if(labelno == 16){ txthint.setText("446+447+548=1441");}
            if(labelno == 17){ txthint.setText("25");}
            if(labelno == 18){ txthint.setText("10*1 + 10 = 20; 20*1.5 + 15 = 45; 45*2 + 20 = 110");}
            if(labelno == 19){ txthint.setText("120 days. Logic == 40 * 40 = 1600 but 60 * 30 = 1800. Actual grass = 1200 cows-days. It also means in 20 days grass grows equal to 200 grass-cow days.It means daily grass grows for 10 cows. It means 10 cows can graze forever.");}
            if(labelno == 20){ txthint.setText("For any combination, minimum 07 different person will be required");}
            if(labelno == 21){ txthint.setText("If answer 1 would be correct, then answer 2 (Answer 1 or 2) would also be correct. If answer 2 would be correct, then answer 3 (Answer 2 or 3) would also be correct. This leads to the conclusion that if either answer 1 or answer 2 would be the correct answer, there are at least two correct answers. This contradicts with the statement there is only one correct answer to this question. If answer 3 would be correct, then there are no contradictions.Therefore, the solution is answer 3.");}
            if(labelno == 22){ txthint.setText("In each row, add together the numerical values of the 3 central letters to give a 2 digit sum, and put this 2 digit sum in the left and right hand boxes at the end of the rows.");}
            if(labelno == 23){ txthint.setText("4");}
            if(labelno == 24){ txthint.setText("99");}
            if(labelno == 25){ txthint.setText("When Ram finishes the race, Robin will be 36 Mtrs behind him !");}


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

    @Override
    public void onClick(View view) {

        // The back button reuses the system back path, so both close the hint screen the same way.
        if (view == btnback){
            onBackPressed();
        }

    }


}
