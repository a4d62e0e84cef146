/*
 * Plays the memory games under Robolectric: it reads the shown sequence from b10, waits out its
 * display, and clicks an answer button whose text matches. playThrough repeats this round after
 * round through btn_next until a result activity starts, and the table test runs it over all five
 * games with their result screens and extra keys. The picker test seeds leveldone in the "user"
 * preferences before building the picker. The result test chains the result screens in order so
 * that their stored totals add up.
 */
package in.evlario.brain_gym;

import static in.evlario.brain_gym.Screens.idle;
import static in.evlario.brain_gym.Screens.next;
import static in.evlario.brain_gym.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MemoryChallengeTest {
    /**
     * Answer buttons in layout order; only the first count are used, 4 in the easy game and 8 in
     * the others.
     */
    private static final int[] ANSWERS = {R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5, R.id.b6, R.id.b7, R.id.b8};

    /**
     * Returns the first of the first count buttons whose text equals the sequence, or differs from
     * it when right is false, and fails if none does.
     */
    private static Button answer(Activity game, int count, String sequence, boolean right) {
        for (int i = 0; i < count; i++) {
            Button button = game.findViewById(ANSWERS[i]);
            if (button.getText().toString().equals(sequence) == right) {
                return button;
            }
        }
        throw new AssertionError("no such answer for " + sequence);
    }

    /** Plays right answers round after round until the game opens its result screen. */
    private static Intent playThrough(Activity game, int count) {
        // Start is pressed once; every later round begins from btn_next after a 2000 ms pause.
        game.findViewById(R.id.btn_start).performClick();
        while (true) {
            String sequence = text(game, R.id.b10);
            // The same 10000 ms wait is used each round, so the answer layout is showing before a
            // button is clicked.
            idle(10000);
            answer(game, count, sequence, true).performClick();
            // Only a right answer that ends the game starts an activity; any other round returns
            // null here and the loop goes on.
            Intent result = shadowOf(game).getNextStartedActivity();
            if (result != null) {
                assertTrue(game.isFinishing());
                return result;
            }
            idle(2000);
            game.findViewById(R.id.btn_next).performClick();
        }
    }

    @Test
    public void easyRoundShowsTheWordThenScoresTheRightChoice() {
        Challenges_memory_easy game = Robolectric.buildActivity(Challenges_memory_easy.class).setup().get();
        game.findViewById(R.id.btn_start).performClick();
        String sequence = text(game, R.id.b10);
        assertFalse(sequence.isEmpty());
        // The answers stay invisible while the word shows and are visible by 3000 ms.
        assertEquals(View.INVISIBLE, game.findViewById(R.id.anslay).getVisibility());
        idle(3000);
        assertEquals(View.VISIBLE, game.findViewById(R.id.anslay).getVisibility());
        Button wrong = answer(game, 4, sequence, false);
        // A wrong choice turns its button to X and takes the score from 0 to -2; the right choice
        // after it still counts, taking the score to "04", a gain of 6.
        wrong.performClick();
        assertEquals("X", wrong.getText().toString());
        assertEquals("-2", text(game, R.id.txt_scoreno));
        answer(game, 4, sequence, true).performClick();
        assertEquals("04", text(game, R.id.txt_scoreno));
    }

    @Test
    public void eachGameEndsOnItsResultScreenWithItsScore() {
        Class<?>[] games = {Challenges_memory_easy.class, Challenges_memory_hard.class, Challenges_memory.class, Challenges_memory_final.class, Challenges_memory_stage4.class};
        Class<?>[] results = {Challenge_memory_score_child.class, Challenge_memory_score.class, Challenge_memory_score1.class, Challenge_memory_score2.class, Challenge_memory_score_stage4.class};
        String[] keys = {"fscorechild", "fscore", "fscore1", "fscore2", "fscorestage4"};
        for (int i = 0; i < games.length; i++) {
            Activity game = (Activity) Robolectric.buildActivity(games[i].asSubclass(Activity.class)).setup().get();
            // Index 0 is Challenges_memory_easy, which has four answers; the other four games have
            // eight.
            Intent result = playThrough(game, i == 0 ? 4 : 8);
            assertEquals(results[i].getName(), result.getComponent().getClassName());
            // The result must carry exactly the score text the game showed last.
            assertEquals(text(game, R.id.txt_scoreno), result.getStringExtra(keys[i]));
        }
    }

    @Test
    public void pickerUnlocksLevelsByLevelDoneAndOpensThem() {
        int[] levels = {R.id.btn_l1, R.id.btn_l2, R.id.btn_l3, R.id.btn_l4};
        // Levels enabled for each leveldone value from 0 to 4: one more per finished level, capped
        // at the four buttons.
        int[] unlocked = {1, 2, 3, 4, 4};
        for (int done = 0; done <= 4; done++) {
            // commit writes synchronously, so the picker built next sees the new value.
            RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit().putInt("leveldone", done).commit();
            Challenges_memory_select_level picker = Robolectric.buildActivity(Challenges_memory_select_level.class).setup().get();
            for (int i = 0; i < levels.length; i++) {
                assertEquals("leveldone " + done + ", level " + (i + 1), i < unlocked[done], picker.findViewById(levels[i]).isEnabled());
            }
        }
        // Built while leveldone is still 4 from the loop, so every button is enabled and can be
        // clicked.
        Challenges_memory_select_level picker = Robolectric.buildActivity(Challenges_memory_select_level.class).setup().get();
        Class<?>[] opened = {Challenges_memory_hard.class, Challenges_memory.class, Challenges_memory_final.class, Challenges_memory_stage4.class};
        for (int i = 0; i < levels.length; i++) {
            picker.findViewById(levels[i]).performClick();
            next(picker, opened[i]);
        }
    }

    /**
     * Opens a result screen with a score string and a hardlevel, and checks that the screen stores
     * hardlevel as leveldone.
     */
    private static Activity result(Class<? extends Activity> screen, String key, String score, int level) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra(key, score);
        intent.putExtra("hardlevel", level);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        assertEquals(level, activity.getSharedPreferences("user", 0).getInt("leveldone", 0));
        return activity;
    }

    private static void leadsTo(Activity screen, Class<?> opened) {
        screen.findViewById(R.id.btn_back).performClick();
        next(screen, opened);
    }

    @Test
    public void resultScreensAddUpTheLevelsAndLeadOn() {
        leadsTo(result(Challenge_memory_score.class, "fscore", "010", 1), Challenges_memory.class);
        leadsTo(result(Challenge_memory_score1.class, "fscore1", "05", 2), Challenges_memory_final.class);
        leadsTo(result(Challenge_memory_score2.class, "fscore2", "07", 3), Challenges_memory_stage4.class);
        Activity last = result(Challenge_memory_score_stage4.class, "fscorestage4", "03", 4);
        // The scores 10, 5, 7 and 3 are stored as running totals 10, 15, 22 and 25 under
        // scorelevel1 to scorelevel4.
        int[] totals = {10, 15, 22, 25};
        for (int i = 0; i < 4; i++) {
            assertEquals(totals[i], last.getSharedPreferences("user", 0).getInt("scorelevel" + (i + 1), 0));
        }
        // The last screen shows the total of 25 at the end of its text.
        assertTrue(text(last, R.id.txt_fscore).endsWith("25"));
        leadsTo(last, Challenges_memory_select_level.class);
        // The child game's back button returns to the levels screen, not to the picker.
        leadsTo(result(Challenge_memory_score_child.class, "fscorechild", "0282", 1), Challenge_memory_levels.class);
    }
}
