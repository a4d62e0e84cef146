/*
 * Ends level 3. It adds the intent's level score to scorelevel2 from the shared "user"
 * preferences, shows the total, and saves it as scorelevel3, which Challenge_memory_score_stage4
 * reads next. An interstitial ad is requested in onCreate. The button shows the ad if it has
 * loaded and moves on to Challenges_memory_stage4 when it is closed, or moves on directly when
 * none is ready. Both paths finish this activity.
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

public class Challenge_memory_score2 extends AppCompatActivity implements View.OnClickListener {
    Button btn_nextlevel;
    TextView txt_finalscore;
    int score,hardlevel;
    String user= "user";

    /**
     * Set only by a successful load callback, and cleared once the ad is shown or fails, which
     * sends later clicks down the direct navigation path.
     */
    private InterstitialAd mInterstitialAd3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_memory_score2);

        btn_nextlevel = findViewById(R.id.btn_back);
        txt_finalscore = findViewById(R.id.txt_fscore);

        btn_nextlevel.setOnClickListener(this);

        // Only a launch with extras updates the stored total; otherwise the text and preferences
        // stay as they are.
        if (getIntent().getExtras() != null) {
            SharedPreferences pref = getSharedPreferences(user,Activity.MODE_PRIVATE);
            // Gives 0 when scorelevel2 was never written, making the total equal to this level's
            // score.
            int scorelevel2 = pref.getInt("scorelevel2",0);
            Bundle bundle = getIntent().getExtras();
            // A missing fscore2 extra becomes "0", and any non-integer string makes parseInt
            // throw.
            String fscore2 = bundle.getString("fscore2","0");
            // scorelevel2 already includes scorelevel1, so only it is added. For example, 15 + "7"
            // gives 22.
            score = scorelevel2 +Integer.parseInt(fscore2);
            txt_finalscore.setText("Level 3 complete !! \n"+getResources().getString(R.string.yourscore)+score);
            // Defaults to 1 when the intent lacks the int extra, and overwrites leveldone either
            // way.
            hardlevel = getIntent().getIntExtra("hardlevel",1);
            saveValues(score,hardlevel);
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,"YOUR_INTERSTITIAL_AD_UNIT_ID_3", adRequest, new InterstitialAdLoadCallback() {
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
        editor.putInt("scorelevel3", newscore);
        editor.putInt("leveldone", newhardlevel);
        // commit blocks until the write is done, so scorelevel3 is present when the stage 4 score
        // screen reads it.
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
                // Called before show so that both dismissal and a failure to show lead to
                // Challenges_memory_stage4.
                ActionONAD();
                mInterstitialAd3.show(Challenge_memory_score2.this);
            } else {
                Intent intent = new Intent(this, Challenges_memory_stage4.class);
                startActivity(intent);
                finish();
            }

        }
    }

    private void ActionONAD(){
        mInterstitialAd3.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                startActivity(new Intent(Challenge_memory_score2.this, Challenges_memory_stage4.class));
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
