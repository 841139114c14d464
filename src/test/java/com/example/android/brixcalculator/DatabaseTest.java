/*
 * Drives the ingredient list and the dilution picker through the real activities under
 * Robolectric, with a fresh database for each test. Rows are either written directly with store
 * before a screen opens, or entered through the add and edit form, which opens in
 * fragment_container. Most helpers click a view and then drain the main looper, so fragment
 * transactions, dialogs and list refreshes have happened before anything is read back. openList
 * reaches Database the way a user would, through MainActivity's button.
 */
package com.example.android.brixcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.android.brixcalculator.Support.DatabaseHelper;
import com.example.android.brixcalculator.Support.Ingredients;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The ingredient list, opened from the main screen's Ingredients button, and the dilution picker.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private MainActivity main;

    /**
     * Runs every task queued on the main looper. Clicks only post fragment changes and dialogs, so
     * reading views without this would see the old state.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes a row straight through DatabaseHelper, skipping the form and its validation. Call it
     * before openList so the list loads the row when it is built.
     */
    private static void store(String name, String conc, String ss, String fold) {
        new DatabaseHelper(RuntimeEnvironment.getApplication())
                .addIngredient(new Ingredients(name, conc, ss, fold, "0", "0"));
    }

    /**
     * The click only records the started intent, so the Database activity is built here from that
     * same intent. It also keeps the launching MainActivity in main.
     */
    private Database openList() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.database).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(Database.class, intent).setup().get();
    }

    /**
     * Asks the adapter for a fresh row view rather than reading laid-out children, so it works
     * without a layout pass. It joins name, concentrate brix, single-strength brix and fold with
     * spaces.
     */
    private static String row(Database list, int position) {
        ListView listView = (ListView) list.findViewById(R.id.listView);
        View row = listView.getAdapter().getView(position, null, listView);
        return text(row, R.id.txt_ingredient) + " " + text(row, R.id.txt_brixConc) + " "
                + text(row, R.id.txt_brixSs) + " " + text(row, R.id.txt_fold);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Fails with an exception when the field has no error set, so call it only where a message is
     * expected.
     */
    private static String error(View view, int id) {
        return ((TextView) view.findViewById(id)).getError().toString();
    }

    /**
     * Takes the newest dialog, requires it to be showing, and reads the platform's standard
     * message view from its window.
     */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return text(dialog.getWindow().getDecorView(), android.R.id.message);
    }

    /** Fills the open form in fragment_container and presses its button. */
    private static View fill(Database list, int button, String name, String conc, String ss) {
        // Returns the form so a caller can check field errors. After a failed check the same form
        // stays open, so later fills reuse it.
        View form = list.findViewById(R.id.fragment_container);
        ((TextView) form.findViewById(R.id.desc_ingredient)).setText(name);
        ((TextView) form.findViewById(R.id.val_BrixConc)).setText(conc);
        ((TextView) form.findViewById(R.id.val_BrixSs)).setText(ss);
        form.findViewById(button).performClick();
        idle();
        return form;
    }

    private static View add(Database list) {
        list.findViewById(R.id.btnAddIng).performClick();
        idle();
        return list.findViewById(R.id.fragment_container);
    }

    private static void tapRow(Database list, int position) {
        ListView listView = (ListView) list.findViewById(R.id.listView);
        // The row's position is also passed as its id.
        listView.performItemClick(listView.getChildAt(position), position, position);
        idle();
    }

    private static int rows(Database list) {
        return ((ListView) list.findViewById(R.id.listView)).getAdapter().getCount();
    }

    @Test
    public void emptyTableShowsNoIngredientsDialog() {
        openList();
        // With an empty table, simply opening the list brings up this dialog.
        assertTrue(dialogMessage().startsWith("There are no ingredients to show"));
    }

    @Test
    public void addListsSortedIgnoringCase() {
        Database list = openList();
        add(list);
        // The form has no fold field. The app computes 7.12 from 65 and 11.5, then closes the form
        // once the row is saved.
        fill(list, R.id.btnSaveNewIng, "Orange", "65", "11.5");
        assertEquals("Ingredient Saved", ShadowToast.getTextOfLatestToast());
        assertNull(list.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        assertEquals("Orange 65 11.5 7.12", row(list, 0));

        add(list);
        fill(list, R.id.btnSaveNewIng, "apple", "40", "10");
        assertEquals(2, rows(list));
        // apple sorts before Orange, although by character code 'O' comes before 'a'. This shows
        // the list is sorted without regard to case.
        assertEquals("apple 40 10 4.53", row(list, 0));
        assertEquals("Orange 65 11.5 7.12", row(list, 1));
    }

    @Test
    public void tenRowsShowMaximumDialogInsteadOfForm() {
        for (int i = 0; i < 10; i++) {
            // Ten stored rows; the next add must be refused.
            store("Juice " + i, "40", "10", "4.53");
        }
        Database list = openList();
        add(list);
        assertNull(list.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        assertTrue(dialogMessage().contains("maximum number of ingredients"));
    }

    @Test
    public void editUpdatesRowAndFold() {
        store("Orange", "65", "11.5", "7.12");
        Database list = openList();
        // Tapping a row opens the edit form, already filled with that row's values.
        tapRow(list, 0);
        View form = list.findViewById(R.id.fragment_container);
        assertEquals("Orange", text(form, R.id.desc_ingredient));
        assertEquals("11.5", text(form, R.id.val_BrixSs));

        fill(list, R.id.btnEditIng, "Orange", "40", "11.5");
        assertEquals("Ingredient Saved", ShadowToast.getTextOfLatestToast());
        // Only the concentrate changes, from 65 to 40, yet the fold is recomputed to 3.91.
        assertEquals("Orange 40 11.5 3.91", row(list, 0));
    }

    @Test
    public void deleteRemovesRow() {
        store("Orange", "65", "11.5", "7.12");
        store("apple", "40", "10", "4.53");
        Database list = openList();
        // After sorting, row 0 is apple, so Orange is the row that should remain.
        tapRow(list, 0);
        list.findViewById(R.id.btnDeleteIng).performClick();
        idle();
        assertEquals(1, rows(list));
        assertEquals("Orange 65 11.5 7.12", row(list, 0));
        // Also checks that the row is gone from the table, not only from the adapter.
        assertEquals(1, new DatabaseHelper(list).getAllIngredientsForAdaptors().size());
    }

    @Test
    public void doneReturnsToMainScreen() {
        Database list = openList();
        list.findViewById(R.id.btnDoneIngList).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void formErrorsSaveNothing() {
        Database list = openList();
        add(list);
        // Each case below fails on a single field, so only that field gets the error shown.
        View form = fill(list, R.id.btnSaveNewIng, "Orange", "", "11.5");
        assertEquals("Empty field, needs a positive number", error(form, R.id.val_BrixConc));
        fill(list, R.id.btnSaveNewIng, "Orange", "65", "");
        assertEquals("Empty field, needs a positive number", error(form, R.id.val_BrixSs));
        fill(list, R.id.btnSaveNewIng, "Orange", "90", "11.5");
        assertEquals("brix range is between 0 and 80", error(form, R.id.val_BrixConc));
        fill(list, R.id.btnSaveNewIng, "Orange", "65", "-1");
        assertEquals("brix range is between 0 and 80", error(form, R.id.val_BrixSs));
        fill(list, R.id.btnSaveNewIng, "Orange", ".", "11.5");
        assertEquals("Not a number", error(form, R.id.val_BrixConc));
        assertEquals(0, new DatabaseHelper(list).getAllIngredientsForAdaptors().size());

        store("apple", "40", "10", "4.53");
        // The list is reopened so it shows the stored row, which is then edited with bad values;
        // the row must stay unchanged.
        list = openList();
        tapRow(list, 0);
        form = fill(list, R.id.btnEditIng, "apple", "40", "81");
        assertEquals("brix range is between 0 and 80", error(form, R.id.val_BrixSs));
        fill(list, R.id.btnEditIng, "apple", "40", ".");
        assertEquals("Not a number", error(form, R.id.val_BrixSs));
        assertEquals("apple 40 10 4.53", row(list, 0));
    }

    @Test
    public void dilutionPickerFillsBrixFields() {
        store("Orange", "65", "11.5", "7.12");
        store("apple", "40", "10", "4.53");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.dilution).performClick();
        idle();
        View screen = main.findViewById(R.id.fragment_place);
        Spinner spinner = (Spinner) screen.findViewById(R.id.spinner_conc);
        Adapter items = spinner.getAdapter();
        // A placeholder comes first, then one item per ingredient, in the same case-insensitive
        // order, formatted as name, concentrate and single-strength brix.
        assertEquals(3, items.getCount());
        assertEquals(" Select an ingredient ", items.getItem(0));
        assertEquals("apple:  40   10", items.getItem(1));
        assertEquals("Orange:  65   11.5", items.getItem(2));

        spinner.setSelection(1);
        idle();
        assertEquals("40", text(screen, R.id.brixconc));
        assertEquals("10", text(screen, R.id.brixsingle));
        ((TextView) screen.findViewById(R.id.ltmake)).setText("100");
        screen.findViewById(R.id.calculatedilution).performClick();
        // Matches the typed dilution case: 100 to make with brix 40 and 10 gives 22.09.
        assertEquals("22.09", text(screen, R.id.ltconc));

        // Going back to the placeholder clears both brix fields.
        spinner.setSelection(0);
        idle();
        assertEquals("", text(screen, R.id.brixconc));
        assertEquals("", text(screen, R.id.brixsingle));
    }
}
