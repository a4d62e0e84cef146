/*
 * Shows a menu of three buttons, each opening a game activity: the 3x3 Tictac, the 4x4
 * Tictac_xxxx, or Tictac_xxx_s. A tap starts a new instance of the chosen activity on top of this
 * one, so leaving a board returns to this menu.
 */
package in.evlario.brain_gym;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class Tictac_level extends AppCompatActivity {
    Button xxx;
    Button xxxx;
    Button xxxxs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tictac_level);
        xxx = findViewById(R.id.btn_xxx);
        xxxx = findViewById(R.id.btn_xxxx);
        xxxxs = findViewById(R.id.btn_xxxx_s);

        // Opens the 3x3 board. Its win totals are the same saved pair the 4x4 board shows.
        xxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Tictac_level.this, Tictac.class  );
                startActivity(intent);
            }
        });
        xxxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Tictac_level.this,Tictac_xxxx.class  );
                startActivity(intent);
            }
        });
        xxxxs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Tictac_level.this, Tictac_xxx_s.class  );
                startActivity(intent);
            }
        });


    }
}
