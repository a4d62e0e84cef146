/*
 * Plays the timed arithmetic quiz by parsing the sum shown in txt_sawal and pressing btn_correct
 * or btn_incorrect, truthfully or not. The mode that Choose_mode stores in the "user" preferences
 * decides which operators appear. A wrong claim or the timeout opens Challenge_time_score with the
 * score and the missed sum. That screen, built from an intent, picks a picture by score band and
 * keeps the best score in hscore_ct.
 */
package in.evlario.brain_gym;

import static in.evlario.brain_gym.Screens.idle;
import static in.evlario.brain_gym.Screens.next;
import static in.evlario.brain_gym.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TimeChallengeTest {

    /** Judges a one-operator sum such as "7 - (-1) = 8" the way a player would. */
    private static boolean shownSumIsRight(String sum) {
        // With the brackets removed, "7 - (-1) = 8" splits into 7, -, -1, = and 8, so the operands
        // sit at 0 and 2, the operator at 1 and the shown result at 4.
        String[] t = sum.replace("(", "").replace(")", "").split(" ");
        int a = Integer.parseInt(t[0]);
        int b = Integer.parseInt(t[2]);
        // Any operator other than + or -, such as the X that child mode never shows, is treated as
        // multiplication.
        int value = t[1].equals("+") ? a + b : t[1].equals("-") ? a - b : a * b;
        return value == Integer.parseInt(t[4]);
    }

    private static void claim(Challenges_time game, boolean truthfully) {
        boolean right = shownSumIsRight(text(game, R.id.txt_sawal));
        // A true sum claimed truthfully or a false sum claimed falsely presses btn_correct; every
        // other case presses btn_incorrect.
        game.findViewById(right == truthfully ? R.id.btn_correct : R.id.btn_incorrect).performClick();
    }

    private static void setMode(int mode) {
        RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit().putInt("mode", mode).commit();
    }

    @Test
    public void chooseModeStoresTheModeAndOpensTheQuiz() {
        Choose_mode chooser = Robolectric.buildActivity(Choose_mode.class).setup().get();
        chooser.findViewById(R.id.btn_child).performClick();
        // The default of -1 tells an unset key apart from grown-up mode 0.
        assertEquals(1, chooser.getSharedPreferences("user", 0).getInt("mode", -1));
        next(chooser, Challenges_time.class);
        chooser = Robolectric.buildActivity(Choose_mode.class).setup().get();
        chooser.findViewById(R.id.btn_grownup).performClick();
        assertEquals(0, chooser.getSharedPreferences("user", 0).getInt("mode", -1));
        next(chooser, Challenges_time.class);
    }

    @Test
    public void rightClaimScoresByStageAndWrongClaimEndsTheGame() {
        Challenges_time game = Robolectric.buildActivity(Challenges_time.class).setup().get();
        // The first right claim at stage 1 scores 3 and moves the stage to 2, and the second adds
        // 6 to reach 9, so a claim is worth three times its stage.
        claim(game, true);
        assertEquals("3", text(game, R.id.score));
        assertEquals("2", text(game, R.id.level_toshow));
        claim(game, true);
        assertEquals("9", text(game, R.id.score));
        // The sum read before the losing claim is what the result must echo as lastsawal.
        String missed = text(game, R.id.txt_sawal);
        claim(game, false);
        Intent result = next(game, Challenge_time_score.class);
        assertEquals("9", result.getStringExtra("finalscore"));
        assertEquals(missed, result.getStringExtra("lastsawal"));
    }

    @Test
    public void timeoutEndsTheGameWithTheScore() {
        Challenges_time game = Robolectric.buildActivity(Challenges_time.class).setup().get();
        claim(game, true);
        // Making no claim for 4000 ms ends the game and passes on the 3 from the one right claim.
        idle(4000);
        assertEquals("3", next(game, Challenge_time_score.class).getStringExtra("finalscore"));
    }

    @Test
    public void childModeAsksOnlyAddingAndTakingAway() {
        setMode(1);
        Challenges_time game = Robolectric.buildActivity(Challenges_time.class).setup().get();
        // Eight right claims take the stage from 1 to 9 without one sum showing an X.
        for (int i = 0; i < 8; i++) {
            assertFalse(text(game, R.id.txt_sawal).contains("X"));
            claim(game, true);
        }
        assertEquals("9", text(game, R.id.level_toshow));
    }

    private static Challenge_time_score result(String score) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Challenge_time_score.class);
        intent.putExtra("finalscore", score);
        return Robolectric.buildActivity(Challenge_time_score.class, intent).setup().get();
    }

    @Test
    public void resultPicksThePictureByScoreBand() {
        // One score per band: 5 gets oops, 150 gets goodone and 1000 gets winner.
        int[][] bands = {{5, R.drawable.oops}, {150, R.drawable.goodone}, {1000, R.drawable.winner}};
        for (int[] band : bands) {
            ImageView picture = result(String.valueOf(band[0])).findViewById(R.id.gif1);
            assertEquals(band[1], shadowOf(picture.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void resultKeepsTheBestScoreAndSparksOnANewOne() {
        // Seeds a best of 100: a score of 50 leaves it and keeps spark hidden, while 150 replaces
        // it and shows spark.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit().putInt("hscore_ct", 100).commit();
        Challenge_time_score screen = result("50");
        assertEquals(100, screen.getSharedPreferences("user", 0).getInt("hscore_ct", 0));
        assertEquals(View.GONE, screen.findViewById(R.id.spark).getVisibility());
        screen = result("150");
        assertEquals(150, screen.getSharedPreferences("user", 0).getInt("hscore_ct", 0));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.spark).getVisibility());
        assertEquals(screen.getString(R.string.yourscore) + "150", text(screen, R.id.txt_fscore));
    }

    @Test
    public void playAgainAndExitLeaveTheResult() {
        // btn_back starts a new quiz, and btn_exit returns to the menu.
        Challenge_time_score screen = result("20");
        screen.findViewById(R.id.btn_back).performClick();
        next(screen, Challenges_time.class);
        screen = result("20");
        screen.findViewById(R.id.btn_exit).performClick();
        next(screen, Gym_type.class);
    }
}
