/*
 * Stand-in for the Google Maps renderer that Google Play services loads at run time into
 * play-services-maps (the map, marker, circle, camera-update and bitmap-descriptor delegates).
 * It can't run here: under Robolectric a map never becomes ready and marker icons throw. The real
 * library's GoogleMap, Marker, Circle, CameraUpdateFactory and BitmapDescriptorFactory stay; they
 * are built on delegates that record what the screens ask of the map: the markers and circles
 * placed, and the camera moves (the LatLng, LatLngBounds or CameraPosition each move was made from).
 * Whatever else is asked gets a plain default (no projection, no listeners called back).
 * Hand a screen a map with create(), as the map fragment's getMapAsync does on a device.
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

    private Object onMap(Object self, Method method, Object[] args) {
        switch (method.getName()) {
            case "addMarker":
                markers.add((MarkerOptions) args[0]);
                return proxy(method.getReturnType(), new Shape((MarkerOptions) args[0]));
            case "addCircle":
                circles.add((CircleOptions) args[0]);
                return proxy(method.getReturnType(), new Shape(null));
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
                }
                return null;
            case "getCameraPosition":
                return position;
            case "clear":
                markers.clear();
                circles.clear();
                return null;
            default:
                return plain(method);
        }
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
