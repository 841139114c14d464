/*
 * Holds one ingredient as six strings that match the columns of the concentrates table:
 * description, concentrate Brix, single strength Brix, fold, cost and concentrate SG. The database
 * helper fills it and reads it back one value at a time.
 */
package com.example.android.brixcalculator.Support;

public class Ingredients {
    /**
     * No field is parsed or checked here, so any text, including an empty one, is kept as given.
     */
    private String ingredient;
    private String brixConc;
    private String brixSs;
    private String fold;
    private String cost;
    private String sgConc;


    public Ingredients(String ingredient, String brixConc, String brixSs, String fold, String cost, String sgConc) {
        this.ingredient = ingredient;
        this.brixConc = brixConc;
        this.brixSs = brixSs;
        this.fold = fold;
        this.cost = cost;
        this.sgConc = sgConc;
    }

    /**
     * Leaves every field null until its setter is called. Rows built for the spinners never set
     * cost or SG.
     */
    public Ingredients() {

    }

    //getters and setters
    public String getIngredient() {
        return ingredient;
    }

    public void setIngredient(String ingredient) {
        this.ingredient = ingredient;
    }

    public String getbrixConc() {
        return brixConc;
    }

    public void setbrixConc(String brixConc) {
        this.brixConc = brixConc;
    }

    public String getbrixSs() {
        return brixSs;
    }

    public void setbrixSs(String brixSs) {
        this.brixSs = brixSs;
    }

    public String getfold() {
        return fold;
    }

    public void setfold(String fold) {
        this.fold = fold;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getSgConc() {
        return sgConc;
    }

    public void setSgConc(String sgConc) {
        this.sgConc = sgConc;
    }
}
