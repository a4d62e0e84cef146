/*
 * Ends level 4. It adds the fscorestage4 intent extra to scorelevel3 from the shared "user"
 * preferences, shows the total, and saves it as scorelevel4 along with leveldone. An interstitial
 * ad loads when the screen is created. Pressing the button shows the ad if it is ready and goes to
 * Challenges_memory_select_level once it closes, or goes there directly when no ad has loaded. The
 * activity finishes on both paths.
 */
package in.evlario.brain_gym;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Challenge_memory_score_stage4 extends AppCompatActivity implements View.OnClickListener {
    Button btn_nextlevel;
    TextView txt_finalscore;
    int score,hardlevel;
    String user= "user";

    /**
     * Holds the ad from the load callback; it is null before the ad loads, after a failed load and
     * once the ad has shown.
     */
    private InterstitialAd mInterstitialAd3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_memory_score_stage4);

        btn_nextlevel = findViewById(R.id.btn_back);
        txt_finalscore = findViewById(R.id.txt_fscore);

        btn_nextlevel.setOnClickListener(this);

        // Skipped entirely when the intent has no extras, leaving scorelevel4 untouched.
        if (getIntent().getExtras() != null) {
            SharedPreferences pref = getSharedPreferences(user,Activity.MODE_PRIVATE);
            // Falls back to 0 if scorelevel3 was never stored, so the total is then only this
            // level's score.
            int scorelevel3 = pref.getInt("scorelevel3",0);
            Bundle bundle = getIntent().getExtras();

            // Read under the key fscorestage4; a missing value becomes "0", and a non-integer
            // string makes parseInt throw.
            String fscore4 = bundle.getString("fscorestage4","0");
            // scorelevel3 already holds the running total of levels 1 to 3. For example,
            // scorelevel3=22 and "3" give 25.
            score = scorelevel3 +Integer.parseInt(fscore4);
            txt_finalscore.setText("Level 4 complete !! \n"+getResources().getString(R.string.yourscore)+score);
            // hardlevel defaults to 1 and replaces whatever leveldone the earlier score screens
            // saved.
            hardlevel = getIntent().getIntExtra("hardlevel",1);
            saveValues(score,hardlevel);
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,"YOUR_INTERSTITIAL_AD_UNIT_ID_4", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd3 = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd3 = null;
            }
        });

    }

    private void saveValues(int newscore,int newhardlevel) {
        SharedPreferences sharedPref = getSharedPreferences(user, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("scorelevel4", newscore);
        editor.putInt("leveldone", newhardlevel);
        // commit writes synchronously before the method returns, so the new total is stored before
        // navigation.
        editor.commit();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onClick(View v) {
        if(v == btn_nextlevel){
            if (mInterstitialAd3 != null) {
                // Callbacks must be set before show, because closing the ad or failing to show it
                // is what moves on to the level selection screen.
                ActionONAD();
                mInterstitialAd3.show(Challenge_memory_score_stage4.this);
            } else {
                Intent intent = new Intent(this, Challenges_memory_select_level.class);
                startActivity(intent);
                finish();
            }
        }
    }

    private void ActionONAD(){
        mInterstitialAd3.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                startActivity(new Intent(Challenge_memory_score_stage4.this, Challenges_memory_select_level.class));
                finish();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                mInterstitialAd3 = null;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Failing to show drops the ad and moves on as a dismissed ad does.
                mInterstitialAd3 = null;
                onAdDismissedFullScreenContent();
            }
        });
    }
}
