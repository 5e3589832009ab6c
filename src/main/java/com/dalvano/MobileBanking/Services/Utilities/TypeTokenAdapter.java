package com.dalvano.MobileBanking.Services.Utilities;

class TypeTokenAdapter extends com.google.common.reflect.e{

    /**
     * The given cache is stored once, in a final field.
     */
    TypeTokenAdapter(ExpiringCache source){
        this.target = source;
    }

    final ExpiringCache target;
}
