/*
 * Enrollment status, HTML text, an API key, an endorsement default, a URL and deposit limits, all
 * strings with no parsing or checks.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class MobileDepositEnrollmentCheckReply implements Serializable {
	private static final long serialVersionUID = 1L;
	public String EnrollmentStatus;
	public String EnrollmentStatusHTML;
	public String ApiKey;
	public String RearEndorsementDefault;
	public String VisionUrl;
	public String DepositLimit;
	public String DailyDepositReviewLimit;
}
