/*
 * Checks the start screen and the challenge menu. MainActivity is built fresh for each check, and
 * choosing the second entry of its language spinner switches the labels to Hindi and stores 1
 * under language in the "user" preferences. A second MainActivity built afterwards must come up
 * with that entry already selected. Each menu tile must start its own challenge activity.
 */
package in.evlario.brain_gym;

import static in.evlario.brain_gym.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startScreenOpensTheMenu() {
        MainActivity main = start();
        // Position 1 is the Hindi entry chosen in the language test.
        assertEquals(2, ((Spinner) main.findViewById(R.id.selectlanguage)).getCount());
        main.findViewById(R.id.btn_start).performClick();
        next(main, Gym_type.class);
    }

    @Test
    public void privacyPolicyOpensTheLinkInABrowser() {
        MainActivity main = start();
        main.findViewById(R.id.btn_priv_policy).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals("https", intent.getData().getScheme());
    }

    @Test
    public void hindiIsShownStoredAndRestored() {
        MainActivity main = start();
        ((Spinner) main.findViewById(R.id.selectlanguage)).setSelection(1);
        // The spinner's selection listener runs from the main looper, so the looper is idled
        // before the labels are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.app_name_hi), ((TextView) main.findViewById(R.id.txt_brain)).getText().toString());
        assertEquals(main.getString(R.string.language_hi), ((TextView) main.findViewById(R.id.txt_language)).getText().toString());
        assertEquals("शुरू करें", ((TextView) main.findViewById(R.id.btn_start)).getText().toString());
        assertEquals(1, main.getSharedPreferences("user", 0).getInt("language", 0));
        // start() builds a new activity here, and it must restore position 1 from the stored
        // value.
        assertEquals(1, ((Spinner) start().findViewById(R.id.selectlanguage)).getSelectedItemPosition());
    }

    @Test
    public void menuTilesOpenTheirChallenges() {
        Gym_type menu = Robolectric.buildActivity(Gym_type.class).setup().get();
        // tiles and opened are parallel: tile i must start opened[i], and because next takes each
        // intent off the queue, every check sees only its own tile's.
        int[] tiles = {R.id.lay_time_challenge, R.id.lay_memory_challenge, R.id.lay_focus_challenge, R.id.tictac, R.id.lay_mind_challenge};
        Class<?>[] opened = {Choose_mode.class, Challenge_memory_levels.class, Challenges_focus_stage1.class, Tictac_level.class, Challenges_mind_menu.class};
        for (int i = 0; i < tiles.length; i++) {
            menu.findViewById(tiles[i]).performClick();
            next(menu, opened[i]);
        }
    }
}
