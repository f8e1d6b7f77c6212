// Stand-in for an R8-merged holder of library helpers: t is kotlin-stdlib's listOf(element), i the
// lookup of AndroidX lifecycle-viewmodel-compose's viewModel() (the provider's view model by key), f
// the throwable of a when without a matching branch in a composable.
package kotlin.jvm.internal;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class k_2 {
    private k_2() {}

    public static <T> List<T> t(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T extends ViewModel> T i(Class<T> modelClass, ViewModelProvider provider, String key, Composer composer, boolean changed) {
        return provider.get(key, modelClass);
    }

    /** The composer is taken as an Object: Robolectric loads kotlin.* outside its sandbox; the stand-in's groups need no closing. */
    public static Throwable f(int key, Object composer, boolean isNode) {
        return new kotlin.NoWhenBranchMatchedException();
    }
}
