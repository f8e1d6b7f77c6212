// Stand-in for an R8-merged holder of kotlin-stdlib collection builders: t is listOf(element).
package kotlin.jvm.internal;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class k_2 {
    private k_2() {}

    public static <T> List<T> t(T element) {
        return CollectionsKt.listOf(element);
    }
}
