/*
 * Tests the mind puzzle screens by seeding or reading mc_stage_done in the "user" preferences and
 * by building Challenges_mind with a newstage extra. puzzle presses digit keys after setup, so
 * each test starts from a screen with its answer already typed. The menu and next buttons save
 * progress, the menu enables levels only up to the stored stage, and the between and hint screens
 * read the stage back.
 */
package in.evlario.brain_gym;

import static in.evlario.brain_gym.Screens.next;
import static in.evlario.brain_gym.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MindPuzzleTest {

    /**
     * commit is synchronous, so a screen built right after reads the new stage.
     */
    private static void storeDone(int stage) {
        RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit().putInt("mc_stage_done", stage).commit();
    }

    private static int done() {
        // A missing key reads as 1.
        return RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).getInt("mc_stage_done", 1);
    }

    /**
     * The varargs keys index into digits, so puzzle(1, 9, 0) opens stage 1 and presses nine, then
     * zero.
     */
    private static Challenges_mind puzzle(int stage, int... keys) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Challenges_mind.class).putExtra("newstage", stage);
        Challenges_mind puzzle = Robolectric.buildActivity(Challenges_mind.class, intent).setup().get();
        int[] digits = {R.id.btn_zero, R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four, R.id.btn_five, R.id.btn_six, R.id.btn_seven, R.id.btn_eight, R.id.btn_nine};
        for (int key : keys) {
            puzzle.findViewById(digits[key]).performClick();
        }
        return puzzle;
    }

    @Test
    public void menuOpensTheSolvedLevelsAndStartsThem() {
        storeDone(3);
        Challenges_mind_menu menu = Robolectric.buildActivity(Challenges_mind_menu.class).setup().get();
        assertTrue(menu.findViewById(R.id.btn_lbl3).isEnabled());
        assertEquals(false, menu.findViewById(R.id.btn_lbl4).isEnabled());
        assertEquals(false, menu.findViewById(R.id.btn_lbl25).isEnabled());
        menu.findViewById(R.id.btn_lbl3).performClick();
        assertEquals(3, next(menu, Challenges_mind.class).getIntExtra("newstage", 0));
    }

    @Test
    public void keysBuildTheAnswerAndSubmitJudgesIt() {
        Challenges_mind puzzle = puzzle(1, 9, 0);
        // The answer field starts with a 0, so nine then zero reads "090", which stage 1 accepts.
        assertEquals("090", text(puzzle, R.id.txt_ans));
        puzzle.findViewById(R.id.btn_submit).performClick();
        assertEquals(puzzle.getString(R.string.correct), text(puzzle, R.id.txt_warn));
        assertEquals(View.VISIBLE, puzzle.findViewById(R.id.btn_next).getVisibility());
        // btn_x clears the field back to "0", so eight then reads "08".
        puzzle.findViewById(R.id.btn_x).performClick();
        puzzle.findViewById(R.id.btn_eight).performClick();
        assertEquals("08", text(puzzle, R.id.txt_ans));
        puzzle.findViewById(R.id.btn_submit).performClick();
        assertEquals(puzzle.getString(R.string.incorrect), text(puzzle, R.id.txt_warn));
    }

    @Test
    public void anAnswerPastTheIntRangeIsIncorrectAndMenuStillLeaves() {
        // Eleven nines are far past Integer.MAX_VALUE, 2147483647, so the answer cannot be an int;
        // it must still be judged incorrect, and the menu button must still work.
        Challenges_mind puzzle = puzzle(1, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9);
        puzzle.findViewById(R.id.btn_submit).performClick();
        assertEquals(puzzle.getString(R.string.incorrect), text(puzzle, R.id.txt_warn));
        puzzle.findViewById(R.id.btn_menu).performClick();
        next(puzzle, Challenges_mind_menu.class);
    }

    @Test
    public void menuAndNextSaveProgressAndNeverLowerIt() {
        // Stage 2 answered 105 and left through the menu stores 3.
        Challenges_mind puzzle = puzzle(2, 1, 0, 5);
        puzzle.findViewById(R.id.btn_menu).performClick();
        assertEquals(3, done());
        next(puzzle, Challenges_mind_menu.class);
        // Progress only rises: stage 1 answered right and left through btn_next keeps 3, and so
        // does stage 3 answered 5 and left through the menu.
        puzzle = puzzle(1, 9, 0);
        puzzle.findViewById(R.id.btn_next).performClick();
        assertEquals(3, done());
        next(puzzle, Challenges_mind_next.class);
        puzzle = puzzle(3, 5);
        puzzle.findViewById(R.id.btn_menu).performClick();
        assertEquals(3, done());
        // Stage 3 answered 60 and left through btn_next raises the stored stage to 4.
        puzzle = puzzle(3, 6, 0);
        puzzle.findViewById(R.id.btn_next).performClick();
        assertEquals(4, done());
    }

    @Test
    public void nextScreenOpensTheStoredStageOrBuyPro() {
        // With 4 stored, btn_nextstage opens stage 4 itself.
        storeDone(4);
        Challenges_mind_next between = Robolectric.buildActivity(Challenges_mind_next.class).setup().get();
        between.findViewById(R.id.btn_nextstage).performClick();
        assertEquals(4, next(between, Challenges_mind.class).getIntExtra("newstage", 0));
        between.findViewById(R.id.btn_buypro).performClick();
        next(between, Buy_Pro.class);
    }

    @Test
    public void hintShowsTheHintOfThePuzzlesStage() {
        // Stage 12 with no keys pressed; the hint screen is built from the intent the hint button
        // started, and it shows a label ending in 12 and the hint "10".
        Challenges_mind puzzle = puzzle(12);
        puzzle.findViewById(R.id.btn_hint).performClick();
        Intent intent = next(puzzle, Challenges_mind_hint.class);
        Challenges_mind_hint hint = Robolectric.buildActivity(Challenges_mind_hint.class, intent).setup().get();
        assertEquals(hint.getString(R.string.levelforhint) + 12, text(hint, R.id.txt_label));
        assertEquals("10", text(hint, R.id.txt_hint));
    }

    @Test
    public void buyProOpensTwoStoreLinks() {
        // Both buttons open ACTION_VIEW intents, and the test only requires them to point at
        // different data.
        Buy_Pro pro = Robolectric.buildActivity(Buy_Pro.class).setup().get();
        pro.findViewById(R.id.btn_getpro).performClick();
        Intent first = shadowOf(pro).getNextStartedActivity();
        pro.findViewById(R.id.connect_hibuddy).performClick();
        Intent second = shadowOf(pro).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, first.getAction());
        assertEquals(Intent.ACTION_VIEW, second.getAction());
        assertNotEquals(first.getData(), second.getData());
    }
}
