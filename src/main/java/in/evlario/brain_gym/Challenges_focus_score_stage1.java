/*
 * Shows the score of stage one of the focus challenge and saves that score and the played level to
 * the "user" preferences. It picks a GIF for the score's band and sends the next button to
 * Gym_type, through an interstitial ad when one has loaded. onCreate reads the extras, saves them
 * and starts the ad load, and onStart sets the GIF. onClick checks mInterstitialAdfocus; when an
 * ad is present, ActionONAD1 attaches the callback that navigates after the ad ends or fails to
 * show.
 */
package in.evlario.brain_gym;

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

import pl.droidsonroids.gif.GifImageView;

public class Challenges_focus_score_stage1 extends AppCompatActivity implements View.OnClickListener{
    TextView txtscore;
    Button nextstep;
    GifImageView gifView;
    /**
     * Set from the scorefocusstage1 extra; it stays 0 without extras, which selects the lowest GIF
     * band.
     */
    int score;
    /**
     * Null until an ad loads, and reset to null when loading fails, when the ad shows, or when it
     * fails to show.
     */
    private InterstitialAd mInterstitialAdfocus;
    String user="user";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenges_focus_score_stage1);
        nextstep=findViewById(R.id.next);
        nextstep.setOnClickListener(this);

        txtscore = findViewById(R.id.txt_fscore);
        gifView =  findViewById(R.id.gif1);

        if(getIntent().getExtras()!=null){
            Bundle b = getIntent().getExtras();
            // Defaults to "0" when the key is absent, so parseInt receives a number string rather
            // than null.
            String stagescore = b.getString("scorefocusstage1","0");
            int cscore=Integer.parseInt(stagescore);
            this.score=cscore;
            txtscore.setText(getResources().getString(R.string.yourscore) + cscore);
            // The level defaults to 1 when the hardlevel extra is missing.
            int hnum=getIntent().getIntExtra("hardlevel",1);
            // Saving happens only when extras exist; with none, previously stored values are left
            // as they were.
            saveValues(cscore, hnum);
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous; a click before it finishes navigates directly.
        InterstitialAd.load(this,"YOUR_FOCUS_SCORE_INTERSTITIAL_AD_UNIT_ID", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAdfocus = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAdfocus = null;
                    }
                });
    }
    @Override
    public void onStart() {
        super.onStart();
        // These bands are narrower than the timed challenge's: below 10, 10 to 49, 50 to 79, 80 to
        // 119, 120 to 149, 150 to 199, 200 to 249, and 250 or more. For example, a score of 130
        // shows welldone.
        if (this.score < 10) {
            gifView.setImageResource(R.drawable.oops);
        } else if (this.score > 9 && this.score < 50) {
            gifView.setImageResource(R.drawable.nicetry);
        }else if (this.score > 49 && this.score < 80) {
            gifView.setImageResource(R.drawable.goodgoing);
        }else if (this.score > 79 && this.score < 120) {
            gifView.setImageResource(R.drawable.goodone);
        }else if (this.score > 119 && this.score < 150) {
            gifView.setImageResource(R.drawable.welldone);
        }else if (this.score > 149 && this.score < 200) {
            gifView.setImageResource(R.drawable.excellent);
        }else if (this.score > 199 && this.score < 250) {
            gifView.setImageResource(R.drawable.greatjob);
        }else {
            gifView.setImageResource(R.drawable.winner);
        }
    }


    @Override
    public void onClick(View view) {
        if (view == nextstep) {

            // With an ad, navigation moves into the callback that ActionONAD1 sets before show;
            // without one, it happens here.
            if(mInterstitialAdfocus!=null){
                ActionONAD1();
                mInterstitialAdfocus.show(Challenges_focus_score_stage1.this);
            }
            else{
                Intent in1 = new Intent(Challenges_focus_score_stage1.this, Gym_type.class);
                startActivity(in1);
                finish();
            }


        }
    }

    // Stores the stage score and the level that was played
    private void saveValues(int stageScore, int level) {
        // Both values go in one synchronous commit and overwrite any earlier stage score and
        // level, whether the new score is higher or lower.
        SharedPreferences sp = getSharedPreferences(user,MODE_PRIVATE);
        SharedPreferences.Editor myEdit = sp.edit();
        myEdit.putInt("scorefocusstage1", stageScore);
        myEdit.putInt("leveldone", level);
        myEdit.commit();
    }

    /**
     * Routes both dismissal and show failure to Gym_type, and clears the reference when the ad
     * shows so that a later click navigates directly.
     */
    private void ActionONAD1() {
        mInterstitialAdfocus.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                Intent in1 = new Intent(Challenges_focus_score_stage1.this, Gym_type.class);
                startActivity(in1);
                finish();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Failing to show drops the ad and moves on as a dismissed ad does.
                mInterstitialAdfocus = null;
                onAdDismissedFullScreenContent();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                // Make sure to set your reference to null so you don't
                // show it a second time.
                mInterstitialAdfocus = null;
            }
        });
    }
}
