/*
 * Bridges java.net cookie handling to the WebView cookie store. put copies each Set-Cookie or
 * Set-Cookie2 value into android.webkit.CookieManager under the response URL. get reads that URL's
 * cookie string back as a single Cookie header. All cookie state lives in the WebView manager
 * rather than in the superclass store.
 */
package com.dalvano.MobileBanking.Utilities;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.URI;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebkitCookieManagerProxy extends CookieManager {
	// Routes java.net cookie handling through the WebView's cookie store.

	private android.webkit.CookieManager webkitCookieManager;

	/**
	 * The store argument is ignored. Only ACCEPT_ALL and ACCEPT_NONE are accepted; any other
	 * policy makes the constructor throw.
	 */
	public WebkitCookieManagerProxy(CookieStore store, CookiePolicy cookiePolicy) {
		super(null, cookiePolicy);

		webkitCookieManager = android.webkit.CookieManager.getInstance();

		// This call must come after webkitCookieManager is assigned, because the override writes
		// the policy into it.
		setCookiePolicy(cookiePolicy);
	}

	@Override
	public void put(URI uri, Map<String, List<String>> responseHeaders) {
		if(uri != null && responseHeaders != null)
		{
			String url = uri.toString();

			for(String headerKey: responseHeaders.keySet())
			{
				// Header names are matched ignoring case, and each value is passed to setCookie
				// separately. A null URI or null header map does nothing.
				if(headerKey != null
						&& (headerKey.equalsIgnoreCase("Set-Cookie2") || headerKey.equalsIgnoreCase("Set-Cookie")))
				{
					for(String headerValue: responseHeaders.get(headerKey))
					{
						webkitCookieManager.setCookie(url, headerValue);
					}
				}
			}
		}
	}

	@Override
	public Map<String, List<String>> get(URI uri,
										 Map<String, List<String>> requestHeaders) {
		if(uri == null)
		{
			throw new IllegalArgumentException("uri is null");
		}
		else if(requestHeaders == null)
		{
			throw new IllegalArgumentException("requestHeaders is null");
		}
		else
		{
			// A new map is returned holding only a Cookie entry, or an empty map when WebView has
			// no cookie for the URL. The request headers are checked for null but not otherwise
			// read.
			Map<String, List<String>> y = new HashMap<String, List<String>>();

			String cookie = webkitCookieManager.getCookie(uri.toString());

			if(cookie != null && cookie.length() > 0)
			{
				y.put("Cookie", Arrays.asList(cookie));
			}

			return y;
		}
	}

	@Override
	public CookieStore getCookieStore() {
		// The superclass store never receives cookies, so access to it is refused instead of
		// exposing an empty store.
		throw new UnsupportedOperationException();
	}

	@Override
	public void setCookiePolicy(CookiePolicy cookiePolicy)
	{
		if(cookiePolicy == CookiePolicy.ACCEPT_ALL)
		{
			webkitCookieManager.setAcceptCookie(true);
		}
		else if(cookiePolicy == CookiePolicy.ACCEPT_NONE)
		{
			webkitCookieManager.setAcceptCookie(false);
		}
		else if(cookiePolicy == CookiePolicy.ACCEPT_ORIGINAL_SERVER)
		{
			throw new IllegalArgumentException("WebkitCookieManagerProxy does not allow restricting to same origin");
		}
		else
		{
			throw new IllegalArgumentException("Unknown CookiePolicy");
		}
	}
}
