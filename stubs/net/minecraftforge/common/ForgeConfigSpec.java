// Stand-in for Forge's ForgeConfigSpec.
package net.minecraftforge.common;

import java.util.function.Supplier;

public class ForgeConfigSpec {
    private com.electronwill.nightconfig.core.Config config;

    /**
     * Only stores the config; Forge also corrects invalid values and writes the file back.
     */
    public void setConfig(com.electronwill.nightconfig.core.Config config) { this.config = config; }

    /** Throws before the config is loaded, as Forge does; a missing value is the default. */
    private Object get(String path, Object def) {
        if (config == null) throw new IllegalStateException("Cannot get config value before config is loaded");
        return config.getOrElse(path, def);
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        public Builder comment(String... lines) { return this; }
        public BooleanValue define(String path, boolean def) {
            // No correction runs on load, so a non-boolean value throws a cast error here, unlike
            // Forge.
            return new BooleanValue(() -> (Boolean) spec.get(path, def));
        }

        /** A number out of range is clamped into it, as Forge corrects it. */
        public DoubleValue defineInRange(String path, double def, double min, double max) {
            return new DoubleValue(() -> Math.max(min, Math.min(max, ((Number) spec.get(path, def)).doubleValue())));
        }

        public ForgeConfigSpec build() { return spec; }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final Supplier<T> value;

        ConfigValue(Supplier<T> value) { this.value = value; }
        public T get() { return value.get(); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(Supplier<Boolean> value) { super(value); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(Supplier<Double> value) { super(value); }
    }
}
