/*
 * One category entry: a name and its ID, both strings.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class CardOffersGetCategoriesReply implements Serializable {

    private static final long serialVersionUID = 1L;

    public String CategoryName;
    public String CategoryId;
}
