/*
 * Static helpers shared by the tests. next takes the shadow's next started intent off its queue,
 * so each started activity is checked once. idle moves the paused main looper's clock, so delayed
 * work runs without real waiting.
 */
package in.evlario.brain_gym;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

/** What the tests read off a screen (a view's text, the screen it opened next), and the clock they move on. */
final class Screens {
    private Screens() {
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
