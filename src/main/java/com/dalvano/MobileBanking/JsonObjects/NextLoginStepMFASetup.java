/*
 * Holds a single URL string for the MFA question setup step.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class NextLoginStepMFASetup implements Serializable {
	private static final long serialVersionUID = 1L;
	public String MFAQuestionSetupURL;
}
