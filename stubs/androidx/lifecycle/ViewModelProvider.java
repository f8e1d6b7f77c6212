// Stand-in for AndroidX lifecycle-viewmodel (an AAR that no registry here serves): creates an
// owner's view models through a factory and keeps one per class.
package androidx.lifecycle;

import java.util.HashMap;

public class ViewModelProvider {
    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    private final Factory factory;
    private final HashMap<String, ViewModel> models = new HashMap<>();

    public ViewModelProvider(Factory factory) {
        this.factory = factory;
    }

    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T get(Class<T> modelClass) {
        ViewModel model = models.get(modelClass.getName());
        if (model == null) {
            model = factory.create(modelClass);
            models.put(modelClass.getName(), model);
        }
        return (T) model;
    }
}
