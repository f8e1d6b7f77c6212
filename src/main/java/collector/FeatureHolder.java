/*
 * Lazily resolves the DeviceFeature from the owner's feature registry and wraps it in a
 * CachedFeature. The lookup runs once, and later calls return the same wrapper. The owner must be
 * a DefaultFeatureOwner, because it is cast without a check. While the registry is in the middle
 * of a resolution, the key is tracked in the shared pending set. A request that loops back to
 * DeviceFeature then fails with CyclicDependencyException instead of recursing.
 */
package collector;

import java.util.LinkedHashSet;

import device.spay.ComponentRegistry;
import device.spay.SpayComponent;
import resolution.ResolutionState;
import text.StringHelper;

public final class FeatureHolder implements FeatureProvider {
    public CachedFeature cached;
    public final FeatureOwner owner;
    public final ComponentRegistry componentRegistry;
    public final SpayComponent component;

    public FeatureHolder(FeatureOwner owner2, ComponentRegistry componentRegistry, SpayComponent component) {
        this.owner = owner2;
        this.componentRegistry = componentRegistry;
        this.component = component;
    }

    @Override
    public final Object getFeature() {
        if (this.cached == null) {
            DefaultFeatureOwner defaultOwner = (DefaultFeatureOwner) this.owner;
            // Fails early with IllegalStateException when no provider is registered for
            // DeviceFeature.
            if (defaultOwner.registry.providers.get(DeviceFeature.class) == null) {
                throw new IllegalStateException(StringHelper.concat(DeviceFeature.class, "Failed to get feature with key = "));
            }
            FeatureRegistry registry = defaultOwner.registry;
            ResolutionState state = registry.resolutionState;
            Object feature;
            // When no resolution is in progress, the registry's own resolve handles the whole
            // lookup.
            if (state == null) {
                feature = registry.resolve(DeviceFeature.class);
            } else {
                // A key already being resolved means a dependency cycle
                if (!((LinkedHashSet) state.pending).add(DeviceFeature.class)) {
                    state.cycleKey = DeviceFeature.class;
                    throw new CyclicDependencyException(state);
                }
                FeatureProvider provider = (FeatureProvider) registry.providers.get(DeviceFeature.class);
                if (provider == null) {
                    throw new IllegalStateException(StringHelper.concat(DeviceFeature.class, "Failed to get feature with key = "));
                }
                // The key is removed from the pending set only after the provider returns.
                feature = provider.getFeature();
                ((LinkedHashSet) registry.resolutionState.pending).remove(DeviceFeature.class);
            }
            DeviceFeature deviceFeature = (DeviceFeature) feature;
            this.cached = new CachedFeature(deviceFeature);
        }
        return this.cached;
    }
}
