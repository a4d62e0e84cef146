/*
 * Menu of challenge types: five tappable layouts each open one activity, and the timed challenge
 * goes through Choose_mode first. A banner ad is loaded when the screen is created. onClick never
 * calls finish, so this menu stays beneath the screen it opens.
 */
package in.evlario.brain_gym;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Gym_type extends AppCompatActivity implements View.OnClickListener {
    RelativeLayout lay_time;
    RelativeLayout lay_memory;
    RelativeLayout lay_focus;
    RelativeLayout tictac;
    RelativeLayout lay_mind;

    private AdView gymtypebanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.gym_type);
        lay_time = findViewById(R.id.lay_time_challenge);
        lay_memory = findViewById(R.id.lay_memory_challenge);
        lay_focus = findViewById(R.id.lay_focus_challenge);

        tictac = findViewById(R.id.tictac);
        lay_mind = findViewById(R.id.lay_mind_challenge);


        tictac.setOnClickListener(this);

        lay_time.setOnClickListener(this);
        lay_memory.setOnClickListener(this);
        lay_focus.setOnClickListener(this);
        lay_mind.setOnClickListener(this);


        //####### Banner

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });


        // The banner request goes out right after initialize is called; it does not wait for the
        // empty completion listener.
        gymtypebanner= findViewById(R.id.gymtypeb);
        AdRequest adRequest = new AdRequest.Builder().build();
        gymtypebanner.loadAd(adRequest);

    }

    @Override
    public void onStart() {
        super.onStart();

    }



    @Override
    public void onClick(View view) {
        // The checks are separate ifs, not else-ifs, but each view is a different layout, so a tap
        // matches at most one of them.
        if (view == lay_time) {
            startActivity(new Intent(this, Choose_mode.class));
        }
        if (view == lay_memory) {
            startActivity(new Intent(this, Challenge_memory_levels.class));

        }
        if (view == lay_focus) {
            startActivity(new Intent(this, Challenges_focus_stage1.class));
        }

        if (view == tictac) {
            startActivity(new Intent(this, Tictac_level.class));
        }
        if (view == lay_mind) {
            startActivity(new Intent(this, Challenges_mind_menu.class));
        }

    }

    @Override
    public void onBackPressed() {
        // This only delegates to the default behaviour, which closes this menu and shows the
        // screen beneath it.
        super.onBackPressed();

    }
}
