/*
 * Drives the focus game under Robolectric. start presses the start button, and the tests step the
 * main looper with idle so the colour sequence plays. They then read the target as digit text from
 * b10 and find answer rows by turning each row's cell colours back into digits. The sequence
 * starts at two colours and grows by one per right answer, and a right answer at length eight
 * opens the result screen. The last two tests build the result screen straight from an intent and
 * swap its interstitial ad through reflection.
 */
package in.evlario.brain_gym;

import static in.evlario.brain_gym.Screens.idle;
import static in.evlario.brain_gym.Screens.next;
import static in.evlario.brain_gym.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class FocusChallengeTest {
    /**
     * Index d holds the drawable for digit d of a target, so digit and row convert between digit
     * characters and backgrounds through this one table; its order has to agree with the colours
     * the game shows on b10.
     */
    private static final int[] COLOURS = {R.drawable.circle_lal, R.drawable.circle_hara, R.drawable.circle_peela, R.drawable.circle_kala, R.drawable.circle_neela,
            R.drawable.circle_voilet, R.drawable.circle_orange, R.drawable.circle_brawn, R.drawable.circle_gray, R.drawable.circle_pink};
    /**
     * The six answer rows; an index here is also the row number that row turns into the
     * l<row>t<cell> cell ids.
     */
    private static final int[] ROWS = {R.id.l1, R.id.l2, R.id.l3, R.id.l4, R.id.l5, R.id.l6};

    /**
     * Compares colours as the drawable resource a view's background was created from, read through
     * Robolectric's shadow.
     */
    private static int colour(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * For target "31", digit(target, 0) takes '3' - '0' = 3 and returns COLOURS[3].
     */
    private static int digit(String sequence, int i) {
        return COLOURS[sequence.charAt(i) - '0'];
    }

    /** Reads a row's sequence back from the colours of its first len cells. */
    private static String row(Activity game, int row, int len) {
        StringBuilder sequence = new StringBuilder();
        for (int cell = 1; cell <= len; cell++) {
            // Cell ids follow a naming pattern, so they are looked up by name: row 0, cell 2
            // becomes l1t2.
            int id = game.getResources().getIdentifier("l" + (row + 1) + "t" + cell, "id", game.getPackageName());
            int colour = colour(game.findViewById(id));
            // A background not in COLOURS appends nothing, so that row yields a shorter string
            // that never equals the target.
            for (int d = 0; d < COLOURS.length; d++) {
                if (COLOURS[d] == colour) {
                    sequence.append(d);
                }
            }
        }
        return sequence.toString();
    }

    /**
     * Returns the first row whose sequence equals target when right is true, or the first that
     * differs when it is false, and fails the test if no row qualifies.
     */
    private static View pick(Activity game, String target, boolean right) {
        for (int r = 0; r < ROWS.length; r++) {
            if (row(game, r, target.length()).equals(target) == right) {
                return game.findViewById(ROWS[r]);
            }
        }
        throw new AssertionError("no such row for " + target);
    }

    /**
     * setup takes the activity through create, start and resume before the start button is
     * clicked.
     */
    private static Challenges_focus_stage1 start() {
        Challenges_focus_stage1 game = Robolectric.buildActivity(Challenges_focus_stage1.class).setup().get();
        game.findViewById(R.id.btn_start).performClick();
        return game;
    }

    @Test
    public void sequenceShowsColourByColourThenTheRows() {
        Challenges_focus_stage1 game = start();
        String target = text(game, R.id.b10);
        assertEquals(2, target.length());
        // After 200 ms the first colour is up, each 1500 ms step moves to the next one, and the
        // step after the last colour hides the card and shows the answer rows.
        idle(200);
        assertEquals(digit(target, 0), colour(game.findViewById(R.id.b10)));
        idle(1500);
        assertEquals(digit(target, 1), colour(game.findViewById(R.id.b10)));
        idle(1500);
        assertEquals(View.GONE, game.findViewById(R.id.card).getVisibility());
        assertEquals(View.VISIBLE, game.findViewById(R.id.anslay).getVisibility());
        // Only checks that some row holds the target, because pick throws if none does.
        pick(game, target, true);
    }

    @Test
    public void rightRowScoresAndLengthensWrongRowCosts() {
        Challenges_focus_stage1 game = start();
        String target = text(game, R.id.b10);
        // The wait grows with the target, 3000 ms for two colours and 4500 ms for three, so the
        // rows are showing before pick reads them.
        idle(3000);
        pick(game, target, true).performClick();
        assertEquals("03", text(game, R.id.txt_scoreno));
        idle(2000);
        game.findViewById(R.id.btn_next).performClick();
        target = text(game, R.id.b10);
        assertEquals(3, target.length());
        idle(4500);
        pick(game, target, false).performClick();
        // The wrong pick costs two points: the score text goes from "03" to "1".
        assertEquals("1", text(game, R.id.txt_scoreno));
    }

    @Test
    public void afterTheRightRowNoCellAnswersUntilTheNextRound() {
        Challenges_focus_stage1 game = start();
        String target = text(game, R.id.b10);
        idle(3000);
        View right = pick(game, target, true);
        right.performClick();
        ((ViewGroup) right).getChildAt(0).performClick();
        ((ViewGroup) pick(game, target, false)).getChildAt(0).performClick();
        // Clicking the right row again, a cell inside it and a cell of a wrong row leaves the
        // score at "03", so nothing counts after the right answer until btn_next starts a new
        // round.
        assertEquals("03", text(game, R.id.txt_scoreno));
        idle(2000);
        game.findViewById(R.id.btn_next).performClick();
        target = text(game, R.id.b10);
        idle(4500);
        // Both kinds of row are enabled again in the new round, so the lock does not carry over.
        assertTrue(pick(game, target, false).isEnabled());
        assertTrue(pick(game, target, true).isEnabled());
    }

    @Test
    public void rightRowAtLengthEightEndsOnTheResult() {
        Challenges_focus_stage1 game = start();
        while (true) {
            String target = text(game, R.id.b10);
            // One 40000 ms wait serves every round, because it outlasts the display of any length
            // up to eight.
            idle(40000);
            pick(game, target, true).performClick();
            // A started activity marks the end and must come at length 8 with the shown score as
            // its extra; no activity means another round.
            Intent result = shadowOf(game).getNextStartedActivity();
            if (result != null) {
                assertEquals(8, target.length());
                assertEquals(Challenges_focus_score_stage1.class.getName(), result.getComponent().getClassName());
                assertEquals(text(game, R.id.txt_scoreno), result.getStringExtra("scorefocusstage1"));
                assertTrue(game.isFinishing());
                return;
            }
            idle(2000);
            game.findViewById(R.id.btn_next).performClick();
        }
    }

    @Test
    public void resultShowsTheBandStoresTheScoreAndLeadsToTheMenu() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Challenges_focus_score_stage1.class);
        // The string "0130" is stored as the int 130, and this score gets the welldone picture and
        // a leveldone of 1.
        intent.putExtra("scorefocusstage1", "0130");
        Challenges_focus_score_stage1 screen = Robolectric.buildActivity(Challenges_focus_score_stage1.class, intent).setup().get();
        assertEquals(R.drawable.welldone, shadowOf(((ImageView) screen.findViewById(R.id.gif1)).getDrawable()).getCreatedFromResId());
        assertEquals(130, screen.getSharedPreferences("user", 0).getInt("scorefocusstage1", 0));
        assertEquals(1, screen.getSharedPreferences("user", 0).getInt("leveldone", 0));
        screen.findViewById(R.id.next).performClick();
        next(screen, Gym_type.class);
    }

    @Test
    public void anAdThatFailsToShowStillLeadsToTheMenu() throws Exception {
        Challenges_focus_score_stage1 screen = Robolectric.buildActivity(Challenges_focus_score_stage1.class).setup().get();
        // The ad field is private, so reflection puts in an InterstitialAd whose show reports a
        // failure through the callback the screen registered, and the next button must still open
        // Gym_type.
        Field ad = Challenges_focus_score_stage1.class.getDeclaredField("mInterstitialAdfocus");
        ad.setAccessible(true);
        ad.set(screen, new InterstitialAd() {
            // Keeps the callback the screen sets before show, because show needs it to report the
            // failure.
            FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(Activity activity) {
                callback.onAdFailedToShowFullScreenContent(new AdError());
            }
        });
        screen.findViewById(R.id.next).performClick();
        next(screen, Gym_type.class);
    }
}
