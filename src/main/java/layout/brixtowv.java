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
public class brixtowv extends Fragment {
    Button b;
    EditText et;
    TextView tv;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_brixtowv, container, false);
        b = (Button) v.findViewById(R.id.calculatewv);
        et = (EditText)v.findViewById(R.id.brix);
        tv = (TextView)v.findViewById(R.id.wv);

        //sets button listener
        b.setOnClickListener(new View.OnClickListener() {

            // Text that does not parse as a number gets a field error. Both 0 and 80 pass the
            // range check.
            @Override
            public void onClick(View view) {
                //sets string to content of textbox
                String s = et.getText().toString();
                //checks if string is empty and if so displays error asking for a value
                if(s.length() == 0){
                    et.requestFocus();
                    et.setError(getString(R.string.emptyField));

                }else {//otherwise
                    //Called from the button click listener
                    Double num;
                    try {
                        num = Double.valueOf(s);//converts string to number
                    } catch (NumberFormatException e) {
                        et.requestFocus();
                        et.setError(getString(R.string.notANumber));
                        return;
                    }

                    //checks if number is less than 0 or greater than 80, if so display error and ask for valid number
                    if (num<0|num>80) {
                        //focus on text view
                        et.requestFocus();

                        //displays out of range error message
                        et.setError(getString(R.string.outOfRangeBrix));
                    } else {
                        // This is the same polynomial used by the dilution and fold screens,
                        // divided by 1000. 10 Brix gives 103.8859/1000, shown as 0.1039. 80 Brix
                        // gives 1.1300, which is the upper limit on the weight/volume to Brix
                        // screen. 0 Brix shows -0.0002.
                        num=(((-0.2126)+(10.04*num)+(0.03497*Math.pow(num, 2))+(0.0002015*Math.pow(num, 3)))/1000);//equation to calculates KPL


                        //displays value in 4 decimals
                        tv.setText(String.format("%.4f",num));
                    }
                }
            }});
        return v;
    }
}
