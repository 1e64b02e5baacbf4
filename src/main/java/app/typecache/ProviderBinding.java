/*
 * Pairs one class with a StrategyEncoder in two final fields set by the constructor, with no logic
 * of its own.
 */
package app.typecache;

import app.image.pipeline.StrategyEncoder;

public final class ProviderBinding {

    public final Class type;
    public final StrategyEncoder provider;

    public ProviderBinding(Class cls, StrategyEncoder strategyEncoder) {
        this.type = cls;
        this.provider = strategyEncoder;
    }
}
