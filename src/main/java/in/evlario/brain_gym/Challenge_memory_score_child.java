/*
 * Shows and saves the score of the child memory game. The fscorechild intent extra is displayed,
 * parsed, and written to scorelevel1 and leveldone in the shared "user" preferences. Unlike the
 * level score screens it loads no ad, and its button returns straight to Challenge_memory_levels
 * and finishes this screen.
 */
package in.evlario.brain_gym;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Challenge_memory_score_child extends AppCompatActivity implements View.OnClickListener {
    Button btn_back;
    TextView txt_finalscore;
    int score,hardlevel;
    String user= "user";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_memory_score_child);

        btn_back = findViewById(R.id.btn_back);
        txt_finalscore = findViewById(R.id.txt_fscore);

        btn_back.setOnClickListener(this);

        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            // No default here, so a missing extra gives null and parseInt throws; the value must
            // be a decimal integer string.
            String fscorechild = bundle.getString("fscorechild");
            txt_finalscore.setText("Game complete ! \n"+getResources().getString(R.string.yourscore)+fscorechild);
            score = Integer.parseInt(fscorechild);
            hardlevel = getIntent().getIntExtra("hardlevel",1);
            saveValues(score,hardlevel);
        }


    }

    private void saveValues(int newscore,int newhardlevel) {
        SharedPreferences sharedPref = getSharedPreferences(user, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Uses the same key as the level 1 hard screen, so whichever screen ran last holds
        // scorelevel1.
        editor.putInt("scorelevel1", newscore);
        editor.putInt("leveldone", newhardlevel);
        editor.commit();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    private void ActionONAD(){

    }

    @Override
    public void onClick(View v) {
        if(v == btn_back){
            Intent intent = new Intent(this, Challenge_memory_levels.class);
            startActivity(intent);
            finish();
        }
    }
}
