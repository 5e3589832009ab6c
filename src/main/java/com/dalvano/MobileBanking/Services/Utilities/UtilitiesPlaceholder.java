package com.dalvano.MobileBanking.Services.Utilities;

/**
 * An empty package-private class with no fields or methods.
 */
class UtilitiesPlaceholder {}
