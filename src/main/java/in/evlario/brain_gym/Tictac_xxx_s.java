/*
 * Both tap handlers let Tictac handle the player's tap first, then deviceMove plays the reply
 * through Tictac's own playerTap, so the reply is judged and counted like a tapped move.
 */
package in.evlario.brain_gym;

import android.view.View;

import java.util.Random;

/**
 * Tictac's 3x3 board for one player against the device. The player is X, and the device answers
 * each X move with an O in a free cell picked at random. Win totals are Tictac's.
 */
public class Tictac_xxx_s extends Tictac {

    @Override
    public void playerTap(View view) {
        super.playerTap(view);
        deviceMove();
    }

    @Override
    public void GridTap(View gridView) {
        super.GridTap(gridView);
        deviceMove();
    }

    private void deviceMove() {
        if (!gameActive || activePlayer != 1) {
            return;
        }
        Random random = new Random();
        int cell;
        do {
            // Redraws until it hits a cell whose state is 2, the free-cell value, so a taken cell
            // is never chosen.
            cell = random.nextInt(9);
        } while (gameState[cell] != 2);
        super.playerTap(textarray[cell]);
    }
}
