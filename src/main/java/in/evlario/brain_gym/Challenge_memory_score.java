/*
 * Ends level 1 of the hard memory run. It reads the level score from the launching intent, shows
 * it, and stores it in the shared "user" preferences as scorelevel1, which Challenge_memory_score1
 * later adds to. An interstitial ad starts loading in onCreate. Pressing back shows that ad if it
 * has loaded and moves on to Challenges_memory when it closes; otherwise it moves on at once. This
 * screen finishes on both paths.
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

public class Challenge_memory_score extends AppCompatActivity implements View.OnClickListener {
    Button btn_back;
    TextView txt_finalscore;
    int score,hardlevel;
    String user= "user";
    /**
     * Null until the asynchronous load succeeds, and reset to null once the ad is shown or fails,
     * so onClick treats null as "no ad ready".
     */
    private InterstitialAd mInterstitialAd1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_memory_score);

        btn_back = findViewById(R.id.btn_back);
        txt_finalscore = findViewById(R.id.txt_fscore);

        btn_back.setOnClickListener(this);

        // Without extras nothing is shown or saved, and the score text keeps its layout value.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            String fscore = bundle.getString("fscore");
            txt_finalscore.setText("Lavel 1 complete ! \n"+getResources().getString(R.string.yourscore)+fscore);
            // The fscore extra must be a decimal integer string; getString has no default here, so
            // a missing extra gives null and parseInt throws NumberFormatException.
            score = Integer.parseInt(fscore);
            // hardlevel falls back to 1 when the intent carries no such int extra.
            hardlevel = getIntent().getIntExtra("hardlevel",1);
            saveValues(score,hardlevel);
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,"YOUR_INTERSTITIAL_AD_UNIT_ID_1", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    mInterstitialAd1 = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd1 = null;
            }
        });

    }

    private void saveValues(int newscore,int newhardlevel) {
        SharedPreferences sharedPref = getSharedPreferences(user, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("scorelevel1", newscore);
        editor.putInt("leveldone", newhardlevel);
        // commit writes synchronously, so scorelevel1 is stored before later screens read it from
        // the same preferences file.
        editor.commit();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    private void ActionONAD(){
        // Must run before show so the callbacks are in place; dismissal is the route from the ad
        // to the next screen.
        mInterstitialAd1.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                startActivity(new Intent(Challenge_memory_score.this, Challenges_memory.class));
                finish();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                mInterstitialAd1 = null;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Failing to show drops the ad and moves on as a dismissed ad does.
                mInterstitialAd1 = null;
                onAdDismissedFullScreenContent();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if(v == btn_back){
            if (mInterstitialAd1 != null) {
                ActionONAD();
                mInterstitialAd1.show(Challenge_memory_score.this);
            } else {
                Intent intent = new Intent(this, Challenges_memory.class);
                startActivity(intent);
                finish();
            }
        }
    }
}
