/*
 * Lets the player pick child or grown-up play for the timed arithmetic challenge. The choice is
 * stored as mode 1 or 0 in the user preferences, and then Challenges_time opens and reads it in
 * its onCreate.
 */
package in.evlario.brain_gym;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class Choose_mode extends AppCompatActivity implements View.OnClickListener {
    Button btnchild,btngrownup;
    SharedPreferences sharedPreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_mode);
        btnchild = findViewById(R.id.btn_child);
        btnchild.setOnClickListener(this);

        btngrownup = findViewById(R.id.btn_grownup);
        btngrownup.setOnClickListener(this);

        sharedPreferences = getSharedPreferences("user",MODE_PRIVATE);
    }


    @Override
    public void onClick(View view) {
        if (view == btnchild) {
           // commit writes synchronously, so the mode is stored before Challenges_time starts and
           // reads it. finish takes this chooser off the back stack.
           SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("mode",1);
            editor.commit();
            startActivity(new Intent(this, Challenges_time.class));
            finish();

        }
        if (view == btngrownup) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("mode",0);
            editor.commit();
            startActivity(new Intent(this, Challenges_time.class));
            finish();

        }

    }
}
