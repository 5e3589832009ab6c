/*
 * Top-level request: an int RequestType and one field per sub-request, plus a service URL and a
 * timeout kept apart from the payload. The URL can be set only through the constructor and is read
 * back with a getter, while the timeout changes only through its setter.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class Request implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Transient, so Java serialization skips it and a deserialized copy has a null URL; the
	 * timeout is not transient and survives.
	 */
	private transient String webServiceUrl = null;
	/**
	 * Starts at 0 and changes only through setTimeOut, which takes any int without checks.
	 */
	private int timeout = 0;
	public int RequestType;

	public PinLoginRequest PinLoginRequest;
	public NewUserRequest NewUserRequest;
	public ResetPasswordRequest ResetPasswordRequest;
	public ChangePasswordRequest ChangePasswordRequest;
	public GuidLoginRequest GuidLoginRequest;
	public RegisterDeviceRequest RegisterDeviceRequest;
	public DisclosureRequest DisclosureRequest;
	public PromotionRequest PromotionRequest;
	public HistoryRequest HistoryRequest;
	public BillPayRequest BillPayRequest;
	public EDocumentRequest EDocumentRequest;
	public LocatorSearchRequest LocatorSearchRequest;
	public MobileDepositRequest MobileDepositRequest;
	public CardOffersRequest CardOffersRequest;

	/** Only constructor will set the url */
	public Request(String serviceUrl) {
		setWebServiceUrl(serviceUrl);
	}

	/**
	 * Private, so the URL is fixed at construction; there is no public setter.
	 */
	private void setWebServiceUrl(String url) {
		this.webServiceUrl = url;
	}

	public int getTimeout() {
		return timeout;
	}

	public String getWebServiceUrl() {
		return webServiceUrl;
	}

	public void setTimeOut(int timeout) {
		this.timeout = timeout;
	}
}
