/*
 * Declares an empty package-private class with no members.
 */
package com.dalvano.MobileBanking;

class EmptyHolder
{
}
