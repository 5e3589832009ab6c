/*
 * Empty package-private class with no fields, constructors or methods.
 */
package com.dalvano.MobileBanking.Adapters;

class EmptyAdapterMarker
{
}
