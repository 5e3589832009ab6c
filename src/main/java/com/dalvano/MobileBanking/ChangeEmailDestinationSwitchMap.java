/*
 * Maps FragmentChangeEmail.Destination constants to case numbers by ordinal: NextLoginSteps to 1
 * and Default to 2. Any other slot stays 0, and a missing constant is skipped.
 */
package com.dalvano.MobileBanking;

class ChangeEmailDestinationSwitchMap {
    static final int[] destinationCases = new int[FragmentChangeEmail.Destination.values().length];

    static {
        try {
            destinationCases[FragmentChangeEmail.Destination.NextLoginSteps.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            destinationCases[FragmentChangeEmail.Destination.Default.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
