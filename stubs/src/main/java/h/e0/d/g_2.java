// Stands in for the shrunk name of kotlin.jvm.internal.DefaultConstructorMarker (h.e0.d.g in the APK). The app's
// Java code names it only as the type of a synthetic constructor parameter that is always passed null.
package h.e0.d;

public final class g_2 {
    private g_2() {}
}
