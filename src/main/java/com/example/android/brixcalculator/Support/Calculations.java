package com.example.android.brixcalculator.Support;

public class Calculations {


    /**
     * Same polynomial as the Brix to SG screen: 0 Brix gives 0.9988 and 10 Brix gives about
     * 1.0390.
     */
    public static float calBrixToSG(float brix){

        return (float) (0.003889*brix+0.9988+Math.pow(brix,2)*0.0000127+Math.pow(brix,3)*0.00000004589);

    }

    //the powers are computed but unused; the brix value is returned unchanged
    public static float calBrixToWeightVolume(float brix, int water){

        Math.pow(brix,2);
        Math.pow(brix,3);
        return brix;

    }
}
