// Stand-in for Fabric API's FabricDataGenerator and its data generation run.
package net.fabricmc.fabric.api.datagen.v1;

import net.fabricmc.loader.api.FabricLoader;

public final class FabricDataGenerator {
    /** Host: runs every fabric-datagen entrypoint on one generator, as Fabric's data generation run does. */
    public static void main(String[] args) {
        FabricDataGenerator generator = new FabricDataGenerator();
        for (DataGeneratorEntrypoint entrypoint : FabricLoader.getInstance().getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
            entrypoint.onInitializeDataGenerator(generator);
            System.out.println("Data generation ran " + entrypoint.getClass().getName());
        }
    }
}
