/*
 * Array adapter that turns each Ingredients item into a row showing its name, conc and ss brix
 * values, and fold. Items come through getItem from the list passed to the constructor, and
 * getView inflates the resource layout again for every position.
 */
package com.example.android.brixcalculator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.android.brixcalculator.Support.Ingredients;

import java.util.ArrayList;
import java.util.List;

public class IngredientsListAdapter extends ArrayAdapter<Ingredients> {

    private static final String TAG = "IngredientsListAdapter" ;
    private Context mContext;
    private ArrayList<Ingredients> mArrayList = new ArrayList<Ingredients>();
    private int mResource;

    /**
     * resource is the row layout id; it must contain txt_ingredient, txt_brixConc, txt_brixSs and
     * txt_fold, or getView fails on a null view.
     */
    public IngredientsListAdapter(Context context, int resource, List<Ingredients> ingredientsList){
        super(context, resource, ingredientsList);
        this.mContext = context;
        this.mResource = resource;
    }

    public void setData(ArrayList<Ingredients> arrayList){
        mArrayList = arrayList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){

        Ingredients ingredients = getItem(position);

        LayoutInflater inflater = LayoutInflater.from(mContext);
        // convertView is not reused; a new row is inflated on each call, so nothing carries over
        // from a recycled row.
        convertView = inflater.inflate(mResource,null);

        TextView ingredient =(TextView) convertView.findViewById(R.id.txt_ingredient);
        TextView brixConc = (TextView) convertView.findViewById(R.id.txt_brixConc);
        TextView brixSs = (TextView) convertView.findViewById(R.id.txt_brixSs);
        TextView fold = (TextView) convertView.findViewById(R.id.txt_fold);

        ingredient.setText(ingredients.getIngredient());
        brixConc.setText(ingredients.getbrixConc());
        brixSs.setText(ingredients.getbrixSs());
        fold.setText(ingredients.getfold());

        return convertView;
    }
}
