/*
 * A bound service that exposes HTTP request helpers. Each helper builds a ServiceRequest with a
 * verb, a request type and a response class, converts any body to JSON, and calls execute, which
 * hands the request to a new ExpiringCache. Results reach callers only through the ServiceCallback
 * stored in the request. onCreate must run before use, because it creates the binder and the
 * LegacyRequestLoader that sendRequest(Request, ...) needs. Subclasses put teardown in release.
 */
package com.dalvano.MobileBanking.Services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.dalvano.MobileBanking.JsonObjects.Request;
import com.dalvano.MobileBanking.Services.Utilities.ExpiringCache;
import com.dalvano.MobileBanking.Services.Utilities.LegacyRequestLoader;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Services.Utilities.ServiceRequest;
import com.dalvano.MobileBanking.Services.Utilities.WeakBinder;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.JsonConverter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONException;

public class MobileBankingService extends Service
{
	protected WeakBinder<? extends Service> binder;
	@Deprecated
	private LegacyRequestLoader loader;
	@Deprecated
	private long timeout;

	/**
	 * The loader gets only a WeakReference to the callback. A callback that nothing else holds can
	 * therefore be garbage-collected before the reply arrives, and callers must keep a strong
	 * reference to it.
	 */
	@Deprecated
	public final void sendRequest(Request request, ServiceCallback callback)
	{
		loader.loadWithDelay(request, new WeakReference<ServiceCallback>(callback), timeout);
	}
	
	@Override
	public IBinder onBind(Intent intent)
	{
		return binder;
	}

	@Override
	public void onCreate()
	{
		// Both fields must be set before use: onBind returns binder, and sendRequest dereferences
		// loader.
		binder = new WeakBinder<>(this);
		loader = LegacyRequestLoader.getInstance(this);
	}

	@Override
	public void onDestroy()
	{
		release();
	}

	/**
	 * Hook for subclasses, called from onDestroy. It is empty here.
	 */
	protected void release() {}

	/**
	 * Shared GET builder for getObject and getArray, which differ only in passing
	 * JSONObjectRequest or JSONArrayRequest as the type. No body is set.
	 */
	private <T> void getWithType(Context context, String url, Class<T> clz, ServiceRequest.RequestTypes type, ServiceCallback callback)
	{
		ServiceRequest<T> request = new ServiceRequest<>(context, url, callback);

		request.setRequestMethod(ServiceRequest.RequestMethods.GET);
		request.setRequestType(type);
		request.setResponseClass(clz);

		execute(context, request, false, false);
	}

	/**
	 * A new ExpiringCache is created on each call. Every helper in this class passes false for
	 * both useCache and ignoreCache, so only outside callers of execute can turn caching on.
	 */
	public final void execute(Context context, ServiceRequest request, boolean useCache, boolean ignoreCache)
	{
		ExpiringCache<Object> cache = new ExpiringCache<>();
		cache.execute(context, request, useCache, ignoreCache);
	}

	public final <T> void getObject(Context context, String url, Class<T> clz, ServiceCallback callback)
	{
		getWithType(context, url, clz, ServiceRequest.RequestTypes.JSONObjectRequest, callback);
	}

	/**
	 * A bodiless POST with a null callback, so nothing about its result or failure comes back to
	 * the caller.
	 */
	public final <T> void fetchObject(Context context, String url, Class<T> clz)
	{
		postString(context, url, clz, null);
	}

	public final <T> void getArray(Context context, String url, Class<T> clz, ServiceCallback callback)
	{
		getWithType(context, url, clz, ServiceRequest.RequestTypes.JSONArrayRequest, callback);
	}

	public final <T> void fetchWithBody(Context context, String url, Class<T> clz, Object body, ServiceCallback callback)
	{
		// Checks whether a Boolean can be assigned to clz. That is true for Boolean.class and also
		// for Object.class, so clz = Object.class is sent as a BooleanRequest as well. Any other
		// class goes as JSONObjectRequest.
		if (clz.isAssignableFrom(Boolean.class))
		{
			postWithType(context, url, clz, ServiceRequest.RequestTypes.BooleanRequest, body, callback);
			return;
		}

		postWithType(context, url, clz, ServiceRequest.RequestTypes.JSONObjectRequest, body, callback);
	}

	public final <T> void fetchArrayWithBody(Context context, String url, Class<T> clz, ArrayList list, ServiceCallback callback)
	{
		postWithType(context, url, clz, ServiceRequest.RequestTypes.JSONArrayRequest, list, callback);
	}

