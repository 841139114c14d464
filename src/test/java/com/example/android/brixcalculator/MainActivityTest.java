/*
 * Opens each calculator from MainActivity's buttons and checks results and field errors through
 * the views alone. Every screen is a framework Fragment placed in fragment_place, so lookups use
 * getFragmentManager. Each test starts from a new activity made in setUp. The helpers type into
 * fields, press a button and read the result, with the main looper drained after switching
 * screens. Checks cover results on valid input, empty or out-of-range input, text that is not a
 * number, and what survives activity recreation.
 */
package com.example.android.brixcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import layout.brixtosg;
import layout.instructions;

/**
 * The calculator screens, each opened from the launcher activity's buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        // Built fresh for each test, so no screen or typed text carries over between tests.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Drains the looper so the new fragment is attached before fragment_place is returned.
     */
    private View open(int button) {
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.fragment_place);
    }

    private static TextView field(View screen, int id) {
        return (TextView) screen.findViewById(id);
    }

    /** Types each value into the field of the same place, presses the button and reads the result. */
    private static String calculate(View screen, int button, int result, int[] fields, String... values) {
        // fields and values are paired by index, so values must have at least as many entries as
        // fields.
        for (int i = 0; i < fields.length; i++) {
            field(screen, fields[i]).setText(values[i]);
        }
        screen.findViewById(button).performClick();
        return field(screen, result).getText().toString();
    }

    @Test
    public void startOpensInstructions() {
        // Checks that the package's launcher entry is this activity.
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        Fragment screen = activity.getFragmentManager().findFragmentById(R.id.fragment_place);
        assertTrue(screen instanceof instructions);
        // The instructions text sits in the first child of the fragment's root view group.
        assertEquals(activity.getString(R.string.instructions_text),
                ((TextView) ((ViewGroup) screen.getView()).getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.brixToSg).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.database).getVisibility());
    }

    @Test
    public void brixToSg() {
        View screen = open(R.id.brixToSg);
        // Brix 10 gives a specific gravity shown to four decimals.
        assertEquals("1.0390", calculate(screen, R.id.calculatesg, R.id.sg, new int[]{R.id.brix}, "10"));
    }

    @Test
    public void brixToWeightVolume() {
        View screen = open(R.id.brixToWv);
        assertEquals("0.1039", calculate(screen, R.id.calculatewv, R.id.wv, new int[]{R.id.brix}, "10"));
    }

    @Test
    public void weightVolumeToBrix() {
        View screen = open(R.id.wvToBrix);
        // Feeding back the rounded 0.1039 from the brix 10 case gives 9.99, not 10.
        assertEquals("9.99", calculate(screen, R.id.calculatebrix, R.id.brix, new int[]{R.id.wv}, "0.1039"));
    }

    @Test
    public void fold() {
        View screen = open(R.id.fold);
        assertEquals("4.53", calculate(screen, R.id.calculatefold, R.id.fold,
                new int[]{R.id.brixconc, R.id.brixsingle}, "40", "10"));
    }

    @Test
    public void dilutionTyped() {
        View screen = open(R.id.dilution);
        assertEquals("22.09", calculate(screen, R.id.calculatedilution, R.id.ltconc,
                new int[]{R.id.ltmake, R.id.brixconc, R.id.brixsingle}, "100", "40", "10"));
        // Water makes up the rest of the batch: 100 minus 22.09 is 77.91.
        assertEquals("77.91", field(screen, R.id.ltwater).getText().toString());
    }

    @Test
    public void instructionsAndAbout() {
        open(R.id.brixToSg);
        open(R.id.instructions);
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragment_place) instanceof instructions);

        // Uses the appcompat action bar's own id; performIdentifierAction returns true only when a
        // menu item with that id handled it.
        Toolbar bar = (Toolbar) activity.findViewById(android.support.v7.appcompat.R.id.action_bar);
        assertTrue(bar.getMenu().performIdentifierAction(R.id.action_about, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragment_place) instanceof About);
    }

    @Test
    public void emptyAndOutOfRangeFieldsGiveErrorsAndNoResult() {
        String empty = activity.getString(R.string.emptyField);
        String brixRange = activity.getString(R.string.outOfRangeBrix);

        View screen = open(R.id.brixToSg);
        assertEquals("", calculate(screen, R.id.calculatesg, R.id.sg, new int[]{R.id.brix}, ""));
        assertEquals(empty, field(screen, R.id.brix).getError().toString());
        // The brix limit is 80, so 80.1 is rejected and, further down, 80 is accepted.
        assertEquals("", calculate(screen, R.id.calculatesg, R.id.sg, new int[]{R.id.brix}, "80.1"));
        assertEquals(brixRange, field(screen, R.id.brix).getError().toString());

        screen = open(R.id.brixToWv);
        assertEquals("", calculate(screen, R.id.calculatewv, R.id.wv, new int[]{R.id.brix}, "-1"));
        assertEquals(brixRange, field(screen, R.id.brix).getError().toString());
        assertEquals("1.1300", calculate(screen, R.id.calculatewv, R.id.wv, new int[]{R.id.brix}, "80"));

        screen = open(R.id.wvToBrix);
        // Weight per volume has its own limit: 1.14 is rejected and 1.13 is accepted, giving
        // 80.05.
        assertEquals("", calculate(screen, R.id.calculatebrix, R.id.brix, new int[]{R.id.wv}, "1.14"));
        assertEquals(activity.getString(R.string.outOfRangeKpL), field(screen, R.id.wv).getError().toString());
        assertEquals("80.05", calculate(screen, R.id.calculatebrix, R.id.brix, new int[]{R.id.wv}, "1.13"));

        screen = open(R.id.fold);
        assertEquals("", calculate(screen, R.id.calculatefold, R.id.fold,
                new int[]{R.id.brixconc, R.id.brixsingle}, "40", ""));
        // Only the empty field is flagged; the valid one has no error.
        assertNull(field(screen, R.id.brixconc).getError());
        assertEquals(empty, field(screen, R.id.brixsingle).getError().toString());

        screen = open(R.id.dilution);
        assertEquals("", calculate(screen, R.id.calculatedilution, R.id.ltconc,
                new int[]{R.id.ltmake, R.id.brixconc, R.id.brixsingle}, "100", "90", "10"));
        assertEquals(brixRange, field(screen, R.id.brixconc).getError().toString());
        // An empty amount to make is caught even when both brix values are valid.
        assertEquals("", calculate(screen, R.id.calculatedilution, R.id.ltconc,
                new int[]{R.id.ltmake, R.id.brixconc, R.id.brixsingle}, "", "40", "10"));
        assertEquals(empty, field(screen, R.id.ltmake).getError().toString());
    }

    @Test
    public void textThatIsNotANumberGivesErrorAndNoResult() {
        String notANumber = activity.getString(R.string.notANumber);

        View screen = open(R.id.brixToSg);
        assertEquals("", calculate(screen, R.id.calculatesg, R.id.sg, new int[]{R.id.brix}, "."));
        assertEquals(notANumber, field(screen, R.id.brix).getError().toString());

        screen = open(R.id.brixToWv);
        // A lone minus sign is treated as not a number, not as a range error.
        assertEquals("", calculate(screen, R.id.calculatewv, R.id.wv, new int[]{R.id.brix}, "-"));
        assertEquals(notANumber, field(screen, R.id.brix).getError().toString());

        screen = open(R.id.wvToBrix);
        assertEquals("", calculate(screen, R.id.calculatebrix, R.id.brix, new int[]{R.id.wv}, "."));
        assertEquals(notANumber, field(screen, R.id.wv).getError().toString());

        screen = open(R.id.fold);
        assertEquals("", calculate(screen, R.id.calculatefold, R.id.fold,
                new int[]{R.id.brixconc, R.id.brixsingle}, "40", "."));
        assertEquals(notANumber, field(screen, R.id.brixsingle).getError().toString());

        screen = open(R.id.dilution);
        assertEquals("", calculate(screen, R.id.calculatedilution, R.id.ltconc,
                new int[]{R.id.ltmake, R.id.brixconc, R.id.brixsingle}, "100", ".", "10"));
        // The valid amount to make has no error; only the bad brix field is flagged.
        assertNull(field(screen, R.id.ltmake).getError());
        assertEquals(notANumber, field(screen, R.id.brixconc).getError().toString());
    }

    @Test
    public void recreateKeepsOneScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        open(R.id.brixToSg);
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation fragment_place holds exactly one child, the brix-to-SG screen that was
        // open. It is not a second copy and not the instructions screen.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.fragment_place)).getChildCount());
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragment_place) instanceof brixtosg);
    }
}
