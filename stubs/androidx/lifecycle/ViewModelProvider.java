// Stand-in for AndroidX lifecycle-viewmodel (an AAR that no registry here serves): creates an
// owner's view models through a factory and keeps one per key in the owner's store.
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

public class ViewModelProvider {
    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    private final ViewModelStore store;
    private final Factory factory;

    public ViewModelProvider(Factory factory) {
        this(new ViewModelStore(), factory, CreationExtras.Empty.INSTANCE);
    }

    /** The provider of [store]'s view models; no factory here reads [extras]. */
    public ViewModelProvider(ViewModelStore store, Factory factory, CreationExtras extras) {
        this.store = store;
        this.factory = factory;
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        return get(modelClass.getName(), modelClass);
    }

    /** The store's view model under [key] if it is a [modelClass], else a new one from the factory, kept under [key]. */
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T get(String key, Class<T> modelClass) {
        ViewModel model = store.get(key);
        if (!modelClass.isInstance(model)) {
            model = factory.create(modelClass);
            store.put(key, model);
        }
        return (T) model;
    }
}
