/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.dalvano.MobileBanking;

class Placeholder {}
