/*
 * Edits or deletes one stored ingredient whose id and values come as fragment arguments from the
 * Database activity. The fields are prefilled from those arguments. Save runs the same checks and
 * fold calculation as the add screen and updates the row with that id; delete removes it. Delete
 * always pops the back stack, and save pops it only when the update succeeds. When stopped, the
 * fragment reloads every ingredient, sorts them by name and sets a new adapter on the activity's
 * list view.
 */
package com.example.android.brixcalculator;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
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

public class EditIngredientFragment extends Fragment {

    private static final String TAG = "EditIngredientFragment";
    private Double number;
    private Double number2;
    private String mCost = "0";
    /**
     * Unlike the add screen, the sg value is saved as an empty string; mFold is always replaced
     * before an update, since every path that reaches it sets the value.
     */
    private String mFold = "";
    private String mSgConc = "";
    private EditText mIngredient;
    private EditText mBrixConc;
    private EditText mBrixSs;
    onEditIngredientListener mOnEditIngredient;
    /**
     * Implemented by Database, which builds the argument bundle this fragment reads.
     */
    public interface onEditIngredientListener {
        public void onEditIngredient(int itemID, String ingredient,String brixConc,String brixSs
                                            ,String fold,String cost);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_edit_ingredients, container, false);
        mIngredient = (EditText) layout.findViewById(R.id.desc_ingredient);
        mBrixConc = (EditText) layout.findViewById(R.id.val_BrixConc);
        mBrixSs = (EditText) layout.findViewById(R.id.val_BrixSs);
        Button btnSave = (Button) layout.findViewById(R.id.btnEditIng);
        Button btnDelete = (Button) layout.findViewById(R.id.btnDeleteIng);

        // getArguments() must be set, as onEditIngredient does, or this line throws; itemID is
        // captured by both click handlers below.
        int itemID = getArguments().getInt("itemID");
        String ingredient = getArguments().getString("ingredient");
        String brixConc = getArguments().getString("conc");
        String brixSs = getArguments().getString("ss");

        Log.d(TAG,"Item ID is "+itemID+"Ingredient is "+ingredient);

        mIngredient.setText(ingredient);
        mBrixConc.setText(brixConc);
        mBrixSs.setText(brixSs);


        btnSave.setOnClickListener(new View.OnClickListener() {




            @Override
            public void onClick(View v) {

                String b1 = mBrixConc.getText().toString();
                String b2 = mBrixSs.getText().toString();

                // Same order as the add screen: empty checks, then parsing, then the 0 to 80
                // range, each failure focusing its field and stopping the save.
                if(b1.length()==0) {
                    mBrixConc.requestFocus();
                    mBrixConc.setError("Empty field, needs a positive number");
                    return;
                } else if (b2.length()==0) {
                    mBrixSs.requestFocus();
                    mBrixSs.setError("Empty field, needs a positive number");
                    return;
                }else {
                    // field becomes mBrixSs only once the conc text parses, so the "Not a number"
                    // error lands on the input that failed.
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
                    // The range is inclusive: 0 and 80 pass, while -1 or 80.5 are rejected.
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

                        // Same cubic as the add screen: conc 20 and ss 10 give about 216.19 /
                        // 103.89, so mFold is "2.08"; equal readings give "1.00".
                        number = -0.2126 + (number * 10.04) + (0.03497 * Math.pow(number, 2)) + (0.0002015 * Math.pow(number, 3));
                        number2 = -0.2126 + (number2 * 10.04) + (0.03497 * Math.pow(number2, 2)) + (0.0002015 * Math.pow(number2, 3));
                        mFold = String.format("%.2f", (number / number2));




                    }
                }

                        DatabaseHelper db = new DatabaseHelper(getActivity());
                        // The row is chosen by the itemID from the arguments, not by the name in
                        // the field; the stored values are the field texts, not the cubic results.
                        boolean updateData = db.updateIngredient(new Ingredients(mIngredient.getText().toString()
                                , mBrixConc.getText().toString(), mBrixSs.getText().toString(), mFold
                                , mCost, mSgConc), itemID);
                        if (updateData) {
                            Toast.makeText(getActivity(), "Ingredient Saved", Toast.LENGTH_SHORT).show();
                            // Popping removes this fragment, so onStop below refreshes the list
                            // with the edited row.
                            getActivity().getSupportFragmentManager().popBackStack();
                        } else {
                            Toast.makeText(getActivity(), "Error Saving", Toast.LENGTH_SHORT).show();
                        }

                    }


        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatabaseHelper db = new DatabaseHelper(getActivity());
                // Deletes by id, then returns to the list, whose refresh in onStop no longer
                // includes the row.
                db.deleteIngredient(itemID);
                Toast.makeText(getActivity(), "Ingredient deleted", Toast.LENGTH_SHORT).show();
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        return layout;
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG,"Fragment stop");
        DatabaseHelper db = new DatabaseHelper(getActivity());
        // Fresh query and sort, the same case-insensitive order Database uses.
        ArrayList<Ingredients> ingredientList = db.getAllIngredientsForAdaptors();

        Collections.sort(ingredientList, new Comparator<Ingredients>() {
            @Override
            public int compare(Ingredients o1, Ingredients o2) {
                return o1.getIngredient().compareToIgnoreCase(o2.getIngredient());
            }
        });

        Log.d(TAG,"ingredient list size "+ingredientList.size());

        IngredientsListAdapter adapter = new IngredientsListAdapter(getActivity(),R.layout.adapter_list_ingredients,ingredientList);

        // The host must be the Database activity, whose layout holds R.id.listView; its adapter is
        // replaced directly.
        ListView mListView = (ListView) getActivity().findViewById(R.id.listView);
        mListView.setAdapter(adapter);


    }
}
