package com.example.android.brixcalculator;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import layout.brixtosg;
import layout.brixtowv;
import layout.dilution;
import layout.fold;
import layout.instructions;
import layout.wvtobrix;

/**
 * Hosts the calculator fragments in fragment_place and opens the ingredient list.
 */
public class MainActivity extends AppCompatActivity {

    private Button btnDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        btnDatabase = (Button) findViewById(R.id.database);

        // The framework FragmentManager is used because these screens are android.app.Fragment
        // instances. The support manager would not accept them. After a recreate the restored
        // screen already fills fragment_place.
        if (savedInstanceState == null) {
            FragmentTransaction fTran = getFragmentManager().beginTransaction();
            Fragment instructionsFragment=new instructions();
            fTran.add(R.id.fragment_place,instructionsFragment);
            fTran.commit();
        }

        btnDatabase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Database is a separate activity, so finishing it returns here.
                Intent newIngredient = new Intent(MainActivity.this, Database.class);
                startActivity(newIngredient);

            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.activity_main_action, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // About replaces the current screen without a back stack entry, so back leaves the
        // activity.
        if (id==R.id.action_about){
            FragmentTransaction fTran = getFragmentManager().beginTransaction();
            Fragment aboutFragment=new About();
            fTran.replace(R.id.fragment_place,aboutFragment);
            fTran.commit();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The public void signature taking one View is the form an XML onClick attribute requires.
     * Each branch compares the clicked view with one looked-up id and replaces fragment_place
     * without a back stack entry.
     */
    public void ChangeFragment(View view){

        if (view == findViewById(R.id.brixToSg)){
            //create a fragment object
                brixtosg fragment_brixtoSg=new brixtosg();
            //begin a fragment transaction
            FragmentTransaction fTran = getFragmentManager().beginTransaction();
            //replace the fragment
            fTran.replace(R.id.fragment_place,fragment_brixtoSg);
            //commit the transaction
            fTran.commit();
        }
        if (view== findViewById(R.id.brixToWv)){
            //create a fragment object
            brixtowv fragment_brixtoWv=new brixtowv();
            //begin a fragment transaction
            FragmentTransaction fTran = getFragmentManager().beginTransaction();
            //replace the fragment and commit
            fTran.replace(R.id.fragment_place,fragment_brixtoWv);
            fTran.commit();
        }
        if (view==findViewById(R.id.wvToBrix)){
            //create a fragment object
            wvtobrix fragment_WvToBrix = new wvtobrix();
            //begin a fragment transaction
            FragmentTransaction fTran=getFragmentManager().beginTransaction();
            //replace the fragment and commit
            fTran.replace(R.id.fragment_place,fragment_WvToBrix);
            fTran.commit();

        }
        if (view == findViewById(R.id.fold)){
            //create fragment object
            fold fold_fragment = new fold();
            //begin a fragment transaction
            FragmentTransaction fTran = getFragmentManager().beginTransaction();
            //replace the fragment and commit
            fTran.replace(R.id.fragment_place,fold_fragment);
            fTran.commit();
        }

        if (view == findViewById(R.id.dilution)) {
            //create a fragment object
            dilution dilutionFragment = new dilution();

            //begin a fragment transaction
            FragmentTransaction fTran = getFragmentManager().beginTransaction();
            //replace the fragment and commit
            fTran.replace(R.id.fragment_place, dilutionFragment);
            fTran.commit ();
        }

        if (view == findViewById(R.id.instructions)) {
            //create a fragment object
            instructions instruction_fragment = new instructions();

            //begin a fragment transaction
            FragmentTransaction fTran = getFragmentManager().beginTransaction();
            //replace the fragment and commit
            fTran.replace(R.id.fragment_place, instruction_fragment);
            fTran.commit ();
        }

    }
}
