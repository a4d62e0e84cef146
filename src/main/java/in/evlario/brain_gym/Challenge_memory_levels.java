/*
 * Menu that sends the player to one of two memory-challenge entry screens: the easy button opens
 * Challenges_memory_easy and the hard button opens Challenges_memory_select_level.
 */
package in.evlario.brain_gym;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class Challenge_memory_levels extends AppCompatActivity implements View.OnClickListener{
    Button easy,hard;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_memory_levels);

        easy = findViewById(R.id.btn_easy);
        easy.setOnClickListener(this);
        hard = findViewById(R.id.btn_hard);
        hard.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // This activity never calls finish, so it stays on the back stack after either launch and
        // the back button returns here.
        if(v == easy){
            Intent intent = new Intent(this, Challenges_memory_easy.class);
            startActivity(intent);
        }

        if(v == hard){
            Intent intent = new Intent(this, Challenges_memory_select_level.class);
            startActivity(intent);
        }
    }
}
