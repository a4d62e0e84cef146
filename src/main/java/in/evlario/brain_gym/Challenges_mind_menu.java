/*
 * Shows 25 stage buttons, unlocks some of them from a saved progress count, and opens the
 * challenge screen for the stage of whichever enabled button is tapped. onCreate binds every
 * button, makes this activity their shared click listener and disables buttons 2 to 25.
 * updatelabel then reads the integer stored under "mc_stage_done" in the preferences file named by
 * user, and enables and colours green buttons 1 through that number. Because onResume calls
 * updatelabel again, a progress value changed while this menu was hidden is applied when the user
 * comes back. onClick maps the tapped button to its stage number and passes that number to
 * Challenges_mind in the "newstage" extra. The button fields are the only state these methods
 * share, so onCreate must assign them before updatelabel or onClick uses them.
 */
package in.evlario.brain_gym;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Acts as its own View.OnClickListener, so one onClick method serves all 25 buttons and tells them
 * apart by comparing the clicked view with each field.
 */
public class Challenges_mind_menu extends AppCompatActivity implements View.OnClickListener{

    /**
     * The number in each field name is the stage that button stands for. btn_lblN is unlocked by
     * updatelabel when the stored count is from N to 25, and it sends N to Challenges_mind in
     * onClick. Each field is null until onCreate assigns it.
     */
    Button btn_lbl1;
    /**
     * Declarations alternate between low and high numbers (1, 10, 2, 11 and so on). The order has
     * no effect, because every field is looked up and used by name, never by position.
     */
    Button btn_lbl10;
    Button btn_lbl2;
    Button btn_lbl11;
    Button btn_lbl3;
    Button btn_lbl12;
    Button btn_lbl4;
    Button btn_lbl13;
    Button btn_lbl5;
    Button btn_lbl14;
    Button btn_lbl6;
    Button btn_lbl15;
    Button btn_lbl7;
    Button btn_lbl16;
    Button btn_lbl8;
    Button btn_lbl17;
    Button btn_lbl9;
    Button btn_lbl18;
    /**
     * Fields 19 to 25 continue in plain ascending order after the interleaved block.
     */
    Button btn_lbl19;
    Button btn_lbl20;
    Button btn_lbl21;
    Button btn_lbl22;
    Button btn_lbl23;
    Button btn_lbl24;
    /**
     * btn_lbl25 is the last stage: updatelabel has no branch for counts above 25, and onClick
     * sends no stage number above 25.
     */
    Button btn_lbl25;

    /**
     * Names the SharedPreferences file that updatelabel reads progress from. Progress stored
     * anywhere else, or under a key other than "mc_stage_done", is not seen by this menu.
     */
    private String user = "user";

    /**
     * Sets up the menu in a fixed order: inflate the layout, look up the buttons, attach the
     * listener, lock stages 2 to 25, then apply saved progress. The lookups must follow
     * setContentView, because findViewById searches the inflated layout and returns null before it
     * exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain views with ids btn_lbl1 to btn_lbl25. If an id is missing,
        // findViewById leaves that field null, and the first setOnClickListener call on it below
        // throws a NullPointerException.
        setContentView(R.layout.activity_challenges_mind_menu);

        // Each lookup binds one field to the view with the matching id. findViewById is generic,
        // so the result is assigned to Button without an explicit cast. A view of another type
        // under one of these ids fails with a ClassCastException here.
        btn_lbl1 = findViewById(R.id.btn_lbl1);
        btn_lbl10 = findViewById(R.id.btn_lbl10);
        btn_lbl2 = findViewById(R.id.btn_lbl2);
        btn_lbl11 = findViewById(R.id.btn_lbl11);
        btn_lbl3 = findViewById(R.id.btn_lbl3);
        btn_lbl12 = findViewById(R.id.btn_lbl12);
        btn_lbl4 = findViewById(R.id.btn_lbl4);
        btn_lbl13 = findViewById(R.id.btn_lbl13);
        btn_lbl5 = findViewById(R.id.btn_lbl5);
        btn_lbl14 = findViewById(R.id.btn_lbl14);
        btn_lbl6 = findViewById(R.id.btn_lbl6);
        btn_lbl15 = findViewById(R.id.btn_lbl15);
        btn_lbl7 = findViewById(R.id.btn_lbl7);
        btn_lbl16 = findViewById(R.id.btn_lbl16);
        btn_lbl8 = findViewById(R.id.btn_lbl8);
        btn_lbl17 = findViewById(R.id.btn_lbl17);
        btn_lbl9 = findViewById(R.id.btn_lbl9);
        btn_lbl18 = findViewById(R.id.btn_lbl18);
        // The ids for stages 19 to 25 are looked up in ascending order and must exist in the
        // layout just like the ones above.
        btn_lbl19 = findViewById(R.id.btn_lbl19);
        btn_lbl20 = findViewById(R.id.btn_lbl20);
        btn_lbl21 = findViewById(R.id.btn_lbl21);
        btn_lbl22 = findViewById(R.id.btn_lbl22);
        btn_lbl23 = findViewById(R.id.btn_lbl23);
        btn_lbl24 = findViewById(R.id.btn_lbl24);
        btn_lbl25 = findViewById(R.id.btn_lbl25);

        // Every button gets this activity as its one listener, so all taps end up in onClick. The
        // listener is attached before the buttons are disabled. A disabled button keeps its
        // listener but does not react to taps, so updatelabel only has to re-enable a button for
        // it to launch its stage again.
        btn_lbl1.setOnClickListener(this);
        btn_lbl10.setOnClickListener(this);
        btn_lbl2.setOnClickListener(this);
        btn_lbl11.setOnClickListener(this);
        btn_lbl3.setOnClickListener(this);
        btn_lbl12.setOnClickListener(this);
        btn_lbl4.setOnClickListener(this);
        btn_lbl13.setOnClickListener(this);
        btn_lbl5.setOnClickListener(this);
        btn_lbl14.setOnClickListener(this);
        btn_lbl6.setOnClickListener(this);
        btn_lbl15.setOnClickListener(this);
        btn_lbl7.setOnClickListener(this);
        btn_lbl16.setOnClickListener(this);
        btn_lbl8.setOnClickListener(this);
        btn_lbl17.setOnClickListener(this);
        btn_lbl9.setOnClickListener(this);
        btn_lbl18.setOnClickListener(this);
        btn_lbl19.setOnClickListener(this);
        btn_lbl20.setOnClickListener(this);
        btn_lbl21.setOnClickListener(this);
        btn_lbl22.setOnClickListener(this);
        btn_lbl23.setOnClickListener(this);
        btn_lbl24.setOnClickListener(this);
        btn_lbl25.setOnClickListener(this);

        // Locks every stage except the first. btn_lbl1 is left out of this block, so before
        // updatelabel runs, its enabled state is whatever the layout gives it. updatelabel only
        // ever turns buttons on, so this block is the only place that turns them off, and it runs
        // once for each activity instance.
        btn_lbl2.setEnabled(false);
        btn_lbl10.setEnabled(false);
        btn_lbl3.setEnabled(false);
        btn_lbl11.setEnabled(false);
        btn_lbl4.setEnabled(false);
        btn_lbl12.setEnabled(false);
        btn_lbl5.setEnabled(false);
        btn_lbl13.setEnabled(false);
        btn_lbl6.setEnabled(false);
        btn_lbl14.setEnabled(false);
        btn_lbl7.setEnabled(false);
        btn_lbl15.setEnabled(false);
        btn_lbl8.setEnabled(false);
        btn_lbl16.setEnabled(false);
        btn_lbl9.setEnabled(false);
        btn_lbl17.setEnabled(false);
        // Together with the lines above, this block disables every number from 2 to 25 exactly
        // once, though not in numeric order.
        btn_lbl18.setEnabled(false);
        btn_lbl19.setEnabled(false);
        btn_lbl20.setEnabled(false);
        btn_lbl21.setEnabled(false);
        btn_lbl22.setEnabled(false);
        btn_lbl23.setEnabled(false);
        btn_lbl24.setEnabled(false);
        btn_lbl25.setEnabled(false);

        // Applies stored progress only after the buttons are bound and locked. Calling it earlier
        // would dereference null fields, and calling it before the disabling block would let that
        // block switch unlocked stages back off.
        updatelabel();
    }
    /**
     * Only forwards to the superclass. The progress refresh lives in onResume, which the lifecycle
     * runs after onStart every time the screen returns.
     */
    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Re-reads progress whenever the menu comes to the foreground, for example after the
     * Challenges_mind screen opened from onClick is closed. Newly unlocked stages then appear
     * without recreating the activity. On first launch updatelabel runs twice, once from onCreate
     * and once here. Both runs read the same value and only set state, so the second run gives the
     * same result.
     */
    @Override
    public void onResume() {
        super.onResume();
        updatelabel();
    }

