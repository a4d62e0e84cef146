/*
 * Ends level 2. It adds the level score passed in the intent to scorelevel1, which
 * Challenge_memory_score saved in the shared "user" preferences, shows the sum, and stores it as
 * scorelevel2 for the level 3 screen. An interstitial ad loads in onCreate. Pressing the button
 * shows the ad when it is ready and continues to Challenges_memory_final once it closes, or
 * continues straight away if no ad has loaded. The screen finishes in both cases.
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

public class Challenge_memory_score1 extends AppCompatActivity implements View.OnClickListener {
    /**
     * Bound to the view with id btn_back, though here it leads forward to the next level.
     */
    Button btn_nextlevel;
    TextView txt_finalscore;
    int score,hardlevel;
    String user= "user";
    /**
     * Null while loading, after a failed load and after the ad has shown, which makes onClick skip
     * the ad.
     */
    private InterstitialAd mInterstitialAd2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_memory_score1);

        btn_nextlevel = findViewById(R.id.btn_back);
        txt_finalscore = findViewById(R.id.txt_fscore);

        btn_nextlevel.setOnClickListener(this);

        if (getIntent().getExtras() != null) {
            SharedPreferences pref = getSharedPreferences(user,Activity.MODE_PRIVATE);
            // Defaults to 0 when level 1 was never saved, so the total is then just this level's
            // score.
            int scorelevel1 = pref.getInt("scorelevel1",0);
            Bundle bundle = getIntent().getExtras();
            // A missing fscore1 extra counts as 0, and a non-numeric value makes parseInt throw.
            // For example, scorelevel1=10 and "5" give a score of 15.
            String fscore1 = bundle.getString("fscore1","0");
            score = scorelevel1+Integer.parseInt(fscore1);
            txt_finalscore.setText("Level 2 complete !! \n"+getResources().getString(R.string.yourscore)+score);
            hardlevel = getIntent().getIntExtra("hardlevel",1);
            // Saved on every launch with extras, overwriting scorelevel2 and leveldone from any
            // earlier run.
            saveValues(score,hardlevel);


        }
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,"YOUR_INTERSTITIAL_AD_UNIT_ID_2", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd2 = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd2 = null;
            }
        });
    }

    private void saveValues(int newscore,int newhardlevel) {
        SharedPreferences sharedPref = getSharedPreferences(user, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("scorelevel2", newscore);
        editor.putInt("leveldone", newhardlevel);
        // commit writes synchronously, so the total is stored before the next screens read it.
        editor.commit();
    }

    @Override
    public void onStart() {
        super.onStart();

    }


    @Override
    public void onClick(View v) {
        if(v == btn_nextlevel){
            if (mInterstitialAd2 != null) {
                ActionONAD();
                mInterstitialAd2.show(Challenge_memory_score1.this);
            } else {
                Intent intent = new Intent(this, Challenges_memory_final.class);
                startActivity(intent);
                finish();
            }

        }
    }

    private void ActionONAD(){
        // The callback must be registered before show, because closing the ad is what navigates to
        // the final screen.
        mInterstitialAd2.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                startActivity(new Intent(Challenge_memory_score1.this, Challenges_memory_final.class));
                finish();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                mInterstitialAd2 = null;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Failing to show drops the ad and moves on as a dismissed ad does.
                mInterstitialAd2 = null;
                onAdDismissedFullScreenContent();
            }
        });
    }
}
