/*
 * Empty class that declares no fields, constructors or methods.
 */
package com.dalvano.MobileBanking;

class EmptyPlaceholder {
}
