/*
 * Gson type token for ArrayList of Object that also carries a reference to an ExpiringCache.
 */
package com.dalvano.MobileBanking.Services.Utilities;

class TypeTokenAdapter extends com.google.gson.reflect.TypeToken<java.util.ArrayList<Object>>{

    TypeTokenAdapter(ExpiringCache source){
        this.target = source;
    }

    final ExpiringCache target;
}
