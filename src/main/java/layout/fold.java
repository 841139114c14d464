package layout;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.android.brixcalculator.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class fold extends Fragment {
    Button btn;
    EditText et, et2;
    TextView tv;
    Double number, number2;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_fold, container, false);
        btn = (Button) v.findViewById(R.id.calculatefold);
        et = (EditText)v.findViewById(R.id.brixconc);
        et2 = (EditText)v.findViewById(R.id.brixsingle);

        tv = (TextView)v.findViewById(R.id.fold);

        //sets button listener
        btn.setOnClickListener(new View.OnClickListener() {

            // The concentrate field is checked before the single strength field, and only the
            // first empty one gets the error. Both ranges accept 0 and 80. Text that does not
            // parse gets a field error.
            @Override
            public void onClick(View view) {
                //sets string to content of textbox
                String s = et.getText().toString();
                String single = et2.getText().toString();

                //checks if string is empty and if so displays error asking for a value
                if(s.length() == 0){
                    et.requestFocus();
                    et.setError(getString(R.string.emptyField));

                }else if (single.length()==0){
                    et2.requestFocus();
                    et2.setError(getString(R.string.emptyField));
                }else {//otherwise
                    //Called from the button click listener
                    EditText field = et;
                    try {
                        number = Double.valueOf(s);//converts string to number
                        field = et2;
                        number2 = Double.valueOf(single);//converts string to number
                    } catch (NumberFormatException e) {
                        field.requestFocus();
                        field.setError(getString(R.string.notANumber));
                        return;
                    }


                    //checks if number is less than 0 or greater than 80, if so display error and ask for valid number
                    if (number<0|number>80) {
                        //focus on text view
                        et.requestFocus();

                        //displays out of range error message
                        et.setError(getString(R.string.outOfRangeBrix));
                    } else if (number2<0|number2>80) {
                        //focus on text view
                        et2.requestFocus();

                        //displays out of range error message
                        et2.setError(getString(R.string.outOfRangeBrix));
                    }else {
                        number=((10.04*number)+(-0.2126)+(0.03497*Math.pow(number, 2))+(0.0002015*Math.pow(number, 3)));//equation to calculates KPL
                        // For 40 Brix concentrate and 10 Brix single strength: 470.2354/103.8859 ≈
                        // 4.5265, shown as 4.53. A single strength of 0 makes the divisor -0.2126,
                        // so the result is negative.
                        number2=((10.04*number2)+(-0.2126)+(0.03497*Math.pow(number2, 2))+(0.0002015*Math.pow(number2, 3)));//equation to calculates KPL


                        //displays value in 2 decimals
                        tv.setText(String.format("%.2f",number/number2));
                    }
                }
            }});
        return v;
    }

}