	/**
	 * A POST of type StringRequest with no body. Both fetchObject and the bodiless post aliases
	 * use it.
	 */
	public final <T> void postString(Context context, String url, Class<T> clz, ServiceCallback callback)
	{
		ServiceRequest<T> request = new ServiceRequest<>(context, url, callback);

		request.setRequestType(ServiceRequest.RequestTypes.StringRequest);
		request.setRequestMethod(ServiceRequest.RequestMethods.POST);
		request.setResponseClass(clz);

		execute(context, request, false, false);
	}

	public final <T> void fetchWithType(Context context, String url, Class<T> clz, ServiceRequest.RequestTypes type, ServiceCallback callback)
	{
		postWithType(context, url, clz, type, null, callback);
	}

	/**
	 * Converts the body according to type. JSONArrayRequest uses toJsonArray, while BooleanRequest
	 * and JSONObjectRequest use toJsonObject. For any other type, such as StringRequest, no body
	 * is sent even when one is given. A null body skips conversion entirely.
	 */
	public final <T> void postWithType(Context context, String url, Class<T> clz, ServiceRequest.RequestTypes type, Object body, ServiceCallback callback)
	{
		try
		{
			ServiceRequest<T> request = new ServiceRequest<>(context, url, callback);

			request.setRequestMethod(ServiceRequest.RequestMethods.POST);
			request.setResponseClass(clz);
			request.setRequestType(type);

			if (body != null)
			{
				switch (request.getRequestType())
				{
					case JSONArrayRequest:
						request.setArrayBody(JsonConverter.toJsonArray(body));
						break;
					case BooleanRequest:
					case JSONObjectRequest:
						request.setBody(JsonConverter.toJsonObject(body));
						break;
				}
			}

			execute(context, request, false, false);
		}
		catch (JSONException e)
		{
			// On a conversion failure the request is never executed, and the caller gets
			// onFailure(null). Callback must therefore be non-null here, or this line throws
			// NullPointerException.
			AppLogger.logError(e.getMessage());
			callback.onFailure(null);
		}
	}

	public final <T> void deleteObject(Context context, String url, Class<T> clz, ServiceCallback callback)
	{
		ServiceRequest<T> request = new ServiceRequest<>(context, url, callback);

		request.setRequestType(ServiceRequest.RequestTypes.JSONObjectRequest);
		request.setRequestMethod(ServiceRequest.RequestMethods.DELETE);
		request.setResponseClass(clz);

		execute(context, request, false, false);
	}

	/**
	 * A PUT that is always typed as JSONObjectRequest. A null body sends none, and a conversion
	 * error reports onFailure(null) without sending anything.
	 */
	public final <T> void putObject(Context context, String url, Class<T> clz, Object body, ServiceCallback callback)
	{
		try
		{
			ServiceRequest<T> request = new ServiceRequest<>(context, url, callback);

			request.setRequestType(ServiceRequest.RequestTypes.JSONObjectRequest);
			request.setRequestMethod(ServiceRequest.RequestMethods.PUT);
			request.setResponseClass(clz);

			if (body != null)
			{
				switch (request.getRequestType())
				{
					case JSONArrayRequest:
						request.setArrayBody(JsonConverter.toJsonArray(body));
						break;
					case BooleanRequest:
					case JSONObjectRequest:
						request.setBody(JsonConverter.toJsonObject(body));
						break;
				}
			}

			execute(context, request, false, false);
		}
		catch (JSONException e)
		{
			AppLogger.logError(e.getMessage());
			callback.onFailure(null);
		}
	}

	/**
	 * The null is typed as Object so that the call resolves to putObject, which then sends the PUT
	 * with no body.
	 */
	public final <T> void putEmpty(Context context, String url, Class<T> clz, ServiceCallback callback)
	{
		Object test = null;

		putObject(context, url, clz, test, callback);
	}

