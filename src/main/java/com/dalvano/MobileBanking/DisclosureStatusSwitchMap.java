package com.dalvano.MobileBanking;

/**
 * Package-private and empty: it declares no fields, constructors or methods.
 */
class DisclosureStatusSwitchMap {
}
