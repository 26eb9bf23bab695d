// Stand-in for Fabric API's FabricDataGenerator: collects the providers that the datagen entrypoints add.
package net.fabricmc.fabric.api.datagen.v1;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

public final class FabricDataGenerator {
    public final List<Object> providers = new ArrayList<>();

    public Pack createPack() {
        return new Pack();
    }

    public final class Pack {
        public <T> T addProvider(T provider) {
            providers.add(provider);
            return provider;
        }
    }

    /** Host: runs every fabric-datagen entrypoint on one generator and returns it. */
    public static FabricDataGenerator run() {
        FabricDataGenerator generator = new FabricDataGenerator();
        for (DataGeneratorEntrypoint entrypoint : FabricLoader.getInstance().getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
            entrypoint.onInitializeDataGenerator(generator);
        }
        return generator;
    }

    public static void main(String[] args) {
        System.out.println("Data generation: " + run().providers.size() + " provider(s) added");
    }
}
