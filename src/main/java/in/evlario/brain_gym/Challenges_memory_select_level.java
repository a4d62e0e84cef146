/*
 * Shows four level buttons, enables them by an integer read from the "leveldone" key of the
 * private preferences file "user", and opens a different memory activity for each button tapped.
 * onCreate and onResume both read that value: a higher value unlocks more buttons and strips the
 * compound drawables from each button it unlocks. onCreate enables level 1 in every branch.
 */
package in.evlario.brain_gym;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class Challenges_memory_select_level extends AppCompatActivity implements View.OnClickListener{

    /**
     * Level buttons; the activity listens on all four, and onClick tells them apart by reference.
     */
    Button lev1,lev2,lev3,lev4;
    /**
     * Name of the preferences file that both onCreate and onResume read.
     */
    String user="user";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenges_memory_select_level);
         lev1=findViewById(R.id.btn_l1);
         lev1.setOnClickListener(Challenges_memory_select_level.this);
         lev2=findViewById(R.id.btn_l2);
         lev2.setOnClickListener(Challenges_memory_select_level.this);
         lev3=findViewById(R.id.btn_l3);
         lev3.setOnClickListener(Challenges_memory_select_level.this);
        lev4=findViewById(R.id.btn_l4);
        lev4.setOnClickListener(Challenges_memory_select_level.this);

        // A missing key yields 0, so a first run falls to the final branch and only level 1 is
        // enabled. Example: a stored 2 enables levels 1 to 3 and clears drawables on 2 and 3,
        // leaving level 4 as laid out. Any value from 3 up is treated like 3.
        int lastscore=  getSharedPreferences(user, MODE_PRIVATE).getInt("leveldone",0);
        if (lastscore>=3){
            lev1.setEnabled(true);
            lev2.setEnabled(true);
            lev3.setEnabled(true);
            lev4.setEnabled(true);
            // Resource id 0 on all four sides removes every compound drawable from the button.
            lev2.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0);
            lev3.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0);
            lev4.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0);
        }
        else if (lastscore==2){
            lev1.setEnabled(true);
            lev2.setEnabled(true);
            lev3.setEnabled(true);
            lev2.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0);
            lev3.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0);
        }

        else  if (lastscore==1){
            lev1.setEnabled(true);
            lev2.setEnabled(true);
            lev2.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0);

        }
        else {
            lev1.setEnabled(true);
        }

    }

    /**
     * Runs after onCreate and on every return. It only enables buttons and never disables them, so
     * whatever onCreate unlocked stays unlocked. As in onCreate, 3 or more unlocks levels 2-4, 2
     * unlocks 2-3, and 1 unlocks 2.
     */
    @Override
    public void onResume() {
        super.onResume();
        int lastscore=  getSharedPreferences(user, MODE_PRIVATE).getInt("leveldone",0);

          if(lastscore>=3){
              lev2.setEnabled(true);
              lev3.setEnabled(true);
              lev4.setEnabled(true);
              lev2.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0);
              lev3.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0);
              lev4.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0);
          }

         else if(lastscore==2){
               lev2.setEnabled(true);
             lev3.setEnabled(true);
             lev2.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0);
             lev3.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0);
          }
           else if (lastscore==1){
               lev2.setEnabled(true);
               lev2.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0);

           }
          else{
              lev1.setEnabled(true);
           }

    }

    /**
     * Compares the clicked view by identity, so one click matches one button: level 1 opens
     * Challenges_memory_hard, level 2 Challenges_memory, level 3 Challenges_memory_final and level
     * 4 Challenges_memory_stage4. This activity is not finished, so it stays beneath the one it
     * starts.
     */
    @Override
    public void onClick(View v) {

        if (v==lev1){
            Intent in=new Intent(Challenges_memory_select_level.this,Challenges_memory_hard.class);
            startActivity(in);
        }
        if (v==lev2){
            Intent in=new Intent(Challenges_memory_select_level.this,Challenges_memory.class);
            startActivity(in);
        }
        if (v==lev3){
            Intent in=new Intent(Challenges_memory_select_level.this,Challenges_memory_final.class);
            startActivity(in);
        }
        if (v==lev4){
            Intent in=new Intent(Challenges_memory_select_level.this,Challenges_memory_stage4.class);
            startActivity(in);
        }


    }
}
