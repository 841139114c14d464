package layout;

import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.android.brixcalculator.R;
import com.example.android.brixcalculator.Support.DatabaseHelper;
import com.example.android.brixcalculator.Support.Ingredients;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * A simple {@link Fragment} subclass.
 */
public class dilution extends Fragment {
    DatabaseHelper mDatabaseHelper;
    private ArrayList<String> ingredients;
    private ArrayList<Ingredients> ingredientDetail;
    Button btn;
    EditText et, et2, et3;
    TextView tv;
    TextView tv2;
    Double number, number2, number3;
    private Spinner st_conc;
    private String conc_desc;
    private String conc_fold;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dilution, container, false);
        btn = (Button) v.findViewById(R.id.calculatedilution);
        et = (EditText)v.findViewById(R.id.ltmake);
        et2 = (EditText)v.findViewById(R.id.brixconc);
        et3 = (EditText)v.findViewById(R.id.brixsingle);
        tv = (TextView)v.findViewById(R.id.ltconc);
        tv2 = (TextView)v.findViewById(R.id.ltwater);

        st_conc = (Spinner)v.findViewById(R.id.spinner_conc);
        // The helper has to exist before loadSpinnerData runs, because that method reads every row
        // to fill the spinner.
        mDatabaseHelper = new DatabaseHelper(getActivity());


        //spinner load Ingredients
        loadSpinnerData();

        st_conc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder label. Every other position is one more than its
                // index in ingredientDetail, because the labels were built from the same sorted
                // list. Choosing the placeholder clears both Brix fields.
                if (position != 0) {
                    int pos = position - 1;
                    conc_desc = ingredientDetail.get(pos).getIngredient();
                    et2.setText(ingredientDetail.get(pos).getbrixConc());
                    et3.setText(ingredientDetail.get(pos).getbrixSs());
                    conc_fold = ingredientDetail.get(pos).getfold();
                }else{
                    //clear text fields
                    et2.setText("");
                    et3.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //sets button listener
        btn.setOnClickListener(new View.OnClickListener() {

            // Fields are checked in order (liters, concentrate Brix, single strength Brix), and
            // only the first empty one gets the error. Text that does not parse gets a
            // field error.
            @Override
            public void onClick(View view) {
                //sets string to content of textbox
                String s = et.getText().toString();
                String dil = et2.getText().toString();
                String single = et3.getText().toString();
                //checks if string is empty and if so displays error asking for a value
                if(s.length() == 0){
                    et.requestFocus();
                    et.setError(getString(R.string.emptyField));

                }else if(dil.length()==0){
                    et2.requestFocus();
                    et2.setError(getString(R.string.emptyField));

                }else if (single.length()==0){
                    et3.requestFocus();
                    et3.setError(getString(R.string.emptyField));
                }else {//otherwise
                    //Called from the button click listener
                    EditText field = et;
                    try {
                        number = Double.valueOf(s);//converts string to number
                        field = et2;
                        number2 = Double.valueOf(dil);//converts string to number
                        field = et3;
                        number3 = Double.valueOf(single);//converts string to number
                    } catch (NumberFormatException e) {
                        field.requestFocus();
                        field.setError(getString(R.string.notANumber));
                        return;
                    }



                    //checks if number is less than 0 or greater than 80, if so display error and ask for valid number
                    if (number2<0|number2>80) {
                        //focus on text view
                        et2.requestFocus();

                        //displays out of range error message
                        et2.setError(getString(R.string.outOfRangeBrix));
                    } else if (number3<0|number3>80) {
                        //focus on text view
                        et3.requestFocus();

                        //displays out of range error message
                        et3.setError(getString(R.string.outOfRangeBrix));
                    }else {
                        // Both Brix values go through the same polynomial, and their ratio is the
                        // fold, the same figure the fold screen computes.
                        number2=((10.04*number2)+(-0.2126)+(0.03497*Math.pow(number2, 2))+(0.0002015*Math.pow(number2, 3)));//equation to calculates KPL
                        // For 100 L to make, 40 Brix concentrate and 10 Brix single strength, the
                        // fold is 470.2354/103.8859 ≈ 4.5265. That gives 100/4.5265 = 22.09 L of
                        // concentrate and 77.91 L of water. The two results always add up to the
                        // volume to make.
                        number3=((10.04*number3)+(-0.2126)+(0.03497*Math.pow(number3, 2))+(0.0002015*Math.pow(number3, 3)));//equation to calculates KPL
                        //variables needed - _L to be made, Brix of Conc, Brix of single strength
                        tv.setText(String.format("%.2f",number/(number2/number3)));
                        //displays value in 2 decimals
                        tv2.setText(String.format("%.2f",(((number2/number3)-(1))/(number2/number3))*number));
                    }
                }
            }});
        return v;
    }

    //messaging with alertDialog
    private void showMessage(String title,String Message){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(Message);
        builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();

    }

    /**
     * Loads the current items in the database in the spinners
     */
    private void loadSpinnerData() {

        //lists all ingredients in a spinner
        ingredientDetail = mDatabaseHelper.getAllIngredientsForAdaptors();

        //sort alphabetically
        Collections.sort(ingredientDetail, new Comparator<Ingredients>() {
            // The sort has to happen before the labels are built, so that the spinner positions
            // line up with ingredientDetail. Every row needs a non-null DESCRIPTION for this
            // compare.
            @Override
            public int compare(Ingredients lhs, Ingredients rhs) {
                return lhs.getIngredient().compareToIgnoreCase(rhs.getIngredient());
            }
        });

        // The placeholder takes index 0, which is why onItemSelected subtracts 1.
        ingredients = new ArrayList<>();//arraylist to hold the spinner labels
        ingredients.add(" Select an ingredient ");

        for (int i = 0; i < ingredientDetail.size(); i++) {
            // The label shows the description, the concentrate Brix and the single strength Brix.
            ingredients.add(ingredientDetail.get(i).getIngredient() + ":  " + ingredientDetail.get(i).getbrixConc() + "   " + ingredientDetail.get(i).getbrixSs());
        }
        ArrayAdapter spinnerAdapter = new ArrayAdapter(getActivity(), R.layout.my_spinner, ingredients);
        st_conc.setAdapter(spinnerAdapter);
    }
}
