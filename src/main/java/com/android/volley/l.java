/*
 * Request queue that routes each added request either to a cache queue or to a network queue,
 * where dispatcher threads started by start() take them. One CacheDispatcher is given both c and
 * d, and threadPoolSize NetworkDispatchers are given d; all of them share the cache e and deliver
 * results through g. finish() drops a request from the in-flight set b and then notifies the
 * registered listeners.
 */
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class l extends RequestQueue {

	/**
	 * Source of sequence numbers: the first getSequenceNumber call returns 1, the next 2, and so
	 * on.
	 */
	private final AtomicInteger a = new AtomicInteger();

	/**
	 * Requests added but not yet finished, guarded by synchronizing on the set itself.
	 */
	private final Set<Request<?>> b = new HashSet<Request<?>>();

	/**
	 * Queue for requests that may use the cache, handed to the CacheDispatcher.
	 */
	private final PriorityBlockingQueue<Request<?>> c =
		new PriorityBlockingQueue<Request<?>>();

	/**
	 * Queue for requests headed to the network, handed to every NetworkDispatcher and to the
	 * CacheDispatcher.
	 */
	private final PriorityBlockingQueue<Request<?>> d =
		new PriorityBlockingQueue<Request<?>>();

	private final Cache e;

	private final Network f;

	private CacheDispatcher i;

	private final NetworkDispatcher[] h;

	private final ResponseDelivery g;

	public l(Cache cache, Network network, int threadPoolSize, ResponseDelivery delivery) {
		// The same arguments also go to RequestQueue's constructor, while this class keeps its own
		// references in e, f and g.
		super(cache, network, threadPoolSize, delivery);
		this.e = cache;
		this.f = network;
		// The slots stay null until start() fills them, so stop() checks each one.
		this.h = new NetworkDispatcher[threadPoolSize];
		this.g = delivery;
	}

	public l(Cache cache, Network network, int threadPoolSize) {
		// Results are delivered on the main looper's thread.
		this(cache, network, threadPoolSize,
			new ExecutorDelivery(new Handler(Looper.getMainLooper())));
	}

	public l(Cache cache, Network network) {
		// Defaults to four network dispatcher threads.
		this(cache, network, 4);
	}

	public Cache getCache() {
		return e;
	}

	public int getSequenceNumber() {
		return a.incrementAndGet();
	}

	public void start() {
		// Calls stop() first so that threads from an earlier start() quit before they are replaced.
		stop();
		i = new CacheDispatcher(c, d, e, g);
		i.start();
		// With threadPoolSize 0 no network dispatcher starts, while a negative size has already
		// failed when h was created.
		for (int index = 0; index < h.length; index++) {
			NetworkDispatcher dispatcher = new NetworkDispatcher(d, f, e, g);
			h[index] = dispatcher;
			dispatcher.start();
		}
	}

	public void stop() {
		if (i != null) {
			i.quit();
		}
		for (int index = 0; index < h.length; index++) {
			if (h[index] != null) {
				h[index].quit();
			}
		}
	}

	public <T> Request<T> add(Request<T> request) {
		// Links the request to this queue before any dispatcher can see it.
		request.setRequestQueue(this);
		// The request is recorded in b before it is queued, so finish() can always remove it.
		synchronized (b) {
			b.add(request);
		}

		// Each request gets a number higher than any request added before it, taken from a.
		request.setSequence(getSequenceNumber());
		request.addMarker("add-to-queue");

		// Requests that skip the cache go straight to the second queue.
		if (! request.shouldCache()) {
			d.add(request);
			return request;
		}

		c.add(request);
		return request;
	}

	<T> void finish(Request<T> request) {
		synchronized (b) {
			b.remove(request);
		}

		// Listeners run on whichever thread called finish, with j locked, so concurrent add or
		// remove calls wait until the loop ends.
		synchronized (j) {
			for (RequestFinishedListener listener : j) {
				listener.onRequestFinished(request);
			}
		}
	}

	/**
	 * Declared after its users, but field initialisers run before any constructor body, so j
	 * exists before finish can be called.
	 */
	private final List<RequestFinishedListener> j =
			new ArrayList<RequestFinishedListener>();

	public <T> void addRequestFinishedListener(RequestFinishedListener<T> listener) {
		synchronized (j) {
			j.add(listener);
		}
	}

	public <T> void removeRequestFinishedListener(RequestFinishedListener<T> listener) {
		synchronized (j) {
			j.remove(listener);
		}
	}

}
