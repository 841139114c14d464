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
public class wvtobrix extends Fragment {
    Button b;
    EditText et;
    TextView tv;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_wvtobrix, container, false);

        b = (Button) v.findViewById(R.id.calculatebrix);
        et = (EditText)v.findViewById(R.id.wv);
        tv = (TextView)v.findViewById(R.id.brix);

        //sets button listener
        b.setOnClickListener(new View.OnClickListener() {

            // Text that does not parse as a number gets a field error. The limit 1.13 matches
            // what the Brix to weight/volume screen gives for 80 Brix.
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

                    //checks if number is less than 0 or greater than 1.13, if so display error and ask for valid number
                    if (num<0|num>1.13) {
                        //focus on text view
                        et.requestFocus();

                        //displays out of range error message
                        et.setError(getString(R.string.outOfRangeKpL));
                    } else {
                        // This is roughly the inverse of the Brix to weight/volume polynomial.
                        // 0.1039 gives about 9.99, 1.13 gives about 80.05, and 0 gives 0.05.
                        num=((0.04751)+(99.13*num)-(33.51*Math.pow(num, 2))+(7.468*Math.pow(num, 3)));//equation to calculate Brix

                        //displays value in 2 decimals
                        tv.setText(String.format("%.2f",num));
                    }
                }
            }});
        return v;
    }
}
