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
public class brixtosg extends Fragment {
    Button b;
    EditText et;
    TextView tv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_brixtosg, container, false);
        b = (Button) v.findViewById(R.id.calculatesg);
        et = (EditText)v.findViewById(R.id.brix);
        tv = (TextView)v.findViewById(R.id.sg);

        //sets button listener
        b.setOnClickListener(new View.OnClickListener() {

            // Text that does not parse as a number gets a field error. The range check accepts 0
            // and 80 themselves.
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
                    if (num<0||num>80) {
                        //focus on text view
                        et.requestFocus();

                        //displays out of range error message
                        et.setError(getString(R.string.outOfRangeBrix));
                    } else {
                        // With 10 Brix this is 0.03889 + 0.9988 + 0.00127 + 0.00004589 =
                        // 1.03900589, shown as 1.0390. With 0 Brix it shows 0.9988.
                        num=((0.003889*num)+0.9988+Math.pow(num, 2)*0.0000127+Math.pow(num, 3)*0.00000004589);//equation to calculate SG

                        //displays value in 4 decimals
                        tv.setText(String.format("%.4f",num));
                    }
                }
            }});
        return v;
    }
}
