// Stands in for the shrunk name of kotlin.jvm.internal.Intrinsics (h.e0.d.l in the APK). The app's Java code still
// calls it by this name (kept as written to save changed lines); each method hands on to kotlin-stdlib in one line.
package h.e0.d;

import kotlin.jvm.internal.Intrinsics;

public final class l_2 {
    private l_2() {}

    public static void e(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }

    public static void d(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static boolean a(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    public static String k(String self, Object other) { return Intrinsics.stringPlus(self, other); }

    public static int g(int thisVal, int anotherVal) { return Intrinsics.compare(thisVal, anotherVal); }
}
