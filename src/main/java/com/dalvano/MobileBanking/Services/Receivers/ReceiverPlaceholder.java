/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.dalvano.MobileBanking.Services.Receivers;

class ReceiverPlaceholder {}
