// Stand-in for an R8-merged holder of kotlin-stdlib's Intrinsics checks: e checks a parameter,
// b a value, for null.
package kotlin.jvm.internal;

public final class m_2 {
    private m_2() {}

    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
