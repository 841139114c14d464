/*
 * Shows the instructions screen by inflating its layout, with no state or logic of its own.
 */
package layout;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.android.brixcalculator.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class instructions extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false lets the framework attach the returned view to container itself.
        return inflater.inflate(R.layout.fragment_instructions, container, false);
    }

}
