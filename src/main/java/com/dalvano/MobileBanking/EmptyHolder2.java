/*
 * Package-private class that declares no fields or methods.
 */
package com.dalvano.MobileBanking;

class EmptyHolder2 {
}
