/*
 * Entry screen: it installs the splash screen, lets the player choose English or Hindi from a
 * spinner, and leads on to the Gym_type menu or to the privacy policy in a browser. The choice is
 * stored as an int under language in the user preferences, with 0 for English and 1 for Hindi.
 * onCreate sets the spinner back to the stored choice. Each selection applies the locale to the
 * app's Resources, sets the visible labels again and saves the position.
 */
package in.evlario.brain_gym;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Locale;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    Button btnstart;
    private FirebaseAnalytics mFirebaseAnalytics;
    TextView txtbrain;
    TextView txtdisc;
    Button btn_privacy_policy;
    Spinner selectlang;
    TextView txtlanguage;


    Locale locale;

    /**
     * Name of the preferences file that Choose_mode and Challenges_time also use for the game
     * mode.
     */
    String user="user";

    /**
     * Both Firebase handles are fetched when the activity object is constructed, which happens
     * before onCreate.
     */
    FirebaseFirestore fs = FirebaseFirestore.getInstance();
    DatabaseReference db = FirebaseDatabase.getInstance().getReference();
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // installSplashScreen has to run before super.onCreate so the splash is in place before
        // the layout is set.
        SplashScreen.installSplashScreen(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        btnstart = findViewById(R.id.btn_start);
        btnstart.setOnClickListener(this);
        txtbrain = findViewById(R.id.txt_brain);
        txtdisc = findViewById(R.id.txt_discription);
        txtlanguage =findViewById(R.id.txt_language);
        selectlang =findViewById(R.id.selectlanguage);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        btn_privacy_policy = findViewById(R.id.btn_priv_policy);
        btn_privacy_policy.setOnClickListener(this);

        final SharedPreferences sp= getSharedPreferences(user,MODE_PRIVATE);
        // The default is 0 when nothing is stored yet, so the first launch starts in English. Any
        // stored value other than 0 or 1 leaves the spinner at its own default.
        int language=sp.getInt("language",0);
        if(language==0){
            selectlang.setSelection(0);
        }

        else if(language==1){
            selectlang.setSelection(1);

        }
        selectlang.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // Labels already on screen keep their old text after a locale change, so each one
                // is set again. The Hindi branch uses the separate _hi resources directly, while
                // startt is looked up under the new locale.
                if (pos==0) {
                    setLocale("en");
                    txtbrain.setText(R.string.app_name);
                    btnstart.setText(R.string.startt);
                    txtdisc.setText(R.string.brain_gym_disc);
                    txtlanguage.setText(R.string.language);

                    SharedPreferences.Editor ed= sp.edit();
                    // The spinner position itself is stored, so it must stay in step with the 0
                    // and 1 checks above.
                    ed.putInt("language",pos);
                    ed.commit();

                }
                if (pos==1) {
                    setLocale("hi");
                    txtbrain.setText(R.string.app_name_hi);
                    btnstart.setText(R.string.startt);
                    txtdisc.setText(R.string.brain_gym_disc_hi);
                    txtlanguage.setText(R.string.language_hi);

                    SharedPreferences.Editor ed= sp.edit();
                    ed.putInt("language",pos);
                    ed.commit();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

    }

    /**
     * lang takes a language code such as "en" or "hi" and applies it to this app's Resources, so
     * later string lookups use that language.
     */
    private void setLocale(String lang) {
         locale = new Locale(lang);
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // The Configuration from getConfiguration is changed in place and then applied with
        // updateConfiguration. This affects only this app's Resources, not the device locale.
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config,dm);


    }


    @Override
    public void onClick(View view) {
        // MainActivity is not finished, so back from Gym_type returns here.
        if (view == btnstart) {
            startActivity(new Intent(this, Gym_type.class));

        }


        if (view == btn_privacy_policy) {

            // ACTION_VIEW with CATEGORY_BROWSABLE hands the policy address to an app that can open
            // web links, usually a browser.
            Intent i = new Intent();
            i.setAction(Intent.ACTION_VIEW);
            i.addCategory(Intent.CATEGORY_BROWSABLE);
            i.setData(Uri.parse("https://appmaker.example/braingym_privacy_policy"));
            startActivity(i);

        }


    }
}
