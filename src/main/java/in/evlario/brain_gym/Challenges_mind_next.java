/*
 * Sits between puzzle stages: on creation it reads the next stage to play from the "user"
 * preferences. Its next button opens the puzzle screen at that stage and finishes itself, while
 * the other button opens Buy_Pro and leaves this screen open beneath it.
 */
package in.evlario.brain_gym;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Challenges_mind_next extends AppCompatActivity implements View.OnClickListener{

    private String user = "user";
    private Button btn_next, btn_buypro;
    private int newstage;
    TextView txtmsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenges_mind_next);

        btn_next = findViewById(R.id.btn_nextstage);
        btn_buypro = findViewById(R.id.btn_buypro);

        btn_buypro.setOnClickListener(this);
        btn_next.setOnClickListener(this);

        // user progress file
        SharedPreferences userpro = getSharedPreferences(user, MODE_PRIVATE);
        // Read once in onCreate: 1 if nothing was ever saved, otherwise the finished stage plus
        // one, e.g. 4 after stage 3.
        newstage = userpro.getInt("mc_stage_done", 1);


    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View view) {
        if (view == btn_next){
            Intent intent = new Intent(this, Challenges_mind.class);
            intent.putExtra("newstage", newstage);
            startActivity(intent);
            finish();
        }

        if(view == btn_buypro){
            Intent intent = new Intent(this, Buy_Pro.class);
            startActivity(intent);
        }
    }


}
