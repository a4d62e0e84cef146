/*
 * Shows the final score of a timed challenge and picks a GIF for the score's band. It keeps a best
 * score under the key hscore_ct in the "user" preferences. The back and exit buttons go to the
 * next screen either directly or through an interstitial ad. onCreate reads the extras, seeds the
 * best score and starts the ad load; onStart sets the GIF and updates the record; onClick then
 * acts on whatever ad reference the load callbacks have left in mInterstitialAdtime.
 */
package in.evlario.brain_gym;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.varunest.sparkbutton.SparkButton;

import pl.droidsonroids.gif.GifImageView;

public class Challenge_time_score extends AppCompatActivity implements View.OnClickListener {
    Button btn_back, btn_exit;
    TextView txt_finalscore,txtlastq;
    /**
     * Parsed from the finalscore extra in onCreate and read by onStart for the GIF band and the
     * best-score check; it stays 0 when no extras arrive.
     */
    int score;
    GifImageView gifView;
    SparkButton sparkButton;
    String lastq;
    /**
     * Null until the load callback delivers an ad, and set back to null when loading fails, once
     * the ad shows, or when it fails to show; onClick branches on this.
     */
    private InterstitialAd mInterstitialAdtime;
    /**
     * Name of the preferences file that this screen and the focus score screen both write to.
     */
    String user="user";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_time_score);
        btn_back = findViewById(R.id.btn_back);
        btn_exit = findViewById(R.id.btn_exit);
        txt_finalscore = findViewById(R.id.txt_fscore);
        sparkButton = findViewById(R.id.spark);
        gifView =  findViewById(R.id.gif1);
        txtlastq=findViewById(R.id.txt_lastq);


        btn_back.setOnClickListener(this);
        btn_exit.setOnClickListener(this);
        // Extras are optional; without them the score and last-question texts stay as laid out and
        // score stays 0.
        if(getIntent().getExtras()!=null){
            Bundle b = getIntent().getExtras();
            String score1 = b.getString("finalscore");
            txt_finalscore.setText(getResources().getString(R.string.yourscore) + score1);
            // The score arrives as a string, so it is parsed to an int for the band and best-score
            // comparisons.
            this.score = Integer.parseInt(score1);
            lastq=getIntent().getStringExtra("lastsawal");
            // An empty or missing lastsawal extra leaves the last-question line untouched.
            if(!TextUtils.isEmpty(lastq))
                txtlastq.setText("Last Q : "+lastq);
        }


        SharedPreferences sh = getSharedPreferences(user,MODE_PRIVATE);
        int hscore=sh.getInt("hscore_ct",0);

        // A stored 0 is treated as no best score yet, so the current score is written as the first
        // record.
        if(hscore==0){
            SharedPreferences.Editor myEdit = sh.edit();
            myEdit.putInt("hscore_ct", score);
            // commit writes synchronously, so the value is in place before onStart reads the same
            // key.
            myEdit.commit();
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous and its result only reaches mInterstitialAdtime later, so a
        // click before it completes takes the direct navigation path.
        InterstitialAd.load(this,"YOUR_TIME_SCORE_INTERSTITIAL_AD_UNIT_ID", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAdtime = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAdtime = null;
                    }
                });

    }

    @Override
    public void onStart() {
        super.onStart();
        // The bands are contiguous: below 10, 10 to 49, 50 to 99, then steps of 100 up to 999,
        // with 1000 or more falling to the last branch. For example, a score of 250 passes the
        // checks up to the 200 to 299 branch and shows welldone; negative scores land in the first
        // branch.
        if (this.score < 10) {
            gifView.setImageResource(R.drawable.oops);
        } else if (this.score > 9 && this.score < 50) {
            gifView.setImageResource(R.drawable.nicetry);
        }else if (this.score > 49 && this.score < 100) {
            gifView.setImageResource(R.drawable.goodgoing);
        }else if (this.score > 99 && this.score < 200) {
            gifView.setImageResource(R.drawable.goodone);
        }else if (this.score > 199 && this.score < 300) {
            gifView.setImageResource(R.drawable.welldone);
        }else if (this.score > 299 && this.score < 400) {
            gifView.setImageResource(R.drawable.excellent);
        }else if (this.score > 399 && this.score < 500) {
            gifView.setImageResource(R.drawable.greatjob);
        }else if (this.score > 499 && this.score < 600) {
            gifView.setImageResource(R.drawable.genius);
        }else if (this.score > 599 && this.score < 700) {
            gifView.setImageResource(R.drawable.awesome);
        }else if (this.score > 699 && this.score < 800) {
            gifView.setImageResource(R.drawable.brillient);
        }else if (this.score > 799 && this.score < 900) {
            gifView.setImageResource(R.drawable.amazing);
        }else if (this.score > 899 && this.score < 1000) {
            gifView.setImageResource(R.drawable.best);
        }else {
            gifView.setImageResource(R.drawable.winner);
        }


        SharedPreferences sh = getSharedPreferences(user,MODE_PRIVATE);
        int hscore=sh.getInt("hscore_ct",0);
        // Only a strictly higher score replaces the record and plays the spark animation; an equal
        // score does neither.
        if(hscore<score){
            SharedPreferences sp = getSharedPreferences(user,MODE_PRIVATE);
            SharedPreferences.Editor myEdit = sp.edit();
            myEdit.putInt("hscore_ct", score);
            myEdit.commit();
            showAnimation();
        }

    }
    /**
     * Reveals the hidden spark button and plays its animation to mark a new best score.
     */
    private void showAnimation() {
        sparkButton.setVisibility(View.VISIBLE);
        sparkButton.playAnimation();
    }

    @Override
    public void onClick(View view) {
        // With a loaded ad, navigation is left to the ad callback; without one, the screen moves
        // on at once and finishes so it is not kept on the back stack.
        if (view == btn_back) {
            if(mInterstitialAdtime!=null){
                // The callback is attached before show so that the dismissal or show-failure event
                // reaches it and leads to Challenges_time.
                ActionONAD();
                mInterstitialAdtime.show(Challenge_time_score.this);
            }
            else{

                Intent in1 = new Intent(Challenge_time_score.this, Challenges_time.class);
                startActivity(in1);
                finish();

            }

        }
        // Same pattern as the back button, but the destination is Gym_type and the callback comes
        // from ActionONAD1.
        if (view == btn_exit) {

            if(mInterstitialAdtime!=null){
                ActionONAD1();
                mInterstitialAdtime.show(Challenge_time_score.this);
            }
            else{

                Intent in1 = new Intent(Challenge_time_score.this, Gym_type.class);
                startActivity(in1);
                finish();

            }

        }
    }

    /**
     * Sends the user to Challenges_time only after the ad is dismissed or fails to show. The
     * reference is cleared once the ad is shown, so a later click takes the direct path.
     */
    private void ActionONAD() {
        mInterstitialAdtime.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                Intent in1 = new Intent(Challenge_time_score.this, Challenges_time.class);
                startActivity(in1);
                finish();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Failing to show drops the ad and moves on as a dismissed ad does.
                mInterstitialAdtime = null;
                onAdDismissedFullScreenContent();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                // Make sure to set your reference to null so you don't
                // show it a second time.
                mInterstitialAdtime = null;
            }
        });
    }

    /**
     * Same callback shape as ActionONAD, but after the ad the user is sent to Gym_type instead.
     */
    private void ActionONAD1() {
        mInterstitialAdtime.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                Intent in1 = new Intent(Challenge_time_score.this, Gym_type.class);
                startActivity(in1);
                finish();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Failing to show drops the ad and moves on as a dismissed ad does.
                mInterstitialAdtime = null;
                onAdDismissedFullScreenContent();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                // Make sure to set your reference to null so you don't
                // show it a second time.
                mInterstitialAdtime = null;
            }
        });
    }
}