	// Call forms used across the app, each handing on to the helper above with the same verb.
	@Deprecated
	public final void send(Request request, ServiceCallback callback) { sendRequest(request, callback); }
	public final <T> void get(Context c, String url, Class<T> clz, ServiceCallback cb) { getObject(c, url, clz, cb); }
	public final <T> void sendGetRequest(Context c, String url, Class<T> clz, ServiceCallback cb) { getObject(c, url, clz, cb); }
	public final <T> void getRequest(Context c, String url, Class<T> clz, ServiceCallback cb) { getObject(c, url, clz, cb); }
	public final <T> void getFromWebApi(Context c, String url, Class<T> clz, ServiceCallback cb) { getObject(c, url, clz, cb); }
	public final <T> void fetch(Context c, String url, Class<T> clz, ServiceCallback cb) { getObject(c, url, clz, cb); }
	public final <T> void request(Context c, String url, Class<T> clz, ServiceCallback cb) { getObject(c, url, clz, cb); }
	/**
	 * This overload has nothing to do with sendRequest(Request, ...) despite the shared name: it
	 * issues a GET through getObject.
	 */
	public final <T> void sendRequest(Context c, String url, Class<T> clz, ServiceCallback cb) { getObject(c, url, clz, cb); }
	public final <T> void getList(Context c, String url, Class<T> clz, ServiceCallback cb) { getArray(c, url, clz, cb); }
	/**
	 * The post overloads without a body both send a bodiless POST. Without a callback, nothing
	 * reports back.
	 */
	public final <T> void post(Context c, String url, Class<T> clz) { fetchObject(c, url, clz); }
	public final <T> void post(Context c, String url, Class<T> clz, ServiceCallback cb) { postString(c, url, clz, cb); }
	public final <T> void postRequest(Context c, String url, Class<T> clz, ServiceCallback cb) { postString(c, url, clz, cb); }
	public final <T> void postWithoutBody(Context c, String url, Class<T> clz, ServiceCallback cb) { postString(c, url, clz, cb); }
	/**
	 * Sends a POST with no body, unlike the four-argument sendRequest, which issues a GET. When
	 * the fourth argument is a RequestTypes value, Java picks this overload over the Object-body
	 * one, because RequestTypes is the more specific type.
	 */
	public final <T> void sendRequest(Context c, String url, Class<T> clz, ServiceRequest.RequestTypes type, ServiceCallback cb) { fetchWithType(c, url, clz, type, cb); }
	/**
	 * Overload resolution prefers ArrayList over Object. A list passed as an ArrayList is
	 * therefore posted as a JSON array, while the same list typed as Object goes to fetchWithBody
	 * and is converted with toJsonObject.
	 */
	public final <T> void post(Context c, String url, Class<T> clz, ArrayList list, ServiceCallback cb) { fetchArrayWithBody(c, url, clz, list, cb); }
	public final <T> void post(Context c, String url, Class<T> clz, Object body, ServiceCallback cb) { fetchWithBody(c, url, clz, body, cb); }
	public final <T> void postRequest(Context c, String url, Class<T> clz, Object body, ServiceCallback cb) { fetchWithBody(c, url, clz, body, cb); }
	public final <T> void postWithBody(Context c, String url, Class<T> clz, Object body, ServiceCallback cb) { fetchWithBody(c, url, clz, body, cb); }
	public final <T> void sendRequest(Context c, String url, Class<T> clz, Object body, ServiceCallback cb) { fetchWithBody(c, url, clz, body, cb); }
	public final <T> void sendRequestWithBody(Context c, String url, Class<T> clz, Object body, ServiceCallback cb) { fetchWithBody(c, url, clz, body, cb); }
	public final <T> void sendPostRequest(Context c, String url, Class<T> clz, Object body, ServiceCallback cb) { fetchWithBody(c, url, clz, body, cb); }
	public final <T> void submit(Context c, String url, Class<T> clz, Object body, ServiceCallback cb) { fetchWithBody(c, url, clz, body, cb); }
	public final <T> void postJson(Context c, String url, Class<T> clz, Object body, ServiceCallback cb) { fetchWithBody(c, url, clz, body, cb); }
	public final <T> void request(Context c, String url, Class<T> clz, Object body, ServiceCallback cb) { fetchWithBody(c, url, clz, body, cb); }
	/**
	 * put without a body goes through putEmpty, so it is still a PUT typed as JSONObjectRequest.
	 */
	public final <T> void put(Context c, String url, Class<T> clz, ServiceCallback cb) { putEmpty(c, url, clz, cb); }
	public final <T> void put(Context c, String url, Class<T> clz, Object body, ServiceCallback cb) { putObject(c, url, clz, body, cb); }
	/**
	 * DELETE is typed as JSONObjectRequest and sends no body.
	 */
	public final <T> void delete(Context c, String url, Class<T> clz, ServiceCallback cb) { deleteObject(c, url, clz, cb); }
}
