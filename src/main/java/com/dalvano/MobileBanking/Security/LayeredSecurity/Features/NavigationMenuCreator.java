/*
 * Rebuilds NavigationMenu objects from a Parcel through that class's Parcel constructor, and
 * allocates typed arrays of the requested size.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class NavigationMenuCreator implements Parcelable.Creator<NavigationMenu> {
  @Override
  public NavigationMenu createFromParcel(Parcel in) {
    return new NavigationMenu(in);
  }

  @Override
  public NavigationMenu[] newArray(int size) {
    // The array's slots start out null.
    return new NavigationMenu[size];
  }
}