    /**
     * Turns the stored count into button state: for a count N from 1 to 25, buttons 1 through N
     * are enabled and given a green background, and every other button is left as it is. The
     * checks are separate if statements rather than an else-if chain, but all of them test the
     * same value for equality, so at most one branch runs. Nothing here disables a button or
     * restores a colour. If the count becomes lower while the activity lives, buttons unlocked by
     * an earlier pass stay enabled and green.
     */
    private void updatelabel() {

        // MODE_PRIVATE keeps the preferences file private to this app. The same name always opens
        // the same file, so repeated calls from onResume see the latest stored values.
        SharedPreferences settings = getSharedPreferences(user, MODE_PRIVATE);
        // Reads the progress count. If the key has never been written, the default of 1 unlocks
        // only stage 1. A count of 0, a negative count or anything above 25 matches no branch
        // below and changes nothing. If the key holds a value that is not an int, getInt throws a
        // ClassCastException.
        int stageCompleted = settings.getInt("mc_stage_done", 1);

        // Count 1 is also the result for a missing key: only btn_lbl1 is enabled and coloured.
        // Buttons 2 to 25 keep their current state, which right after onCreate is disabled.
        if (stageCompleted == 1) {
            // setEnabled(true) lets taps on this button reach onClick, and the green background
            // marks it as playable.
            btn_lbl1.setEnabled(true);
            btn_lbl1.setBackgroundColor(Color.GREEN);
        }
        // Count 2: btn_lbl1 and btn_lbl2 are enabled and green, and the 23 buttons from btn_lbl3
        // onward stay as they are.
        if (stageCompleted == 2) {
            btn_lbl1.setEnabled(true);
            btn_lbl1.setBackgroundColor(Color.GREEN);
            btn_lbl2.setEnabled(true);
            btn_lbl2.setBackgroundColor(Color.GREEN);
        }
        // Each branch repeats the calls for every lower button instead of relying on the earlier
        // branches, because only one branch runs. For count 3 that is six calls, covering buttons
        // 1 to 3.
        if (stageCompleted == 3) {
            btn_lbl1.setEnabled(true);
            btn_lbl1.setBackgroundColor(Color.GREEN);
            btn_lbl2.setEnabled(true);
            btn_lbl2.setBackgroundColor(Color.GREEN);
            btn_lbl3.setEnabled(true);
            btn_lbl3.setBackgroundColor(Color.GREEN);
        }
        // Count 4: eight calls for buttons 1 to 4. Branch N always makes two calls per unlocked
        // button, 2N in all.
        if (stageCompleted == 4) {
            btn_lbl1.setEnabled(true);
            btn_lbl1.setBackgroundColor(Color.GREEN);
            btn_lbl2.setEnabled(true);
            btn_lbl2.setBackgroundColor(Color.GREEN);
            btn_lbl3.setEnabled(true);
            btn_lbl3.setBackgroundColor(Color.GREEN);
            btn_lbl4.setEnabled(true);
            btn_lbl4.setBackgroundColor(Color.GREEN);
        }
        // Count 5: buttons 1 to 5 unlock, and buttons 6 to 25 keep the disabled state and layout
        // background they got before this method ran.
        if (stageCompleted == 5) {
            btn_lbl1.setEnabled(true);
            btn_lbl1.setBackgroundColor(Color.GREEN);
            btn_lbl2.setEnabled(true);
            btn_lbl2.setBackgroundColor(Color.GREEN);
            btn_lbl3.setEnabled(true);
            btn_lbl3.setBackgroundColor(Color.GREEN);
            btn_lbl4.setEnabled(true);
            btn_lbl4.setBackgroundColor(Color.GREEN);
            btn_lbl5.setEnabled(true);
            btn_lbl5.setBackgroundColor(Color.GREEN);
        }
        // Count 6: the first branch that touches btn_lbl6. Below a count of 6 that button stays as
        // onCreate left it.
        if (stageCompleted == 6) {
            btn_lbl1.setEnabled(true);
            btn_lbl1.setBackgroundColor(Color.GREEN);
            btn_lbl2.setEnabled(true);
            btn_lbl2.setBackgroundColor(Color.GREEN);
            btn_lbl3.setEnabled(true);
            btn_lbl3.setBackgroundColor(Color.GREEN);
            btn_lbl4.setEnabled(true);
            btn_lbl4.setBackgroundColor(Color.GREEN);
            btn_lbl5.setEnabled(true);
            btn_lbl5.setBackgroundColor(Color.GREEN);
            btn_lbl6.setEnabled(true);
            btn_lbl6.setBackgroundColor(Color.GREEN);
        }
        // Count 7: buttons 1 to 7 are enabled, 14 calls, and 18 buttons remain untouched.
        if (stageCompleted == 7) {
            btn_lbl1.setEnabled(true);
            btn_lbl1.setBackgroundColor(Color.GREEN);
            btn_lbl2.setEnabled(true);
            btn_lbl2.setBackgroundColor(Color.GREEN);
            btn_lbl3.setEnabled(true);
            btn_lbl3.setBackgroundColor(Color.GREEN);
            btn_lbl4.setEnabled(true);
            btn_lbl4.setBackgroundColor(Color.GREEN);
            btn_lbl5.setEnabled(true);
            btn_lbl5.setBackgroundColor(Color.GREEN);
            btn_lbl6.setEnabled(true);
            btn_lbl6.setBackgroundColor(Color.GREEN);
            btn_lbl7.setEnabled(true);
            btn_lbl7.setBackgroundColor(Color.GREEN);
        }
        // Count 8: buttons 1 to 8. btn_lbl9, which is declared and disabled next to btn_lbl17,
        // stays locked.
        if (stageCompleted == 8) {
            btn_lbl1.setEnabled(true);
            btn_lbl1.setBackgroundColor(Color.GREEN);
            btn_lbl2.setEnabled(true);
            btn_lbl2.setBackgroundColor(Color.GREEN);
            btn_lbl3.setEnabled(true);
            btn_lbl3.setBackgroundColor(Color.GREEN);
            btn_lbl4.setEnabled(true);
            btn_lbl4.setBackgroundColor(Color.GREEN);
            btn_lbl5.setEnabled(true);
            btn_lbl5.setBackgroundColor(Color.GREEN);
            btn_lbl6.setEnabled(true);
            btn_lbl6.setBackgroundColor(Color.GREEN);
            btn_lbl7.setEnabled(true);
            btn_lbl7.setBackgroundColor(Color.GREEN);
            btn_lbl8.setEnabled(true);
            btn_lbl8.setBackgroundColor(Color.GREEN);
        }
        // Count 9: buttons 1 to 9, so the whole first single-digit run is unlocked, and buttons 10
        // to 25 stay as they are.
        if (stageCompleted == 9) {
            btn_lbl1.setEnabled(true);
            btn_lbl1.setBackgroundColor(Color.GREEN);
            btn_lbl2.setEnabled(true);
            btn_lbl2.setBackgroundColor(Color.GREEN);
            btn_lbl3.setEnabled(true);
            btn_lbl3.setBackgroundColor(Color.GREEN);
            btn_lbl4.setEnabled(true);
            btn_lbl4.setBackgroundColor(Color.GREEN);
            btn_lbl5.setEnabled(true);
            btn_lbl5.setBackgroundColor(Color.GREEN);
            btn_lbl6.setEnabled(true);
            btn_lbl6.setBackgroundColor(Color.GREEN);
            btn_lbl7.setEnabled(true);
            btn_lbl7.setBackgroundColor(Color.GREEN);
            btn_lbl8.setEnabled(true);
            btn_lbl8.setBackgroundColor(Color.GREEN);
            btn_lbl9.setEnabled(true);
            btn_lbl9.setBackgroundColor(Color.GREEN);
        }
        // Count 10: the first branch that enables btn_lbl10, even though that field is declared
        // and disabled second in onCreate. The declaration order does not affect which branch
        // unlocks it.
        if (stageCompleted == 10) {
            btn_lbl1.setEnabled(true);
            btn_lbl1.setBackgroundColor(Color.GREEN);
            btn_lbl2.setEnabled(true);
            btn_lbl2.setBackgroundColor(Color.GREEN);
            btn_lbl3.setEnabled(true);
            btn_lbl3.setBackgroundColor(Color.GREEN);
            btn_lbl4.setEnabled(true);
            btn_lbl4.setBackgroundColor(Color.GREEN);
            btn_lbl5.setEnabled(true);
            btn_lbl5.setBackgroundColor(Color.GREEN);
            btn_lbl6.setEnabled(true);
            btn_lbl6.setBackgroundColor(Color.GREEN);
            btn_lbl7.setEnabled(true);
            btn_lbl7.setBackgroundColor(Color.GREEN);
            btn_lbl8.setEnabled(true);
            btn_lbl8.setBackgroundColor(Color.GREEN);
            btn_lbl9.setEnabled(true);
            btn_lbl9.setBackgroundColor(Color.GREEN);
            btn_lbl10.setEnabled(true);
            btn_lbl10.setBackgroundColor(Color.GREEN);
        }
        // Count 11: buttons 1 to 11, 22 calls, and 14 buttons left locked.
        if (stageCompleted == 11) {
            btn_lbl1.setEnabled(true);
            btn_lbl1.setBackgroundColor(Color.GREEN);
            btn_lbl2.setEnabled(true);
            btn_lbl2.setBackgroundColor(Color.GREEN);
            btn_lbl3.setEnabled(true);
            btn_lbl3.setBackgroundColor(Color.GREEN);
            btn_lbl4.setEnabled(true);
            btn_lbl4.setBackgroundColor(Color.GREEN);
            btn_lbl5.setEnabled(true);
            btn_lbl5.setBackgroundColor(Color.GREEN);
            btn_lbl6.setEnabled(true);
            btn_lbl6.setBackgroundColor(Color.GREEN);
            btn_lbl7.setEnabled(true);
            btn_lbl7.setBackgroundColor(Color.GREEN);
            btn_lbl8.setEnabled(true);
            btn_lbl8.setBackgroundColor(Color.GREEN);
            btn_lbl9.setEnabled(true);
            btn_lbl9.setBackgroundColor(Color.GREEN);
            btn_lbl10.setEnabled(true);
            btn_lbl10.setBackgroundColor(Color.GREEN);
            btn_lbl11.setEnabled(true);
            btn_lbl11.setBackgroundColor(Color.GREEN);
        }
        // Count 12: buttons 1 to 12. The new button here, btn_lbl12, maps to stage 12 in onClick,
        // so the newest unlocked button always launches the highest stage the count allows.
        if (stageCompleted == 12) {
            btn_lbl1.setEnabled(true);
            btn_lbl1.setBackgroundColor(Color.GREEN);
            btn_lbl2.setEnabled(true);
            btn_lbl2.setBackgroundColor(Color.GREEN);
            btn_lbl3.setEnabled(true);
            btn_lbl3.setBackgroundColor(Color.GREEN);
            btn_lbl4.setEnabled(true);
            btn_lbl4.setBackgroundColor(Color.GREEN);
            btn_lbl5.setEnabled(true);
            btn_lbl5.setBackgroundColor(Color.GREEN);
            btn_lbl6.setEnabled(true);
            btn_lbl6.setBackgroundColor(Color.GREEN);
            btn_lbl7.setEnabled(true);
            btn_lbl7.setBackgroundColor(Color.GREEN);
            btn_lbl8.setEnabled(true);
            btn_lbl8.setBackgroundColor(Color.GREEN);
            btn_lbl9.setEnabled(true);
            btn_lbl9.setBackgroundColor(Color.GREEN);
            btn_lbl10.setEnabled(true);
            btn_lbl10.setBackgroundColor(Color.GREEN);
            btn_lbl11.setEnabled(true);
            btn_lbl11.setBackgroundColor(Color.GREEN);
            btn_lbl12.setEnabled(true);
            btn_lbl12.setBackgroundColor(Color.GREEN);
        }
        // Count 13: buttons 1 to 13 unlock. Roughly half the stages are then playable, with 12
        // still locked.
        if (stageCompleted == 13) {
            btn_lbl1.setEnabled(true);
            btn_lbl1.setBackgroundColor(Color.GREEN);
            btn_lbl2.setEnabled(true);
            btn_lbl2.setBackgroundColor(Color.GREEN);
            btn_lbl3.setEnabled(true);
            btn_lbl3.setBackgroundColor(Color.GREEN);
            btn_lbl4.setEnabled(true);
            btn_lbl4.setBackgroundColor(Color.GREEN);
            btn_lbl5.setEnabled(true);
            btn_lbl5.setBackgroundColor(Color.GREEN);
            btn_lbl6.setEnabled(true);
            btn_lbl6.setBackgroundColor(Color.GREEN);
            btn_lbl7.setEnabled(true);
            btn_lbl7.setBackgroundColor(Color.GREEN);
            btn_lbl8.setEnabled(true);
            btn_lbl8.setBackgroundColor(Color.GREEN);
            btn_lbl9.setEnabled(true);
            btn_lbl9.setBackgroundColor(Color.GREEN);
            btn_lbl10.setEnabled(true);
            btn_lbl10.setBackgroundColor(Color.GREEN);
            btn_lbl11.setEnabled(true);
            btn_lbl11.setBackgroundColor(Color.GREEN);
            btn_lbl12.setEnabled(true);
            btn_lbl12.setBackgroundColor(Color.GREEN);
            btn_lbl13.setEnabled(true);
            btn_lbl13.setBackgroundColor(Color.GREEN);
        }
        // Count 14: buttons 1 to 14, 28 calls.
        if (stageCompleted == 14) {
            btn_lbl1.setEnabled(true);
            btn_lbl1.setBackgroundColor(Color.GREEN);
            btn_lbl2.setEnabled(true);
            btn_lbl2.setBackgroundColor(Color.GREEN);
            btn_lbl3.setEnabled(true);
            btn_lbl3.setBackgroundColor(Color.GREEN);
            btn_lbl4.setEnabled(true);
            btn_lbl4.setBackgroundColor(Color.GREEN);
            btn_lbl5.setEnabled(true);
            btn_lbl5.setBackgroundColor(Color.GREEN);
            btn_lbl6.setEnabled(true);
            btn_lbl6.setBackgroundColor(Color.GREEN);
            btn_lbl7.setEnabled(true);
            btn_lbl7.setBackgroundColor(Color.GREEN);
            btn_lbl8.setEnabled(true);
            btn_lbl8.setBackgroundColor(Color.GREEN);
            btn_lbl9.setEnabled(true);
            btn_lbl9.setBackgroundColor(Color.GREEN);
            btn_lbl10.setEnabled(true);
            btn_lbl10.setBackgroundColor(Color.GREEN);
            btn_lbl11.setEnabled(true);
            btn_lbl11.setBackgroundColor(Color.GREEN);
            btn_lbl12.setEnabled(true);
            btn_lbl12.setBackgroundColor(Color.GREEN);
            btn_lbl13.setEnabled(true);
            btn_lbl13.setBackgroundColor(Color.GREEN);
            btn_lbl14.setEnabled(true);
            btn_lbl14.setBackgroundColor(Color.GREEN);
        }
        // Count 15: buttons 1 to 15 unlock, and buttons 16 to 25 stay as they are.
        if (stageCompleted == 15) {
            btn_lbl1.setEnabled(true);
            btn_lbl1.setBackgroundColor(Color.GREEN);
            btn_lbl2.setEnabled(true);
            btn_lbl2.setBackgroundColor(Color.GREEN);
            btn_lbl3.setEnabled(true);
            btn_lbl3.setBackgroundColor(Color.GREEN);
            btn_lbl4.setEnabled(true);
            btn_lbl4.setBackgroundColor(Color.GREEN);
            btn_lbl5.setEnabled(true);
            btn_lbl5.setBackgroundColor(Color.GREEN);
            btn_lbl6.setEnabled(true);
            btn_lbl6.setBackgroundColor(Color.GREEN);
            btn_lbl7.setEnabled(true);
            btn_lbl7.setBackgroundColor(Color.GREEN);
            btn_lbl8.setEnabled(true);
            btn_lbl8.setBackgroundColor(Color.GREEN);
            btn_lbl9.setEnabled(true);
            btn_lbl9.setBackgroundColor(Color.GREEN);
            btn_lbl10.setEnabled(true);
            btn_lbl10.setBackgroundColor(Color.GREEN);
            btn_lbl11.setEnabled(true);
            btn_lbl11.setBackgroundColor(Color.GREEN);
            btn_lbl12.setEnabled(true);
            btn_lbl12.setBackgroundColor(Color.GREEN);
            btn_lbl13.setEnabled(true);
            btn_lbl13.setBackgroundColor(Color.GREEN);
            btn_lbl14.setEnabled(true);
            btn_lbl14.setBackgroundColor(Color.GREEN);
            btn_lbl15.setEnabled(true);
            btn_lbl15.setBackgroundColor(Color.GREEN);
        }
        // Count 16: buttons 1 to 16, leaving nine locked.
        if (stageCompleted == 16) {
            btn_lbl1.setEnabled(true);
            btn_lbl1.setBackgroundColor(Color.GREEN);
            btn_lbl2.setEnabled(true);
            btn_lbl2.setBackgroundColor(Color.GREEN);
            btn_lbl3.setEnabled(true);
            btn_lbl3.setBackgroundColor(Color.GREEN);
            btn_lbl4.setEnabled(true);
            btn_lbl4.setBackgroundColor(Color.GREEN);
            btn_lbl5.setEnabled(true);
            btn_lbl5.setBackgroundColor(Color.GREEN);
            btn_lbl6.setEnabled(true);
            btn_lbl6.setBackgroundColor(Color.GREEN);
            btn_lbl7.setEnabled(true);
            btn_lbl7.setBackgroundColor(Color.GREEN);
            btn_lbl8.setEnabled(true);
            btn_lbl8.setBackgroundColor(Color.GREEN);
            btn_lbl9.setEnabled(true);
            btn_lbl9.setBackgroundColor(Color.GREEN);
            btn_lbl10.setEnabled(true);
            btn_lbl10.setBackgroundColor(Color.GREEN);
            btn_lbl11.setEnabled(true);
            btn_lbl11.setBackgroundColor(Color.GREEN);
            btn_lbl12.setEnabled(true);
            btn_lbl12.setBackgroundColor(Color.GREEN);
            btn_lbl13.setEnabled(true);
            btn_lbl13.setBackgroundColor(Color.GREEN);
            btn_lbl14.setEnabled(true);
            btn_lbl14.setBackgroundColor(Color.GREEN);
            btn_lbl15.setEnabled(true);
            btn_lbl15.setBackgroundColor(Color.GREEN);
            btn_lbl16.setEnabled(true);
            btn_lbl16.setBackgroundColor(Color.GREEN);
        }
        // Count 17: buttons 1 to 17 are enabled and green, 34 calls.
        if (stageCompleted == 17) {
            btn_lbl1.setEnabled(true);
            btn_lbl1.setBackgroundColor(Color.GREEN);
            btn_lbl2.setEnabled(true);
            btn_lbl2.setBackgroundColor(Color.GREEN);
            btn_lbl3.setEnabled(true);
            btn_lbl3.setBackgroundColor(Color.GREEN);
            btn_lbl4.setEnabled(true);
            btn_lbl4.setBackgroundColor(Color.GREEN);
            btn_lbl5.setEnabled(true);
            btn_lbl5.setBackgroundColor(Color.GREEN);
            btn_lbl6.setEnabled(true);
            btn_lbl6.setBackgroundColor(Color.GREEN);
            btn_lbl7.setEnabled(true);
            btn_lbl7.setBackgroundColor(Color.GREEN);
            btn_lbl8.setEnabled(true);
            btn_lbl8.setBackgroundColor(Color.GREEN);
            btn_lbl9.setEnabled(true);
            btn_lbl9.setBackgroundColor(Color.GREEN);
            btn_lbl10.setEnabled(true);
            btn_lbl10.setBackgroundColor(Color.GREEN);
            btn_lbl11.setEnabled(true);
            btn_lbl11.setBackgroundColor(Color.GREEN);
            btn_lbl12.setEnabled(true);
            btn_lbl12.setBackgroundColor(Color.GREEN);
            btn_lbl13.setEnabled(true);
            btn_lbl13.setBackgroundColor(Color.GREEN);
            btn_lbl14.setEnabled(true);
            btn_lbl14.setBackgroundColor(Color.GREEN);
            btn_lbl15.setEnabled(true);
            btn_lbl15.setBackgroundColor(Color.GREEN);
            btn_lbl16.setEnabled(true);
            btn_lbl16.setBackgroundColor(Color.GREEN);
            btn_lbl17.setEnabled(true);
            btn_lbl17.setBackgroundColor(Color.GREEN);
        }
        // Count 18: buttons 1 to 18. btn_lbl18 is the last of the interleaved fields to become
        // reachable.
        if (stageCompleted == 18) {
            btn_lbl1.setEnabled(true);
            btn_lbl1.setBackgroundColor(Color.GREEN);
            btn_lbl2.setEnabled(true);
            btn_lbl2.setBackgroundColor(Color.GREEN);
            btn_lbl3.setEnabled(true);
            btn_lbl3.setBackgroundColor(Color.GREEN);
            btn_lbl4.setEnabled(true);
            btn_lbl4.setBackgroundColor(Color.GREEN);
            btn_lbl5.setEnabled(true);
            btn_lbl5.setBackgroundColor(Color.GREEN);
            btn_lbl6.setEnabled(true);
            btn_lbl6.setBackgroundColor(Color.GREEN);
            btn_lbl7.setEnabled(true);
            btn_lbl7.setBackgroundColor(Color.GREEN);
            btn_lbl8.setEnabled(true);
            btn_lbl8.setBackgroundColor(Color.GREEN);
            btn_lbl9.setEnabled(true);
            btn_lbl9.setBackgroundColor(Color.GREEN);
            btn_lbl10.setEnabled(true);
            btn_lbl10.setBackgroundColor(Color.GREEN);
            btn_lbl11.setEnabled(true);
            btn_lbl11.setBackgroundColor(Color.GREEN);
            btn_lbl12.setEnabled(true);
            btn_lbl12.setBackgroundColor(Color.GREEN);
            btn_lbl13.setEnabled(true);
            btn_lbl13.setBackgroundColor(Color.GREEN);
            btn_lbl14.setEnabled(true);
            btn_lbl14.setBackgroundColor(Color.GREEN);
            btn_lbl15.setEnabled(true);
            btn_lbl15.setBackgroundColor(Color.GREEN);
            btn_lbl16.setEnabled(true);
            btn_lbl16.setBackgroundColor(Color.GREEN);
            btn_lbl17.setEnabled(true);
            btn_lbl17.setBackgroundColor(Color.GREEN);
            btn_lbl18.setEnabled(true);
            btn_lbl18.setBackgroundColor(Color.GREEN);
        }
        // Count 19: buttons 1 to 19, the first branch that reaches the plainly ordered fields from
        // 19 upward.
        if (stageCompleted == 19) {
            btn_lbl1.setEnabled(true);
            btn_lbl1.setBackgroundColor(Color.GREEN);
            btn_lbl2.setEnabled(true);
            btn_lbl2.setBackgroundColor(Color.GREEN);
            btn_lbl3.setEnabled(true);
            btn_lbl3.setBackgroundColor(Color.GREEN);
            btn_lbl4.setEnabled(true);
            btn_lbl4.setBackgroundColor(Color.GREEN);
            btn_lbl5.setEnabled(true);
            btn_lbl5.setBackgroundColor(Color.GREEN);
            btn_lbl6.setEnabled(true);
            btn_lbl6.setBackgroundColor(Color.GREEN);
            btn_lbl7.setEnabled(true);
            btn_lbl7.setBackgroundColor(Color.GREEN);
            btn_lbl8.setEnabled(true);
            btn_lbl8.setBackgroundColor(Color.GREEN);
            btn_lbl9.setEnabled(true);
            btn_lbl9.setBackgroundColor(Color.GREEN);
            btn_lbl10.setEnabled(true);
            btn_lbl10.setBackgroundColor(Color.GREEN);
            btn_lbl11.setEnabled(true);
            btn_lbl11.setBackgroundColor(Color.GREEN);
            btn_lbl12.setEnabled(true);
            btn_lbl12.setBackgroundColor(Color.GREEN);
            btn_lbl13.setEnabled(true);
            btn_lbl13.setBackgroundColor(Color.GREEN);
            btn_lbl14.setEnabled(true);
            btn_lbl14.setBackgroundColor(Color.GREEN);
            btn_lbl15.setEnabled(true);
            btn_lbl15.setBackgroundColor(Color.GREEN);
            btn_lbl16.setEnabled(true);
            btn_lbl16.setBackgroundColor(Color.GREEN);
            btn_lbl17.setEnabled(true);
            btn_lbl17.setBackgroundColor(Color.GREEN);
            btn_lbl18.setEnabled(true);
            btn_lbl18.setBackgroundColor(Color.GREEN);
            btn_lbl19.setEnabled(true);
            btn_lbl19.setBackgroundColor(Color.GREEN);
        }
        // Count 20: buttons 1 to 20, with 21 to 25 still as they were.
        if (stageCompleted == 20) {
            btn_lbl1.setEnabled(true);
            btn_lbl1.setBackgroundColor(Color.GREEN);
            btn_lbl2.setEnabled(true);
            btn_lbl2.setBackgroundColor(Color.GREEN);
            btn_lbl3.setEnabled(true);
            btn_lbl3.setBackgroundColor(Color.GREEN);
            btn_lbl4.setEnabled(true);
            btn_lbl4.setBackgroundColor(Color.GREEN);
            btn_lbl5.setEnabled(true);
            btn_lbl5.setBackgroundColor(Color.GREEN);
            btn_lbl6.setEnabled(true);
            btn_lbl6.setBackgroundColor(Color.GREEN);
            btn_lbl7.setEnabled(true);
            btn_lbl7.setBackgroundColor(Color.GREEN);
            btn_lbl8.setEnabled(true);
            btn_lbl8.setBackgroundColor(Color.GREEN);
            btn_lbl9.setEnabled(true);
            btn_lbl9.setBackgroundColor(Color.GREEN);
            btn_lbl10.setEnabled(true);
            btn_lbl10.setBackgroundColor(Color.GREEN);
            btn_lbl11.setEnabled(true);
            btn_lbl11.setBackgroundColor(Color.GREEN);
            btn_lbl12.setEnabled(true);
            btn_lbl12.setBackgroundColor(Color.GREEN);
            btn_lbl13.setEnabled(true);
            btn_lbl13.setBackgroundColor(Color.GREEN);
            btn_lbl14.setEnabled(true);
            btn_lbl14.setBackgroundColor(Color.GREEN);
            btn_lbl15.setEnabled(true);
            btn_lbl15.setBackgroundColor(Color.GREEN);
            btn_lbl16.setEnabled(true);
            btn_lbl16.setBackgroundColor(Color.GREEN);
            btn_lbl17.setEnabled(true);
            btn_lbl17.setBackgroundColor(Color.GREEN);
            btn_lbl18.setEnabled(true);
            btn_lbl18.setBackgroundColor(Color.GREEN);
            btn_lbl19.setEnabled(true);
            btn_lbl19.setBackgroundColor(Color.GREEN);
            btn_lbl20.setEnabled(true);
            btn_lbl20.setBackgroundColor(Color.GREEN);
        }
        // Count 21: buttons 1 to 21, 42 calls, and four buttons left locked.
        if (stageCompleted == 21) {
            btn_lbl1.setEnabled(true);
            btn_lbl1.setBackgroundColor(Color.GREEN);
            btn_lbl2.setEnabled(true);
            btn_lbl2.setBackgroundColor(Color.GREEN);
            btn_lbl3.setEnabled(true);
            btn_lbl3.setBackgroundColor(Color.GREEN);
            btn_lbl4.setEnabled(true);
            btn_lbl4.setBackgroundColor(Color.GREEN);
            btn_lbl5.setEnabled(true);
            btn_lbl5.setBackgroundColor(Color.GREEN);
            btn_lbl6.setEnabled(true);
            btn_lbl6.setBackgroundColor(Color.GREEN);
            btn_lbl7.setEnabled(true);
            btn_lbl7.setBackgroundColor(Color.GREEN);
            btn_lbl8.setEnabled(true);
            btn_lbl8.setBackgroundColor(Color.GREEN);
            btn_lbl9.setEnabled(true);
            btn_lbl9.setBackgroundColor(Color.GREEN);
            btn_lbl10.setEnabled(true);
            btn_lbl10.setBackgroundColor(Color.GREEN);
            btn_lbl11.setEnabled(true);
            btn_lbl11.setBackgroundColor(Color.GREEN);
            btn_lbl12.setEnabled(true);
            btn_lbl12.setBackgroundColor(Color.GREEN);
            btn_lbl13.setEnabled(true);
            btn_lbl13.setBackgroundColor(Color.GREEN);
            btn_lbl14.setEnabled(true);
            btn_lbl14.setBackgroundColor(Color.GREEN);
            btn_lbl15.setEnabled(true);
            btn_lbl15.setBackgroundColor(Color.GREEN);
            btn_lbl16.setEnabled(true);
            btn_lbl16.setBackgroundColor(Color.GREEN);
            btn_lbl17.setEnabled(true);
            btn_lbl17.setBackgroundColor(Color.GREEN);
            btn_lbl18.setEnabled(true);
            btn_lbl18.setBackgroundColor(Color.GREEN);
            btn_lbl19.setEnabled(true);
            btn_lbl19.setBackgroundColor(Color.GREEN);
            btn_lbl20.setEnabled(true);
            btn_lbl20.setBackgroundColor(Color.GREEN);
            btn_lbl21.setEnabled(true);
            btn_lbl21.setBackgroundColor(Color.GREEN);
        }
        // Count 22: buttons 1 to 22 unlock, and only btn_lbl23 to btn_lbl25 keep their earlier
        // state.
        if (stageCompleted == 22) {
            btn_lbl1.setEnabled(true);
            btn_lbl1.setBackgroundColor(Color.GREEN);
            btn_lbl2.setEnabled(true);
            btn_lbl2.setBackgroundColor(Color.GREEN);
            btn_lbl3.setEnabled(true);
            btn_lbl3.setBackgroundColor(Color.GREEN);
            btn_lbl4.setEnabled(true);
            btn_lbl4.setBackgroundColor(Color.GREEN);
            btn_lbl5.setEnabled(true);
            btn_lbl5.setBackgroundColor(Color.GREEN);
            btn_lbl6.setEnabled(true);
            btn_lbl6.setBackgroundColor(Color.GREEN);
            btn_lbl7.setEnabled(true);
            btn_lbl7.setBackgroundColor(Color.GREEN);
            btn_lbl8.setEnabled(true);
            btn_lbl8.setBackgroundColor(Color.GREEN);
            btn_lbl9.setEnabled(true);
            btn_lbl9.setBackgroundColor(Color.GREEN);
            btn_lbl10.setEnabled(true);
            btn_lbl10.setBackgroundColor(Color.GREEN);
            btn_lbl11.setEnabled(true);
            btn_lbl11.setBackgroundColor(Color.GREEN);
            btn_lbl12.setEnabled(true);
            btn_lbl12.setBackgroundColor(Color.GREEN);
            btn_lbl13.setEnabled(true);
            btn_lbl13.setBackgroundColor(Color.GREEN);
            btn_lbl14.setEnabled(true);
            btn_lbl14.setBackgroundColor(Color.GREEN);
            btn_lbl15.setEnabled(true);
            btn_lbl15.setBackgroundColor(Color.GREEN);
            btn_lbl16.setEnabled(true);
            btn_lbl16.setBackgroundColor(Color.GREEN);
            btn_lbl17.setEnabled(true);
            btn_lbl17.setBackgroundColor(Color.GREEN);
            btn_lbl18.setEnabled(true);
            btn_lbl18.setBackgroundColor(Color.GREEN);
            btn_lbl19.setEnabled(true);
            btn_lbl19.setBackgroundColor(Color.GREEN);
            btn_lbl20.setEnabled(true);
            btn_lbl20.setBackgroundColor(Color.GREEN);
            btn_lbl21.setEnabled(true);
            btn_lbl21.setBackgroundColor(Color.GREEN);
            btn_lbl22.setEnabled(true);
            btn_lbl22.setBackgroundColor(Color.GREEN);
        }
        // Count 23: buttons 1 to 23. Two stages remain locked.
        if (stageCompleted == 23) {
            btn_lbl1.setEnabled(true);
            btn_lbl1.setBackgroundColor(Color.GREEN);
            btn_lbl2.setEnabled(true);
            btn_lbl2.setBackgroundColor(Color.GREEN);
            btn_lbl3.setEnabled(true);
            btn_lbl3.setBackgroundColor(Color.GREEN);
            btn_lbl4.setEnabled(true);
            btn_lbl4.setBackgroundColor(Color.GREEN);
            btn_lbl5.setEnabled(true);
            btn_lbl5.setBackgroundColor(Color.GREEN);
            btn_lbl6.setEnabled(true);
            btn_lbl6.setBackgroundColor(Color.GREEN);
            btn_lbl7.setEnabled(true);
            btn_lbl7.setBackgroundColor(Color.GREEN);
            btn_lbl8.setEnabled(true);
            btn_lbl8.setBackgroundColor(Color.GREEN);
            btn_lbl9.setEnabled(true);
            btn_lbl9.setBackgroundColor(Color.GREEN);
            btn_lbl10.setEnabled(true);
            btn_lbl10.setBackgroundColor(Color.GREEN);
            btn_lbl11.setEnabled(true);
            btn_lbl11.setBackgroundColor(Color.GREEN);
            btn_lbl12.setEnabled(true);
            btn_lbl12.setBackgroundColor(Color.GREEN);
            btn_lbl13.setEnabled(true);
            btn_lbl13.setBackgroundColor(Color.GREEN);
            btn_lbl14.setEnabled(true);
            btn_lbl14.setBackgroundColor(Color.GREEN);
            btn_lbl15.setEnabled(true);
            btn_lbl15.setBackgroundColor(Color.GREEN);
            btn_lbl16.setEnabled(true);
            btn_lbl16.setBackgroundColor(Color.GREEN);
            btn_lbl17.setEnabled(true);
            btn_lbl17.setBackgroundColor(Color.GREEN);
            btn_lbl18.setEnabled(true);
            btn_lbl18.setBackgroundColor(Color.GREEN);
            btn_lbl19.setEnabled(true);
            btn_lbl19.setBackgroundColor(Color.GREEN);
            btn_lbl20.setEnabled(true);
            btn_lbl20.setBackgroundColor(Color.GREEN);
            btn_lbl21.setEnabled(true);
            btn_lbl21.setBackgroundColor(Color.GREEN);
            btn_lbl22.setEnabled(true);
            btn_lbl22.setBackgroundColor(Color.GREEN);
            btn_lbl23.setEnabled(true);
            btn_lbl23.setBackgroundColor(Color.GREEN);
        }
        // Count 24: every button except btn_lbl25 is enabled and green.
        if (stageCompleted == 24) {
            btn_lbl1.setEnabled(true);
            btn_lbl1.setBackgroundColor(Color.GREEN);
            btn_lbl2.setEnabled(true);
            btn_lbl2.setBackgroundColor(Color.GREEN);
            btn_lbl3.setEnabled(true);
            btn_lbl3.setBackgroundColor(Color.GREEN);
            btn_lbl4.setEnabled(true);
            btn_lbl4.setBackgroundColor(Color.GREEN);
            btn_lbl5.setEnabled(true);
            btn_lbl5.setBackgroundColor(Color.GREEN);
            btn_lbl6.setEnabled(true);
            btn_lbl6.setBackgroundColor(Color.GREEN);
            btn_lbl7.setEnabled(true);
            btn_lbl7.setBackgroundColor(Color.GREEN);
            btn_lbl8.setEnabled(true);
            btn_lbl8.setBackgroundColor(Color.GREEN);
            btn_lbl9.setEnabled(true);
            btn_lbl9.setBackgroundColor(Color.GREEN);
            btn_lbl10.setEnabled(true);
            btn_lbl10.setBackgroundColor(Color.GREEN);
            btn_lbl11.setEnabled(true);
            btn_lbl11.setBackgroundColor(Color.GREEN);
            btn_lbl12.setEnabled(true);
            btn_lbl12.setBackgroundColor(Color.GREEN);
            btn_lbl13.setEnabled(true);
            btn_lbl13.setBackgroundColor(Color.GREEN);
            btn_lbl14.setEnabled(true);
            btn_lbl14.setBackgroundColor(Color.GREEN);
            btn_lbl15.setEnabled(true);
            btn_lbl15.setBackgroundColor(Color.GREEN);
            btn_lbl16.setEnabled(true);
            btn_lbl16.setBackgroundColor(Color.GREEN);
            btn_lbl17.setEnabled(true);
            btn_lbl17.setBackgroundColor(Color.GREEN);
            btn_lbl18.setEnabled(true);
            btn_lbl18.setBackgroundColor(Color.GREEN);
            btn_lbl19.setEnabled(true);
            btn_lbl19.setBackgroundColor(Color.GREEN);
            btn_lbl20.setEnabled(true);
            btn_lbl20.setBackgroundColor(Color.GREEN);
            btn_lbl21.setEnabled(true);
            btn_lbl21.setBackgroundColor(Color.GREEN);
            btn_lbl22.setEnabled(true);
            btn_lbl22.setBackgroundColor(Color.GREEN);
            btn_lbl23.setEnabled(true);
            btn_lbl23.setBackgroundColor(Color.GREEN);
            btn_lbl24.setEnabled(true);
            btn_lbl24.setBackgroundColor(Color.GREEN);
        }
        // Count 25: the largest count handled, so all 25 buttons are enabled and green through 50
        // calls. A stored value of 26 or more skips this branch as well and leaves the buttons
        // unchanged.
        if (stageCompleted == 25) {
            btn_lbl1.setEnabled(true);
            btn_lbl1.setBackgroundColor(Color.GREEN);
            btn_lbl2.setEnabled(true);
            btn_lbl2.setBackgroundColor(Color.GREEN);
            btn_lbl3.setEnabled(true);
            btn_lbl3.setBackgroundColor(Color.GREEN);
            btn_lbl4.setEnabled(true);
            btn_lbl4.setBackgroundColor(Color.GREEN);
            btn_lbl5.setEnabled(true);
            btn_lbl5.setBackgroundColor(Color.GREEN);
            btn_lbl6.setEnabled(true);
            btn_lbl6.setBackgroundColor(Color.GREEN);
            btn_lbl7.setEnabled(true);
            btn_lbl7.setBackgroundColor(Color.GREEN);
            btn_lbl8.setEnabled(true);
            btn_lbl8.setBackgroundColor(Color.GREEN);
            btn_lbl9.setEnabled(true);
            btn_lbl9.setBackgroundColor(Color.GREEN);
            btn_lbl10.setEnabled(true);
            btn_lbl10.setBackgroundColor(Color.GREEN);
            btn_lbl11.setEnabled(true);
            btn_lbl11.setBackgroundColor(Color.GREEN);
            btn_lbl12.setEnabled(true);
            btn_lbl12.setBackgroundColor(Color.GREEN);
            btn_lbl13.setEnabled(true);
            btn_lbl13.setBackgroundColor(Color.GREEN);
            btn_lbl14.setEnabled(true);
            btn_lbl14.setBackgroundColor(Color.GREEN);
            btn_lbl15.setEnabled(true);
            btn_lbl15.setBackgroundColor(Color.GREEN);
            btn_lbl16.setEnabled(true);
            btn_lbl16.setBackgroundColor(Color.GREEN);
            btn_lbl17.setEnabled(true);
            btn_lbl17.setBackgroundColor(Color.GREEN);
            btn_lbl18.setEnabled(true);
            btn_lbl18.setBackgroundColor(Color.GREEN);
            btn_lbl19.setEnabled(true);
            btn_lbl19.setBackgroundColor(Color.GREEN);
            btn_lbl20.setEnabled(true);
            btn_lbl20.setBackgroundColor(Color.GREEN);
            btn_lbl21.setEnabled(true);
            btn_lbl21.setBackgroundColor(Color.GREEN);
            btn_lbl22.setEnabled(true);
            btn_lbl22.setBackgroundColor(Color.GREEN);
            btn_lbl23.setEnabled(true);
            btn_lbl23.setBackgroundColor(Color.GREEN);
            btn_lbl24.setEnabled(true);
            btn_lbl24.setBackgroundColor(Color.GREEN);
            btn_lbl25.setEnabled(true);
            btn_lbl25.setBackgroundColor(Color.GREEN);
        }
    }

