/*
 * Holds DEFAULT_FLAG as 0; loading the class runs a static block that sets up a Paint with
 * ANTI_ALIAS_FLAG, stroke style and a fixed color.
 */
package ui.paint;

import android.graphics.Paint;

public abstract class Paints {
   public static final int DEFAULT_FLAG = 0;

   static {
      Paint POINT_PAINT = new Paint(1);
      POINT_PAINT.setStyle(Paint.Style.STROKE);
      POINT_PAINT.setColor(-65281);
   }
}
