/*
 * Declares an empty package-private class that has no fields or behavior.
 */
package com.dalvano.MobileBanking;

class UnusedPlaceholder {}
