package com.example.android.brixcalculator.Support;

public class Calculations {


    /**
     * Same polynomial as the Brix to SG screen: 0 Brix gives 0.9988 and 10 Brix gives about
     * 1.0390.
     */
    public static float calBrixToSG(float brix){

        return (float) (0.003889*brix+0.9988+Math.pow(brix,2)*0.0000127+Math.pow(brix,3)*0.00000004589);

    }

    //same polynomial as the Brix to weight/volume screen, in kg per litre: 10 Brix gives about 0.1039
    public static float calBrixToWeightVolume(float brix, int water){

        double brix2 = Math.pow(brix,2);
        double brix3 = Math.pow(brix,3);
        return (float) ((-0.2126+10.04*brix+0.03497*brix2+0.0002015*brix3)/1000);

    }
}