    /**
     * Launches the stage for the tapped button. v is compared with each field, and the matching
     * stage number goes into the "newstage" extra of an explicit Intent for Challenges_mind. Taps
     * on disabled buttons do not arrive here, so a tap only launches a stage that is enabled on
     * screen. The ifs are independent, but v can equal at most one field, so one click starts at
     * most one activity, and a view that matches no field does nothing.
     */
    @Override
    public void onClick(View v) {
        // Comparing references is enough because each field holds the exact view object that the
        // listener was registered on, and that same object is passed back as v.
        if(v == btn_lbl1) {
            Intent intent = new Intent(this, Challenges_mind.class);
            // The stage number is stored as an int, so the receiving screen must read "newstage"
            // as an int to get it back.
            intent.putExtra("newstage", 1);//level
            // startActivity puts Challenges_mind on top of this menu without finishing it. Leaving
            // that screen returns here through onResume, which refreshes the unlocked buttons.
            startActivity(intent);
        }
        if (v == btn_lbl2) {
            Intent intent = new Intent(this, Challenges_mind.class);
            intent.putExtra("newstage", 2);//level
            startActivity(intent);
        }
        if (v == btn_lbl3) {
            Intent intent = new Intent(this, Challenges_mind.class);
            intent.putExtra("newstage", 3);//level
            startActivity(intent);
        }
        if (v == btn_lbl4) {
            Intent intent = new Intent(this, Challenges_mind.class);
            intent.putExtra("newstage", 4);//level
            startActivity(intent);
        }
        if (v == btn_lbl5) {
            Intent intent = new Intent(this, Challenges_mind.class);
            intent.putExtra("newstage", 5);//level
            startActivity(intent);
        }
        if (v == btn_lbl6) {
            Intent intent = new Intent(this, Challenges_mind.class);
            intent.putExtra("newstage", 6);//level
            startActivity(intent);
        }
        if (v == btn_lbl7) {
            Intent intent = new Intent(this, Challenges_mind.class);
            intent.putExtra("newstage", 7);//level
            startActivity(intent);
        }
        if (v == btn_lbl8) {
            Intent intent = new Intent(this, Challenges_mind.class);
            intent.putExtra("newstage", 8);//level
            startActivity(intent);
        }
        if (v == btn_lbl9) {
            Intent intent = new Intent(this, Challenges_mind.class);
            intent.putExtra("newstage", 9);//level
            startActivity(intent);
        }
        // btn_lbl10 sends 10. The value sent always equals the number in the button's name, never
        // its position among the field declarations.
        if (v == btn_lbl10) {
            Intent intent = new Intent(this, Challenges_mind.class);
            intent.putExtra("newstage", 10);//level
            startActivity(intent);
        }
        if (v == btn_lbl11) {
            Intent intent = new Intent(this, Challenges_mind.class);
            intent.putExtra("newstage", 11);//level
            startActivity(intent);
        }
        if (v == btn_lbl12) {
            Intent intent = new Intent(this, Challenges_mind.class);
            intent.putExtra("newstage", 12);//level
            startActivity(intent);
        }
        if (v == btn_lbl13) {
            Intent intent = new Intent(this, Challenges_mind.class);
            intent.putExtra("newstage", 13);//level
            startActivity(intent);
        }
        if (v == btn_lbl14) {
            Intent intent = new Intent(this, Challenges_mind.class);
            intent.putExtra("newstage", 14);//level
            startActivity(intent);
        }
        // btn_lbl15 sends 15 and can only be tapped once updatelabel has handled a count from 15
        // to 25.
        if (v == btn_lbl15) {
            Intent intent = new Intent(this, Challenges_mind.class);
            intent.putExtra("newstage", 15);//level
            startActivity(intent);
        }
        if (v == btn_lbl16) {
            Intent intent = new Intent(this, Challenges_mind.class);
            intent.putExtra("newstage", 16);//level
            startActivity(intent);
        }
        if (v == btn_lbl17) {
            Intent intent = new Intent(this, Challenges_mind.class);
            intent.putExtra("newstage", 17);//level
            startActivity(intent);
        }
        if (v == btn_lbl18) {
            Intent intent = new Intent(this, Challenges_mind.class);
            intent.putExtra("newstage", 18);//level
            startActivity(intent);
        }
        if (v == btn_lbl19) {
            Intent intent = new Intent(this, Challenges_mind.class);
            intent.putExtra("newstage", 19);//level
            startActivity(intent);
        }
        // btn_lbl20 sends 20. Like every branch, it builds a fresh Intent, so no extra from an
        // earlier click carries over.
        if (v == btn_lbl20) {
            Intent intent = new Intent(this, Challenges_mind.class);
            intent.putExtra("newstage", 20);//level
            startActivity(intent);
        }
        if (v == btn_lbl21) {
            Intent intent = new Intent(this, Challenges_mind.class);
            intent.putExtra("newstage", 21);//level
            startActivity(intent);
        }
        if (v == btn_lbl22) {
            Intent intent = new Intent(this, Challenges_mind.class);
            intent.putExtra("newstage", 22);//level
            startActivity(intent);
        }
        if (v == btn_lbl23) {
            Intent intent = new Intent(this, Challenges_mind.class);
            intent.putExtra("newstage", 23);//level
            startActivity(intent);
        }
        if (v == btn_lbl24) {
            Intent intent = new Intent(this, Challenges_mind.class);
            intent.putExtra("newstage", 24);//level
            startActivity(intent);
        }
        // btn_lbl25 sends 25, the highest stage number this menu can request, and it is reachable
        // only when the stored count is exactly 25.
        if (v == btn_lbl25) {
            Intent intent = new Intent(this, Challenges_mind.class);
            intent.putExtra("newstage", 25);//level
            startActivity(intent);
        }
    }
}
