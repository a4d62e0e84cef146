/*
 * Plays Tictac boards by clicking cells in order, reading each cell's mark from the resource its
 * background was created from, and reading win totals from the "user" preferences. board presses
 * pagain first, so each game starts from a cleared board. play waits 500 ms after its taps so
 * delayed work runs. The cases cover a row win with its strike line, a move that completes two
 * lines, a draw, play again against reset, the 4x4 diagonal on Tictac_xxxx and the device opponent
 * of Tictac_xxx_s.
 */
package in.evlario.brain_gym;

import static in.evlario.brain_gym.Screens.idle;
import static in.evlario.brain_gym.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TictacTest {
    /**
     * Index i is the tag play uses: CELLS3[4] is w22, the centre.
     */
    private static final int[] CELLS3 = {R.id.w11, R.id.w12, R.id.w13, R.id.w21, R.id.w22, R.id.w23, R.id.w31, R.id.w32, R.id.w33};
    private static final int[] CELLS4 = {R.id.w11, R.id.w12, R.id.w13, R.id.w14, R.id.w21, R.id.w22, R.id.w23, R.id.w24,
            R.id.w31, R.id.w32, R.id.w33, R.id.w34, R.id.w41, R.id.w42, R.id.w43, R.id.w44};

    private static <T extends Activity> T board(Class<T> type) {
        T board = Robolectric.buildActivity(type).setup().get();
        board.findViewById(R.id.pagain).performClick();
        return board;
    }

    private static void play(Activity board, int[] cells, int... tags) {
        for (int tag : tags) {
            board.findViewById(cells[tag]).performClick();
        }
        idle(500);
    }

    /**
     * An empty cell has no background and reads as 0, which is how the device test finds a free
     * cell.
     */
    private static int mark(Activity board, int cell) {
        Drawable background = board.findViewById(cell).getBackground();
        return background == null ? 0 : shadowOf(background).getCreatedFromResId();
    }

    private static int wins(Activity board, String key) {
        return board.getSharedPreferences("user", 0).getInt(key, 0);
    }

    @Test
    public void rowWinsForXAndIsStruckThrough() {
        Tictac board = board(Tictac.class);
        // X moves first, so tag 0 gets the cross and tag 3 gets the circle_kala O.
        play(board, CELLS3, 0, 3);
        assertEquals(R.drawable.cross, mark(board, R.id.w11));
        assertEquals(R.drawable.circle_kala, mark(board, R.id.w21));
        // X completes w11, w12 and w13 across the top row; of the strike lines checked, v12 is
        // shown and v21 stays hidden.
        play(board, CELLS3, 1, 4, 2);
        assertEquals("X won !", text(board, R.id.txtresult));
        assertEquals(1, wins(board, "xwins"));
        assertEquals(View.VISIBLE, board.findViewById(R.id.v12).getVisibility());
        assertEquals(View.INVISIBLE, board.findViewById(R.id.v21).getVisibility());
    }

    @Test
    public void aMoveThatFillsTwoLinesCountsOneWin() {
        Tictac board = board(Tictac.class);
        // X's last move, at tag 0, completes both the top row 0, 1, 2 and the left column 0, 3, 6,
        // yet xwins rises by only one.
        play(board, CELLS3, 1, 4, 2, 5, 3, 7, 6, 8, 0);
        assertEquals("X won !", text(board, R.id.txtresult));
        assertEquals(1, wins(board, "xwins"));
    }

    @Test
    public void aNewBoardCountsItsOwnMarks() {
        // This first board ends with X winning the top row; the activity built next must not carry
        // over its marks.
        play(board(Tictac.class), CELLS3, 0, 3, 1, 4, 2);
        Tictac board = Robolectric.buildActivity(Tictac.class).setup().get();
        // X takes 0 and 8 and O takes 4 and 2, with no line yet, so the result is empty and X
        // still plays the cross at 6.
        play(board, CELLS3, 0, 4, 8, 2);
        assertEquals("", text(board, R.id.txtresult));
        play(board, CELLS3, 6);
        assertEquals(R.drawable.cross, mark(board, R.id.w31));
    }

    @Test
    public void fullBoardWithoutALineIsADraw() {
        Tictac board = board(Tictac.class);
        // X takes 0, 2, 3, 7 and 8 and O takes 1, 4, 5 and 6, with no three in a line, so neither
        // total changes.
        play(board, CELLS3, 0, 1, 2, 4, 3, 5, 7, 6, 8);
        assertEquals("Match draw !!", text(board, R.id.txtresult));
        assertEquals(0, wins(board, "xwins") + wins(board, "owins"));
    }

    @Test
    public void playAgainClearsTheBoardAndKeepsTotalsWhichResetZeroes() {
        Tictac board = board(Tictac.class);
        // O wins the top row 0, 1, 2 while X holds 3, 4 and 8.
        play(board, CELLS3, 3, 0, 4, 1, 8, 2);
        assertEquals(1, wins(board, "owins"));
        // pagain clears marks, result and strike lines but keeps the O total shown as "1", and X
        // moves first again; reset then zeroes both the stored and the shown totals.
        board.findViewById(R.id.pagain).performClick();
        assertEquals("", text(board, R.id.txtresult));
        assertNull(board.findViewById(R.id.w11).getBackground());
        assertEquals(View.INVISIBLE, board.findViewById(R.id.v11).getVisibility());
        assertEquals("1", text(board, R.id.textView3));
        play(board, CELLS3, 0);
        assertEquals(R.drawable.cross, mark(board, R.id.w11));
        board.findViewById(R.id.reset).performClick();
        assertEquals(0, wins(board, "owins"));
        assertEquals("0", text(board, R.id.textView3));
    }

    @Test
    public void fourOnADiagonalWinsTheBigBoard() {
        Tictac_xxxx board = board(Tictac_xxxx.class);
        // X on 0, 5, 10 and 15 fills the main diagonal of the 4x4 board while O takes 1, 2 and 3.
        play(board, CELLS4, 0, 1, 5, 2, 10, 3, 15);
        assertEquals("X won !", text(board, R.id.txtresult));
        assertEquals(1, wins(board, "xwins"));
        assertEquals(View.VISIBLE, board.findViewById(R.id.sl1).getVisibility());
    }

    @Test
    public void deviceAnswersEachMoveUntilTheGameEnds() {
        Tictac_xxx_s board = board(Tictac_xxx_s.class);
        int moves = 0;
        while (text(board, R.id.txtresult).isEmpty()) {
            int free = 0;
            // Finds the lowest free tag; the device's reply is already on the board by then, so a
            // taken cell is never tapped.
            while (mark(board, CELLS3[free]) != 0) {
                free++;
            }
            play(board, CELLS3, free);
            moves++;
            int xs = 0;
            int os = 0;
            for (int cell : CELLS3) {
                xs += mark(board, cell) == R.drawable.cross ? 1 : 0;
                os += mark(board, cell) == R.drawable.circle_kala ? 1 : 0;
            }
            assertEquals(moves, xs);
            // O falls one behind only when X's move ended the game, because deviceMove skips its
            // reply once the game is over.
            assertTrue(os == xs || (os == xs - 1 && !text(board, R.id.txtresult).isEmpty()));
        }
    }
}
