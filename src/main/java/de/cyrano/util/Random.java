package de.cyrano.util;

public final class Random {
    static java.util.Random zufGen = new java.util.Random();

    // True roughly once in 'chance' calls; non-positive chances count as 1.
    public static boolean roll(int chance) {
        chance = chance <= 0 ? 1 : chance;
        // Modulo comes before abs so the result stays below chance; Math.abs(Integer.MIN_VALUE)
        // stays negative.
        return 0 == Math.abs(zufGen.nextInt() % chance);
    }

    // Value in [0, nr); non-positive bounds count as 1.
    public static int number(int nr) {
        // A bound of 1 always yields 0.
        nr = nr <= 0 ? 1 : nr;
        return Math.abs(zufGen.nextInt() % nr);
    }
}
