/*
 * Caches the default display's size and density scale in static fields that callers read directly
 * after init, storing the shorter side as screenWidth whatever the current rotation.
 * collectGarbage separately requests a collection and then pauses 10 ms.
 */
package app.resources;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class ScreenMetrics
{
  private static boolean initialized = false;
  public static int screenWidth;
  public static int screenHeight;
  public static float density;
  
  public static void init(Context paramContext)
  {
    // Only the first call measures; later calls keep those values even when passed another
    // Context.
    if (initialized) {
      return;
    }
    Display localDisplay = ((WindowManager)paramContext.getSystemService("window")).getDefaultDisplay();
    Point localPoint = new Point();
    localDisplay.getSize(localPoint);
    screenWidth = localPoint.x;
    screenHeight = localPoint.y;
    // store the size in portrait orientation: width is always the shorter side
    if (screenWidth > screenHeight)
    {
      localPoint.x = screenHeight;
      localPoint.y = screenWidth;
      screenWidth = localPoint.x;
      screenHeight = localPoint.y;
    }
    DisplayMetrics localDisplayMetrics = new DisplayMetrics();
    localDisplay.getMetrics(localDisplayMetrics);
    density = localDisplayMetrics.density;
    initialized = true;
  }
  
  public static void collectGarbage()
  {
    try
    {
      System.gc();
      // An InterruptedException from this sleep is caught, printed and not rethrown.
      Thread.sleep(10L);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
