/*
 * Turns each Ingredients in the list given to the constructor into a row from the resource layout,
 * showing name, Conc, Ss and fold. The list goes straight to ArrayAdapter, which getItem reads, so
 * the caller's list order is the row order; Database and both fragments sort by name before
 * handing the list over.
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

        // getItem is called once per field, and the six values are copied into a new Ingredients;
        // cost and sgConc travel with the copy but are not displayed.
        String ing = getItem(position).getIngredient();
        String conc = getItem(position).getbrixConc();
        String ss = getItem(position).getbrixSs();
        String fold = getItem(position).getfold();
        String cost = getItem(position).getCost();
        String sgConc = getItem(position).getSgConc();


        Ingredients ingredients = new Ingredients(ing,conc,ss,fold,cost,sgConc);

        LayoutInflater newView = LayoutInflater.from(mContext);
        // A new row is inflated on every call with no parent, replacing the recycled view passed
        // in, so each row is built from scratch.
        convertView = newView.inflate(mResource,null);

        TextView ingredient =(TextView) convertView.findViewById(R.id.txt_ingredient);
        TextView brixConc = (TextView) convertView.findViewById(R.id.txt_brixConc);
        TextView brixSs = (TextView) convertView.findViewById(R.id.txt_brixSs);
        TextView fold1 = (TextView) convertView.findViewById(R.id.txt_fold);

        // Database's row click reads these same TextView IDs back to find and edit the ingredient.
        ingredient.setText(ingredients.getIngredient());
        brixConc.setText(ingredients.getbrixConc());
        brixSs.setText(ingredients.getbrixSs());
        fold1.setText(ingredients.getfold());

        return convertView;
    }
}
