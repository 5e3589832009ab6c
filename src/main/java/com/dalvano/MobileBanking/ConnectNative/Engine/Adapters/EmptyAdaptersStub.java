/*
 * Declares an empty package-private class with no members.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters;

class EmptyAdaptersStub {
}
