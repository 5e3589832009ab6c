/*
 * Declares a package-private class with no members.
 */
package com.dalvano.MobileBanking;

class EmptyMarker {
}
