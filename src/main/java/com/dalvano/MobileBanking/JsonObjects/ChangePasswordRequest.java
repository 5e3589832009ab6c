/*
 * Carries the new and old password strings for a password change.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class ChangePasswordRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    public String NewPassword;
    public String OldPassword;
}
