/*
 * Shows two buttons that each open a fixed store listing page through an ACTION_VIEW intent, so
 * the device picks whichever app handles that web address. onCreate registers this activity as the
 * click listener for both buttons, and onClick tells them apart by reference.
 */
package in.evlario.brain_gym;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class Buy_Pro extends AppCompatActivity implements View.OnClickListener {
    Button btn_getpro,btn_gethibuddy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy__pro);

        btn_getpro = findViewById(R.id.btn_getpro);
        btn_gethibuddy = findViewById(R.id.connect_hibuddy);
        btn_getpro.setOnClickListener(this);
        btn_gethibuddy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Comparing view references works because each button was registered with this same
        // listener in onCreate.
        if(v == btn_getpro){
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.proapp");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
        if(v == btn_gethibuddy){
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.companionapp");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }
}
