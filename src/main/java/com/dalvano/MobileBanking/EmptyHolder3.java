/*
 * Declares a package-private class with no fields or methods.
 */
package com.dalvano.MobileBanking;

class EmptyHolder3 {
}
