/*
 * Empty package-private class with no fields, methods or behavior.
 */
package com.dalvano.MobileBanking.Widgets;

class EmptyWidget {}
