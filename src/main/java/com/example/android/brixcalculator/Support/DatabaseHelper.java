/*
 * Stores ingredient records in a single SQLite table named concentrates and gives callers add,
 * update, delete and lookup calls over it. Each call opens the database through the inherited
 * helper. The write calls and the list builder close it again before returning. The
 * Cursor-returning lookups leave their cursor for the caller to read and close. Every data column
 * is declared TEXT, so numbers such as Brix values are kept and read back as text.
 */
package com.example.android.brixcalculator.Support;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Helper class to manipulate the sqlite database.
 * Used with the Ingredients class
 */
public class DatabaseHelper extends SQLiteOpenHelper{
    private static final String TAG = "DatabaseHelper";

    private static final String DATABASE_NAME = "concentrates.db";
    private static final String TABLE_NAME = "concentrates";
    /**
     * The column names are public so callers can find cursor columns by name instead of by
     * position.
     */
    public static final String COL0 = "ID";
    public static final String COL1 = "DESCRIPTION";
    public static final String COL2 = "BRIX_CONC";
    public static final String COL3 = "BRIX_SS";
    public static final String COL4 = "FOLD";
    public static final String COL5 = "COST";
    public static final String COL6 = "SG_CONC";


    /**
     * Schema version 1 is passed here; raising it makes the framework call onUpgrade on existing
     * databases.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order set here fixes the cursor positions read by index later: 0 is ID, 1
        // DESCRIPTION, 2 BRIX_CONC, 3 BRIX_SS, 4 FOLD, 5 COST and 6 SG_CONC.
        String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME +
                " ( " + COL0 + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                COL1 + " TEXT, " + COL2 + " TEXT, " + COL3 + " TEXT, " + COL4 +
                " TEXT, " + COL5 + " TEXT, " + COL6 + " TEXT)";
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops the table and builds it empty, so every stored ingredient is lost on a
        // version change.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public boolean addIngredient(Ingredients item) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL1, item.getIngredient());
        contentValues.put(COL2, item.getbrixConc());
        contentValues.put(COL3, item.getbrixSs());
        contentValues.put(COL4, item.getfold());
        contentValues.put(COL5, item.getCost());
        contentValues.put(COL6, item.getSgConc());
        // ID is left out so SQLite assigns the next AUTOINCREMENT value.
        long result = db.insert(TABLE_NAME, null, contentValues);
        db.close();
        //if data was inserted incorrectly it will return -1
        if (result == -1) {
            return false;
        } else {
            return true;
        }
    }
    /**
     * Returns all the data from database
     * @return
     */
    public Cursor getAllIngredients(){
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT * FROM " + TABLE_NAME;
        // The cursor is returned still open, so the caller must close it.
        Cursor data = db.rawQuery(query, null);
        return data;
    }

    /**
     * Returns all the data from database
     * @return
     */
    public ArrayList getAllIngredientsForAdaptors() {
        // Builds one Ingredients per row and returns them in the order SQLite yields them; an
        // empty table gives an empty list.
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList ingredientList = new ArrayList();
        String query = "SELECT * FROM " + TABLE_NAME;
        Cursor data = db.rawQuery(query, null);
        //go over each row, build an ingredient and add it to list - used for spinners
        Ingredients ingredients = null;
        while(data.moveToNext()){
            ingredients = new Ingredients();

            // Only positions 1 to 4 are copied, so ID, COST and SG_CONC stay unset on these
            // objects.
            ingredients.setIngredient(data.getString(1));
            ingredients.setbrixConc(data.getString(2));
            ingredients.setbrixSs(data.getString(3));
            ingredients.setfold(data.getString(4));
            ingredientList.add(ingredients);//doesn't add null
        }
        data.close();
        db.close();
        return ingredientList;
    }

    public boolean updateIngredient(Ingredients item, int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL1, item.getIngredient());
        contentValues.put(COL2, item.getbrixConc());
        contentValues.put(COL3, item.getbrixSs());
        contentValues.put(COL4, item.getfold());
        contentValues.put(COL5, item.getCost());
        contentValues.put(COL6, item.getSgConc());

        // ID is the primary key, so at most one row can match.
        long result = db.update(TABLE_NAME, contentValues, "ID = ? ", new String[]{String.valueOf(id)});
        db.close();
        // An unknown id changes zero rows and yields false.
        if (result ==1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the rows of ingredients matching the name
     * @param name
     * @return
     */
    public Cursor getIngredientID(String name){
        // DESCRIPTION is not unique, so several rows can match; the name is bound as a parameter
        // and must match exactly, and the whole row comes back, not only ID.
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE " + COL1 + " = ?";
        Cursor data = db.rawQuery(query, new String[] {name});
        return data;
    }


    /**
     * Returns the ingredient row with the given ID
     * @param id
     * @return
     */
    public Cursor getIngredientfromID(int id){
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE ID = ?";
        // Yields zero or one row, since ID is the primary key.
        Cursor data = db.rawQuery(query, new String[] {String.valueOf(id)});
        return data;
    }

    public Integer deleteIngredient(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns the count of deleted rows, 0 when the id is absent and otherwise 1.
        return db.delete(TABLE_NAME,"ID = ?",new String[]{String.valueOf(id)});
    }

}
