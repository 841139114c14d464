/*
 * Activity that lists stored ingredients and hosts the add and edit fragments. On creation it
 * binds an adapter to the ingredientList field, fills that list from a DatabaseHelper cursor and
 * sorts it by name. Tapping a row looks up the row's id by name and opens the edit fragment with
 * the row's values. The add button opens the add fragment unless the list already shows ten or
 * more rows. Both fragments go into fragment_container and onto the back stack, so Back or their
 * own pop returns here, and each refreshes the list view itself when it stops.
 */
package com.example.android.brixcalculator;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.example.android.brixcalculator.Support.DatabaseHelper;
import com.example.android.brixcalculator.Support.Ingredients;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Database extends AppCompatActivity implements AddIngredientFragment.onAddIngredientListener
                                                            ,EditIngredientFragment.onEditIngredientListener{

    private static final String TAG = "Database";
    /**
     * Backing list shared with the adapter built in onCreate; populatelistView appends to it
     * without clearing it first.
     */
    public ArrayList<Ingredients> ingredientList =new ArrayList<>();
    private IngredientsListAdapter adapter;
    private Button btnDone;
    private ListView mListView;
    private DatabaseHelper mDatabaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_ingredients);
        mListView = (ListView) findViewById(R.id.listView);
        mDatabaseHelper = new DatabaseHelper(this);
        Button btnIng = (Button) findViewById(R.id.btnAddIng);
        btnDone = (Button) findViewById(R.id.btnDoneIngList);
        // The adapter is set before the list is filled but holds the same list object; because
        // this runs inside onCreate, the rows added next are present when the list is first laid
        // out.
        adapter= new IngredientsListAdapter(this,R.layout.adapter_list_ingredients
                                        ,ingredientList);
        mListView.setAdapter(adapter);
        populatelistView();

        btnIng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.d(TAG,"Database size: "+mListView.getCount());
                // getCount counts the rows shown: with 10 rows, 10 > 9 shows the limit dialog, and
                // with 9 rows the add screen opens, so at most ten ingredients can be reached this
                // way.
                final int maxCountToAdd = 9;

                if (mListView.getCount() > maxCountToAdd){
                    showMessage("Database error", "You have reach the maximum number of ingredients");
                }else{
                    onAddIngredient();
                }
            }
        });

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    public void populatelistView(){

        Cursor data = mDatabaseHelper.getAllIngredients();

        // This moveToNext only tests for an empty result and shows a dialog; the loop below still
        // runs and simply adds no rows.
        if (!data.moveToNext()){
            showMessage("Database error", "There are no ingredients to show. Press the ADD button to create an ingredient");
        }

        //bring the pointer to initial position to use object Cursor afterwards
        data.move(-1);

        // Columns 1 to 5 are read as name, conc, ss, fold and cost; column 0 is not read here.
        while (data.moveToNext()){
            Ingredients ingredients = new Ingredients();
            ingredients.setIngredient(data.getString(1));
            ingredients.setbrixConc(data.getString(2));
            ingredients.setbrixSs(data.getString(3));
            ingredients.setfold(data.getString(4));
            ingredients.setCost(data.getString(5));
            ingredientList.add(ingredients);
        }
        data.close();

        // Case-insensitive sort by name, so "apple" comes before "Banana"; both fragments' onStop
        // use the same comparator.
        Collections.sort(ingredientList, new Comparator<Ingredients>() {
            @Override
            public int compare(Ingredients o1, Ingredients o2) {
                return o1.getIngredient().compareToIgnoreCase(o2.getIngredient());
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Values come from the tapped row's text views rather than from ingredientList, so
                // they are what the adapter displayed.
                String ingredient = ((TextView) view.findViewById(R.id.txt_ingredient)).getText().toString();
                String brixConc = ((TextView) view.findViewById(R.id.txt_brixConc)).getText().toString();
                String brixSs = ((TextView) view.findViewById(R.id.txt_brixSs)).getText().toString();
                String fold = ((TextView) view.findViewById(R.id.txt_fold)).getText().toString();

                int itemID = -1;
                // The id is found by name: if several rows share a name, the loop keeps the last
                // one returned, and if none match, itemID stays -1 and nothing opens.
                Cursor data = mDatabaseHelper.getIngredientID(ingredient);
                while (data.moveToNext()){
                    itemID = data.getInt(0);
                }
                data.close();
                if (itemID > -1){
                    // Cost is passed as an empty string, not the stored value.
                    onEditIngredient(itemID,ingredient,brixConc,brixSs,fold,"");
                }

            }
        });

    }

    @Override
    public void onAddIngredient() {
        Log.d(TAG,"Starting on AddIngredient");
        AddIngredientFragment fragment = new AddIngredientFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container,fragment );
        // Adding to the back stack lets the fragment's popBackStack, or Back, remove it and show
        // the list again.
        transaction.addToBackStack("AddIngredientFragment");
        transaction.commit();

    }

    @Override
    public void onEditIngredient(int itemID, String ingredient, String brixConc, String brixSs,
                                 String fold, String cost) {

        // Keys must match what EditIngredientFragment reads from its arguments: itemID,
        // ingredient, conc and ss; fold and cost are put as well.
        Bundle bundle = new Bundle();
        EditIngredientFragment fragment = new EditIngredientFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        bundle.putInt("itemID",itemID);
        bundle.putString("ingredient",ingredient);
        bundle.putString("conc",brixConc);
        bundle.putString("ss",brixSs);
        bundle.putString("fold",fold);
        bundle.putString("cost",cost);
        fragment.setArguments(bundle);

        transaction.replace(R.id.fragment_container,fragment );
        transaction.addToBackStack("EditIngredientFragment");
        transaction.commit();

    }

    /**
     * Shows a dialog with a single OK button that only dismisses it.
     */
    private void showMessage(String Title, String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(Title);
        builder.setMessage(message);
        builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }
}
