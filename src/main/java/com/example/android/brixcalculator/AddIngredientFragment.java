/*
 * Collects a new ingredient's name and two brix readings, checks them, derives a fold value from
 * them and inserts the row through DatabaseHelper. The save handler checks the fields in turn and
 * stops at the first problem by focusing that field and setting its error. Only after that does it
 * write to the database; on success it pops the back stack so the list screen returns. When the
 * fragment stops, it reloads every ingredient from the database, sorts them by name and puts a
 * fresh adapter on the host activity's list view, so the list shows the new row.
 */
package com.example.android.brixcalculator;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.example.android.brixcalculator.Support.DatabaseHelper;
import com.example.android.brixcalculator.Support.Ingredients;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class AddIngredientFragment extends Fragment {

    private static final String TAG = "AddIngredientFragment";
    private Double number;
    private Double number2;
    /**
     * Cost and the sg value are stored as "0" because this screen has no input for them; mFold is
     * replaced on every save that passes the checks.
     */
    private String mCost = "0";
    private String mFold = "0";
    private String mSgConc = "0";
    private EditText mIngredient;
    private EditText mBrixConc;
    private EditText mBrixSs;
    onAddIngredientListener mOnAddIngredient;
    /**
     * Implemented by the Database activity, whose onAddIngredient puts this fragment in its
     * container.
     */
    public interface onAddIngredientListener {
        public void onAddIngredient();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_add_ingredients, container, false);
        mIngredient = (EditText) layout.findViewById(R.id.desc_ingredient);
        mBrixConc = (EditText) layout.findViewById(R.id.val_BrixConc);
        mBrixSs = (EditText) layout.findViewById(R.id.val_BrixSs);
        Button btnSave = (Button) layout.findViewById(R.id.btnSaveNewIng);

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String b1 = mBrixConc.getText().toString();
                String b2 = mBrixSs.getText().toString();

                // Empty fields are rejected before parsing, conc first, so one tap shows at most
                // one error.
                if(b1.length()==0) {
                    mBrixConc.requestFocus();
                    mBrixConc.setError("Empty field, needs a positive number");
                    return;
                } else if (b2.length()==0) {
                    mBrixSs.requestFocus();
                    mBrixSs.setError("Empty field, needs a positive number");
                    return;
                }else {
                    // field tracks which input is being parsed: it becomes mBrixSs only after the
                    // conc value parses, so bad conc text flags conc and bad ss text flags ss.
                    EditText field = mBrixConc;
                    try {
                        number = Double.valueOf(b1);
                        field = mBrixSs;
                        number2 = Double.valueOf(b2);
                    } catch (NumberFormatException e) {
                        field.requestFocus();
                        field.setError("Not a number");
                        return;
                    }
                    // Both readings must lie in 0 to 80 inclusive; 80 passes and 80.1 is rejected.
                    if (number<0 || number>80){
                        mBrixConc.requestFocus();
                        mBrixConc.setError("brix range is between 0 and 80");
                        return;
                    }
                    else if(number2<0 || number2>80){
                        mBrixSs.requestFocus();
                        mBrixSs.setError("brix range is between 0 and 80");
                        return;
                    } else {

                            // Each reading goes through the same cubic, and the fold is their
                            // ratio to two decimals. For conc 20 and ss 10 the cubic gives about
                            // 216.19 and 103.89, so mFold becomes "2.08"; equal readings give
                            // "1.00".
                            number = -0.2126 + (number * 10.04) + (0.03497 * Math.pow(number, 2)) + (0.0002015 * Math.pow(number, 3));
                            number2 = -0.2126 + (number2 * 10.04) + (0.03497 * Math.pow(number2, 2)) + (0.0002015 * Math.pow(number2, 3));
                            mFold = String.format("%.2f", (number / number2));

                    }
                }

                DatabaseHelper db = new DatabaseHelper(getActivity());
                // The raw text of the fields is stored, not the cubic results.
                boolean insertData = db.addIngredient(new Ingredients(mIngredient.getText().toString()
                        , mBrixConc.getText().toString(), mBrixSs.getText().toString(), mFold
                        , mCost, mSgConc));
                if (insertData) {
                    Toast.makeText(getActivity(), "Ingredient Saved", Toast.LENGTH_SHORT).show();
                    // Popping removes this fragment, so onStop below runs and refreshes the list.
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    Toast.makeText(getActivity(), "Error Saving", Toast.LENGTH_SHORT).show();
                }

            }
        });

        return layout;
    }

    @Override
    public void onStop() {
        super.onStop();

        DatabaseHelper db = new DatabaseHelper(getActivity());
        // Rows are fetched again rather than taken from the activity's list, then sorted by name
        // ignoring case, the same order Database uses.
        ArrayList<Ingredients> ingredientList = db.getAllIngredientsForAdaptors();

        Collections.sort(ingredientList, new Comparator<Ingredients>() {
            @Override
            public int compare(Ingredients o1, Ingredients o2) {
                return o1.getIngredient().compareToIgnoreCase(o2.getIngredient());
            }
        });

        IngredientsListAdapter adapter = new IngredientsListAdapter(getActivity(),R.layout.adapter_list_ingredients,ingredientList);

        // getActivity() must be the Database activity, whose layout holds R.id.listView; the
        // list's adapter is replaced directly from here.
        ListView mListView = (ListView) getActivity().findViewById(R.id.listView);
        mListView.setAdapter(adapter);

    }
}
