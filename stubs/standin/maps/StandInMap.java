/*
 * Stand-in for the Google Maps renderer that Google Play services loads at run time into
 * play-services-maps (the map, marker, circle, camera-update and bitmap-descriptor delegates).
 * It can't run here: under Robolectric a map never becomes ready and marker icons throw. The real
 * library's GoogleMap, Marker, Circle, CameraUpdateFactory and BitmapDescriptorFactory stay; they
 * are built on delegates that record what the screens ask of the map: the markers and circles
 * placed, and the camera moves (the LatLng, LatLngBounds or CameraPosition each move was made from).
 * The map reports itself loaded and each camera move to its listeners, shows a visible region
 * around the camera, and its my-location layer reports the device's position (the newest last-known
 * fix of the context's LocationManager) to the my-location listener. tapInfoWindow(i) is a tap on
 * the i-th placed marker's info window, drag(centre) a user's drag of the map, tapMap(point) a tap
 * on it. Circles keep their centre and radius; the projection turns a screen point into a place.
 * Whatever else is asked gets a plain default.
 * Hand a screen a map with create(context), as the map fragment's getMapAsync does on a device.
 */
package standin.maps;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StandInMap {
    /** The map handed out last. */
    public static StandInMap last;

    public final List<MarkerOptions> markers = new ArrayList<>();
    public final List<CircleOptions> circles = new ArrayList<>();
    public final List<Object> cameraMoves = new ArrayList<>();
    public final GoogleMap map;
    private final List<Object> placed = new ArrayList<>();
    private final Map<String, Object> listeners = new HashMap<>();
    private android.content.Context context;
    private boolean myLocationEnabled;
    private CameraPosition position = new CameraPosition(new LatLng(0, 0), 10, 0, 0);

    private StandInMap() {
        map = new GoogleMap(proxy(IGoogleMapDelegate.class, this::onMap));
    }

    /** A new map, the factories the library's static helpers use set up as the renderer sets them. */
    public static GoogleMap create() {
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, (p, m, a) -> ObjectWrapper.wrap(a == null ? m.getName() : a[0])));
        BitmapDescriptorFactory.zza(proxy(com.google.android.gms.internal.maps.zze.class, (p, m, a) -> ObjectWrapper.wrap(a == null ? m.getName() : a[0])));
        last = new StandInMap();
        return last.map;
    }

    public static GoogleMap create(android.content.Context context) {
        GoogleMap map = create();
        last.context = context;
        return map;
    }

    /** The user drags the map to a new centre. */
    public void drag(LatLng to) {
        position = new CameraPosition(to, position.zoom, 0, 0);
        callBack("setOnCameraChangeListener", position);
    }

    /** A tap on the map at the given point. */
    public void tapMap(LatLng at) {
        callBack("setOnMapClickListener", at);
    }

    /** A tap on the info window of the i-th marker placed. */
    public void tapInfoWindow(int i) {
        callBack("setOnInfoWindowClickListener", placed.get(i));
    }

    private void callBack(String setter, Object... args) {
        Object listener = listeners.get(setter);
        if (listener == null) {
            return;
        }
        try {
            setterType(setter).getDeclaredMethods()[0].invoke(listener, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Class<?> setterType(String setter) {
        for (Method m : IGoogleMapDelegate.class.getMethods()) {
            if (m.getName().equals(setter)) return m.getParameterTypes()[0];
        }
        throw new IllegalArgumentException(setter);
    }

    /** The device's newest known position, as the my-location layer has it (null when none or no layer). */
    private android.location.Location myLocation() {
        android.location.Location newest = null;
        if (myLocationEnabled && context != null) {
            android.location.LocationManager manager = context.getSystemService(android.location.LocationManager.class);
            for (String provider : manager.getProviders(true)) {
                android.location.Location known = manager.getLastKnownLocation(provider);
                if (known != null && (newest == null || known.getTime() > newest.getTime())) newest = known;
            }
        }
        return newest;
    }

    private Object onMap(Object self, Method method, Object[] args) {
        switch (method.getName()) {
            case "addMarker":
                markers.add((MarkerOptions) args[0]);
                placed.add(proxy(method.getReturnType(), new Shape((MarkerOptions) args[0])));
                return placed.get(placed.size() - 1);
            case "addCircle":
                circles.add((CircleOptions) args[0]);
                Shape circle = new Shape(null);
                circle.values.put("Center", ((CircleOptions) args[0]).getCenter());
                circle.values.put("Radius", ((CircleOptions) args[0]).getRadius());
                return proxy(method.getReturnType(), circle);
            case "moveCamera":
            case "animateCamera":
            case "animateCameraWithCallback":
            case "animateCameraWithDurationAndCallback":
                Object move = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                cameraMoves.add(move);
                LatLng target = move instanceof LatLng ? (LatLng) move : move instanceof LatLngBounds ? ((LatLngBounds) move).getCenter()
                        : move instanceof CameraPosition ? ((CameraPosition) move).target : null;
                if (target != null) {
                    position = new CameraPosition(target, position.zoom, 0, 0);
                    CameraPosition now = position;
                    new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> callBack("setOnCameraChangeListener", now));
                }
                return null;
            case "getCameraPosition":
                return position;
            case "clear":
                markers.clear();
                circles.clear();
                placed.clear();
                return null;
            case "setMyLocationEnabled":
                myLocationEnabled = (Boolean) args[0];
                return null;
            case "isMyLocationEnabled":
                return myLocationEnabled;
            case "getMyLocation":
                return myLocation();
            case "getProjection":
                return proxy(method.getReturnType(), (p, m, a) -> m.getName().equals("getVisibleRegion") ? region()
                        : m.getName().equals("fromScreenLocation") ? at((android.graphics.Point) ObjectWrapper.unwrap((IObjectWrapper) a[0])) : plain(m));
            default:
                if (method.getName().startsWith("setOn")) {
                    listeners.put(method.getName(), args[0]);
                    android.location.Location here = myLocation();
                    android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
                    if (method.getName().equals("setOnMapLoadedCallback")) main.post(() -> callBack("setOnMapLoadedCallback"));
                    if (method.getName().equals("setOnMyLocationChangeListener") && here != null) main.post(() -> callBack("setOnMyLocationChangeListener", ObjectWrapper.wrap(here)));
                    return null;
                }
                return plain(method);
        }
    }

    /** What the screen shows: 0.05 degrees each way around the camera target. */
    private com.google.android.gms.maps.model.VisibleRegion region() {
        LatLng c = position.target;
        LatLng sw = new LatLng(c.latitude - 0.05, c.longitude - 0.05), ne = new LatLng(c.latitude + 0.05, c.longitude + 0.05);
        return new com.google.android.gms.maps.model.VisibleRegion(sw, new LatLng(sw.latitude, ne.longitude), new LatLng(ne.latitude, sw.longitude), ne, new LatLngBounds(sw, ne));
    }

    /** The place under a screen point, the map being 1000 px square around the camera target (0.0001 degrees a pixel, as region() shows). */
    private LatLng at(android.graphics.Point point) {
        return new LatLng(position.target.latitude + (500 - point.y) * 0.0001, position.target.longitude + (point.x - 500) * 0.0001);
    }

    /** A marker or circle: keeps what is set on it and gives it back. */
    private static final class Shape implements InvocationHandler {
        private final Map<String, Object> values = new HashMap<>();

        Shape(MarkerOptions options) {
            if (options != null) {
                values.put("Position", options.getPosition());
                values.put("Title", options.getTitle());
                values.put("Snippet", options.getSnippet());
            }
        }

        @Override
        public Object invoke(Object self, Method method, Object[] args) {
            String name = method.getName();
            int count = args == null ? 0 : args.length;
            if (count == 1 && method.getReturnType() == boolean.class && method.getParameterTypes()[0].isInstance(self)) {
                return self == args[0]; // equals
            }
            if (count == 0 && method.getReturnType() == int.class && !name.startsWith("get")) {
                return System.identityHashCode(self); // hashCode
            }
            if (count == 1 && method.getParameterTypes()[0] == IObjectWrapper.class) {
                values.put("Tag", args[0]);
                return null;
            }
            if (count == 0 && method.getReturnType() == IObjectWrapper.class) {
                return values.get("Tag");
            }
            if (name.startsWith("set") && count == 1) {
                values.put(name.substring(3), args[0]);
                return null;
            }
            if (name.startsWith("get") && values.containsKey(name.substring(3))) {
                return values.get(name.substring(3));
            }
            if (name.equals("getId")) {
                return "m" + System.identityHashCode(self);
            }
            return plain(method);
        }
    }

    private static Object plain(Method method) {
        Class<?> type = method.getReturnType();
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == long.class) return 0L;
        if (type.isInterface() && android.os.IInterface.class.isAssignableFrom(type)) {
            return proxy(type, (p, m, a) -> plain(m));
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(StandInMap.class.getClassLoader(), new Class<?>[]{type}, handler);
    }
}
