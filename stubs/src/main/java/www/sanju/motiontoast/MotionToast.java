// Stands in for MotionToast 1.3.x (www.sanju.motiontoast.MotionToast; library not served here):
// createColorToast(activity, title, message, style, gravity, duration, font), called from ExtensionsKt
// with a null title and font. The stand-in shows `message` as a plain android.widget.Toast (LENGTH_LONG when the
// duration is 3500 ms or more, else LENGTH_SHORT); title, style, gravity and font are not drawn.
package www.sanju.motiontoast;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.Toast;

public final class MotionToast {
    private MotionToast() {}

    public static void createColorToast(Activity activity, String title, String message, String style, int gravity,
            long duration, Typeface font) {
        Toast.makeText(activity, message, duration >= 3500L ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
