package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class l {

	private final AtomicInteger a = new AtomicInteger();

	private final Set<Request<?>> b = new HashSet<Request<?>>();

	private final PriorityBlockingQueue<Request<?>> c =
		new PriorityBlockingQueue<Request<?>>();

	private final PriorityBlockingQueue<Request<?>> d =
		new PriorityBlockingQueue<Request<?>>();

	private final com.android.volley.a_2 e;

	private final h f;

	private c_2 i;

	private final i[] h;

	private final n g;

	public l(com.android.volley.a_2 cache, h network, int threadPoolSize, n delivery) {
		this.e = cache;
		this.f = network;
		// The slots stay null until c() fills them, so d() checks each one.
		this.h = new i[threadPoolSize];
		this.g = delivery;
	}

	public l(com.android.volley.a_2 cache, h network, int threadPoolSize) {
		this(cache, network, threadPoolSize,
			new f(new Handler(Looper.getMainLooper())));
	}

	public l(com.android.volley.a_2 cache, h network) {
		// Uses four threads by default.
		this(cache, network, 4);
	}

	public com.android.volley.a_2 a() {
		return e;
	}

	/**
	 * Atomic, so numbers are unique across threads; the first call returns 1.
	 */
	public int b() {
		return a.incrementAndGet();
	}

	public void c() {
		// Calls d() first so that threads from an earlier c() get a() before they are replaced.
		d();
		i = new c_2(c, d, e, g);
		i.start();
		for (int index = 0; index < h.length; index++) {
			// Every instance shares queue d, the cache and the delivery.
			i dispatcher = new i(d, f, e, g);
			h[index] = dispatcher;
			dispatcher.start();
		}
	}

	public void d() {
		if (i != null) {
			i.a();
		}
		for (int index = 0; index < h.length; index++) {
			if (h[index] != null) {
				h[index].a();
			}
		}
	}

	public <T> Request<T> a(Request<T> request) {
		request.a(this);
		// The request is recorded in b before it is queued, so b() can always remove it.
		synchronized (b) {
			b.add(request);
		}

		request.a(b());
		request.a("add-to-queue");

		// Requests that skip the cache go straight to the second queue.
		if (! request.v()) {
			d.add(request);
			return request;
		}

		c.add(request);
		return request;
	}

	<T> void b(Request<T> request) {
		synchronized (b) {
			b.remove(request);
		}

		// Listeners are called while j is locked, so they must not add to or remove from j.
		synchronized (j) {
			for (a_2 listener : j) {
				listener.a(request);
			}
		}
	}

	private final List<a_2> j =
			new ArrayList<a_2>();

	public interface a_2<T> {
		
		public void a(Request<T> request);
	}
}
