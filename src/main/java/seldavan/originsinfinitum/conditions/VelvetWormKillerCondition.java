/*
 * Adds a loot condition and uses it to extend one loot table. initialize hooks the table-modify
 * event so that the minecraft:entities/spider table gets an extra pool guarded by this condition.
 * test passes only when the entity read from the loot context has an origin with id
 * origins-infinitum:velvet_worm on some layer. The condition type is registered as
 * origins-infinitum:velvet_worm_killer through TYPE, and its serializer stores no fields, so every
 * instance behaves the same.
 */
package seldavan.originsinfinitum.conditions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import io.github.apace100.origins.component.OriginComponent;
import io.github.apace100.origins.origin.Origin;
import io.github.apace100.origins.origin.OriginLayer;
import io.github.apace100.origins.origin.OriginLayers;
import io.github.apace100.origins.registry.ModComponents;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.minecraft.class_141;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_181;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_47;
import net.minecraft.class_5335;
import net.minecraft.class_5341;
import net.minecraft.class_5342;
import net.minecraft.class_55;
import net.minecraft.class_5662;
import net.minecraft.class_77;
import net.minecraft.class_7923;

public class VelvetWormKillerCondition implements class_5341 {
    /**
     * Runs during static initialization; calling initialize loads the class, so this registration
     * happens before the listener is added.
     */
    public static final class_5342 TYPE = class_2378.method_10230(
        class_7923.field_41135,
        new class_2960("origins-infinitum", "velvet_worm_killer"),
        new class_5342(new Serializer())
    );

    public static void initialize() {
        LootTableEvents.MODIFY.register((resourceManager, lootManager, id, tableBuilder, source) -> {
            if (new class_2960("minecraft", "entities/spider").equals(id)) {
                // The added pool has one entry, item class_1802.field_8680, with its count set
                // from a provider built from 1.0 and 2.0, and the pool is applied only when this
                // condition passes.
                tableBuilder.method_336(class_55.method_347()
                    .method_351(class_77.method_411(class_1802.field_8680)
                        .method_438(class_141.method_621(class_5662.method_32462(1.0f, 2.0f))))
                    .conditionally(new VelvetWormKillerCondition())
                );
            }
        });
    }

    @Override
    public class_5342 method_29325() {
        return TYPE;
    }

    // True when the killer is a player holding the velvet worm origin on any layer.
    @Override
    public boolean test(class_47 lootContext) {
        if (lootContext.method_296(class_181.field_1230) instanceof class_1657 player) {
            OriginComponent component = ModComponents.ORIGIN.get(player);
            // Layers whose origin is null are skipped and the first matching layer returns at
            // once; no match, or an entity that is not a class_1657, gives false.
            for (OriginLayer layer : OriginLayers.getLayers()) {
                Origin origin = component.getOrigin(layer);
                if (origin != null && origin.getIdentifier().equals(new class_2960("origins-infinitum", "velvet_worm"))) return true;
            }
        }
        return false;
    }

    public static class Serializer implements class_5335<VelvetWormKillerCondition> {
        @Override
        public void method_516(JsonObject json, VelvetWormKillerCondition object, JsonSerializationContext context) {}

        @Override
        public VelvetWormKillerCondition method_517(JsonObject json, JsonDeserializationContext context) {
            return new VelvetWormKillerCondition();
        }
    }
}
