/*
 * Checks the static conversion helpers directly against the brix 10 figures, to half the last
 * digit shown.
 */
package com.example.android.brixcalculator.Support;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CalculationsTest {

    @Test
    public void helpersGiveTheScreensFigures() {
        assertEquals(0.1039f, Calculations.calBrixToWeightVolume(10f, 0), 0.00005f);
        assertEquals(1.0390f, Calculations.calBrixToSG(10f), 0.00005f);
    }
}
