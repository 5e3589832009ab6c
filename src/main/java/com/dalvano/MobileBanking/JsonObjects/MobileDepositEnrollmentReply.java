/*
 * Enrollment status and HTML with deposit and review limits, a subset of the enrollment-check
 * reply's fields.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class MobileDepositEnrollmentReply implements Serializable {
	private static final long serialVersionUID = 1L;
	public String EnrollmentStatus;
	public String EnrollmentStatusHTML;
	public String DepositLimit;
	public String DailyDepositReviewLimit;
}
