package seldavan.originsinfinitum.listener;

import seldavan.originsinfinitum.blocks.CrownDisplayed;
import seldavan.originsinfinitum.effect.GildingSnapshotStore;
import seldavan.originsinfinitum.items.CrownItem;
import seldavan.originsinfinitum.registry.GoldCursedOriginEntry;
import seldavan.originsinfinitum.registry.GoldCursedOriginRegistry;
import seldavan.originsinfinitum.registry.ModEffects;
import seldavan.originsinfinitum.registry.ModSounds;
import seldavan.originsinfinitum.utility.LayerOriginManager;

import io.github.apace100.origins.origin.Origin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1324;
import net.minecraft.class_1542;
import net.minecraft.class_1661;
import net.minecraft.class_1738;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2767;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_5134;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * Core Crown system logic: uniqueness, King assignment and Gilding.
 * The King is tracked through the gold cursed origin layer.
 */
public class CrownTickListener {

    /**
     * 72000 ticks at 20 ticks per second is 3600 seconds.
     */
    private static final int GILDING_TOTAL_TICKS = 72000; // 1 hour
    private static final int GILDING_DRAIN_INTERVAL = 20; // ticks, 1 second
    /**
     * 2560 ticks is 128 seconds between ambient plays.
     */
    private static final int CROWN_SOUND_INTERVAL = 2560;
    /** Loudest ambient crown volume. */
    private static final float CROWN_SOUND_MAX_VOLUME = 3.125f;
    /**
     * 180 ticks at 20 per second is 9 seconds.
     */
    private static final int CROWN_LOST_INTERVAL = 180; // 9 seconds
    
    // Track crown wear state per player UUID (in-memory only)
    private final Map<UUID, Boolean> crownWornLastTick = new HashMap<>();

    public void register() {
        ServerTickEvents.END_SERVER_TICK.register(this::onServerTick);
    }

    private void onServerTick(MinecraftServer server) {
        // Runs at the end of every server tick, once per online player.
        for (class_3222 player : server.method_3760().method_14571()) {
            handleCrownLogic(server, player);
        }
        handleCrownAmbientSound(server);
        handleLostCrown(server);
    }

    private void handleCrownAmbientSound(MinecraftServer server) {
        // Plays only on ticks divisible by 2560.
        if (server.method_3780() % CROWN_SOUND_INTERVAL != 0) return;

        // The first online King wearing a crown is the source; with none, a displayed crown in the
        // overworld is used instead.
        class_3222 king = null;
        for (class_3222 p : server.method_3760().method_14571()) {
            Origin origin = LayerOriginManager.getGoldCursedOrigin(p);
            if (origin != null && origin.getIdentifier().equals(GoldCursedOriginRegistry.KING)) {
                class_1799 helmet = p.method_6118(class_1304.field_6169);
                if (helmet.method_7909() instanceof CrownItem) {
                    king = p;
                    break;
                }
            }
        }

        double soundX, soundY, soundZ;
        class_3218 soundWorld;

        if (king != null) {
            soundX = king.method_23317();
            soundY = king.method_23318();
            soundZ = king.method_23321();
            soundWorld = king.method_51469();
        } else {
            class_3218 overworld = server.method_30002();
            CrownDisplayed storage = CrownDisplayed.get(overworld);
            class_2338 displayPos = storage.getAnyDisplayedPos();
            // With no crowned King and no displayed crown, no sound plays.
            if (displayPos == null) return;
            soundX = displayPos.method_10263() + 0.5;
            soundY = displayPos.method_10264() + 0.5;
            soundZ = displayPos.method_10260() + 0.5;
            soundWorld = overworld;
        }

        // Send the sound at the crown position to every player except the King wearing it,
        // with a volume depending on the listener's hierarchy.
        for (class_3222 p : server.method_3760().method_14571()) {
            // The King wearing the crown never hears this sound; with no King, everyone does.
            if (king != null && p == king) continue;
            float vol = getHierarchyVolume(p);
            p.field_13987.method_14364(new class_2767(
                    class_7923.field_41172.method_47983(ModSounds.CROWN_AMBIENT),
                    class_3419.field_15256,
                    soundX, soundY, soundZ,
                    vol, 1.0f, p.method_6051().method_43055()));
        }
    }

    /** Higher hierarchy = louder; hierarchy is clamped to 2–7, no origin gives the maximum. */
    private float getHierarchyVolume(class_3222 player) {
        Origin origin = LayerOriginManager.getGoldCursedOrigin(player);
        if (origin == null) {
            return CROWN_SOUND_MAX_VOLUME;
        }
        GoldCursedOriginEntry entry = GoldCursedOriginRegistry.get(origin.getIdentifier());
        if (entry == null) {
            return CROWN_SOUND_MAX_VOLUME;
        }
        int hierarchy = entry.getHierarchy();
        int clamped = Math.max(2, Math.min(hierarchy, 7));
        float range = 5f;
        float normalized = (clamped - 2) / range;
        // Example: hierarchy 2 gives 0.3, 7 gives 3.125, and 4 gives 0.3 + 0.4 × 2.825 = 1.43;
        // values below 2 or above 7 clamp to those ends.
        return 0.3f + normalized * (CROWN_SOUND_MAX_VOLUME - 0.3f);
    }

    private void handleLostCrown(MinecraftServer server) {
        if (server.method_3780() % CROWN_LOST_INTERVAL != 0) return;

        // Find ALL crown items in any loaded world
        for (class_3218 world : server.method_3738()) {
            // The box spans ±30,000,000 horizontally and the full build height, so it matches
            // every crown item entity the world returns.
            List<class_1542> crownItems = world.method_8390(
                class_1542.class,
                new class_238(-30_000_000, world.method_31607(), -30_000_000, 30_000_000, world.method_31600(), 30_000_000),
                e -> e.method_6983().method_7909() instanceof CrownItem
            );

            for (class_1542 e : crownItems) {
                // Leave the item in place, only mark it with particles
                double x = e.method_23317();
                double y = e.method_23318();
                double z = e.method_23321();

                // Column of particles rising above the dropped crown
                for (int i = 0; i < 8; i++) {
                    // Eight particles, 0.5 apart, reach 3.5 blocks above the item, with up to
                    // ±0.15 horizontal jitter.
                    world.method_14199(
                        class_2398.field_11207,
                        x + (world.field_9229.method_43058() - 0.5) * 0.3,
                        y + i * 0.5, // Rise up the column
                        z + (world.field_9229.method_43058() - 0.5) * 0.3,
                        1, // 1 particle per position
                        0.0, 0.02, 0.0, // Slight upward motion
                        0.0
                    );
                }
            }
        }
    }

    private void handleCrownLogic(MinecraftServer server, class_3222 player) {
        UUID uuid = player.method_5667();
        class_1799 helmet = player.method_6118(class_1304.field_6169);
        boolean wearingCrown = helmet.method_7909() instanceof CrownItem;
        // A UUID not yet in the map reads as not wearing, so a player first seen already wearing
        // the crown also triggers first equip.
        boolean woreLastTick = crownWornLastTick.getOrDefault(uuid, false);

        // Detect first equip: wasn't wearing last tick, now wearing
        if (wearingCrown && !woreLastTick) {
            // FIRST EQUIP DETECTED - drop armor first
            class_1661 inventory = player.method_31548();
            // Slots 36–38 are the feet, legs and chest slots; slot 39, the helmet, is left alone.
            // Everything non-empty is dropped here, armor or not.
            for (int armorSlot = 36; armorSlot <= 38; armorSlot++) {
                class_1799 armorStack = inventory.method_5438(armorSlot);
                if (!armorStack.method_7960()) {
                    // Drop the armor item
                    player.method_7329(armorStack, false, false);
                    inventory.method_5447(armorSlot, class_1799.field_8037);
                }
            }
            
            // then handle King assignment
            handleKingAssignment(player);
        }

        // Update last tick state AFTER checking for first equip
        crownWornLastTick.put(uuid, wearingCrown);

        // Uniqueness check
        if (wearingCrown) {
            class_1661 inventory = player.method_31548();
            // Main inventory and hotbar (0-35), offhand (40)
            for (int i = 0; i < 36; i++) {
                class_1799 stack = inventory.method_5438(i);
                if (stack.method_7909() instanceof CrownItem) {
                    inventory.method_5447(i, class_1799.field_8037);
                }
            }
            class_1799 offhand = inventory.method_5438(40);
            if (offhand.method_7909() instanceof CrownItem) {
                inventory.method_5447(40, class_1799.field_8037);
            }
            // Remove Gilding effect when wearing crown and reset health
            if (player.method_6059(ModEffects.GILDING)) {
                player.method_6016(ModEffects.GILDING);
                GildingSnapshotStore.remove(uuid);
                restoreMaxHealth(player);
            }
        }

        // Periodic check for any armor items while crown is equipped (drop them)
        if (server.method_3780() % 10 == 0) {
            class_1661 inventory = player.method_31548();
            class_1799 helmetCheck = inventory.method_5438(39);
            if (helmetCheck.method_7909() instanceof CrownItem) {
                // Check for any armor in body slots
                boolean foundArmor = false;
                for (int armorSlot = 36; armorSlot <= 38; armorSlot++) {
                    class_1799 armorStack = inventory.method_5438(armorSlot);
                    if (!armorStack.method_7960() && armorStack.method_7909() instanceof class_1738) {
                        foundArmor = true;
                        break;
                    }
                }
                
                // If armor found, drop it all
                if (foundArmor) {
                    for (int armorSlot = 36; armorSlot <= 38; armorSlot++) {
                        class_1799 armorStack = inventory.method_5438(armorSlot);
                        if (!armorStack.method_7960()) {
                            player.method_7329(armorStack, false, false);
                            inventory.method_5447(armorSlot, class_1799.field_8037);
                        }
                    }
                }
            }
        }

        // Auto-equip to helmet slot if crown is in inventory but not equipped
        if (!wearingCrown) {
            // Only the main inventory and hotbar are scanned, not the offhand.
            class_1661 inventory = player.method_31548();
            // Check main inventory and hotbar (0-35)
            for (int i = 0; i < 36; i++) {
                class_1799 stack = inventory.method_5438(i);
                if (stack.method_7909() instanceof CrownItem) {
                    // First, drop any current helmet to prevent duplication
                    class_1799 currentHelmet = player.method_6118(class_1304.field_6169);
                    if (!currentHelmet.method_7960()) {
                        // Drop the current helmet instead of putting it in inventory
                        player.method_7329(currentHelmet, false, false);
                        player.method_31548().method_5447(39, class_1799.field_8037); // Clear head slot
                    }
                    // Equip crown from inventory
                    player.method_5673(class_1304.field_6169, stack.method_7972());
                    inventory.method_5447(i, class_1799.field_8037); // Remove from inventory
                    break;
                }
            }
        }

        // Gilding state for King (Gold Cursed origin)
        Origin currentOrigin = LayerOriginManager.getGoldCursedOrigin(player);
        boolean isKing = currentOrigin != null && currentOrigin.getIdentifier().equals(GoldCursedOriginRegistry.KING);

        if (isKing && !wearingCrown) {
            // Apply Gilding if not already active
            if (!player.method_6059(ModEffects.GILDING)) {
                applyGilding(player);
            }
        }

        // Drain Gilding once per second
        if (server.method_3780() % GILDING_DRAIN_INTERVAL == 0) {
            // Runs for every player with Gilding, not only the King, once every 20 ticks.
            handleGildingDrain(player);
        }
    }

    private void handleKingAssignment(class_3222 player) {
        // Check if player is already a King
        Origin currentOrigin = LayerOriginManager.getGoldCursedOrigin(player);
        // An existing King keeps the title, and re-crowning only clears Gilding.
        if (currentOrigin != null && currentOrigin.getIdentifier().equals(GoldCursedOriginRegistry.KING)) {
            // Already King - if Gilding was active, restore health immediately (they picked up crown)
            if (player.method_6059(ModEffects.GILDING)) {
                player.method_6016(ModEffects.GILDING);
                GildingSnapshotStore.remove(player.method_5667());
                restoreMaxHealth(player);
            }
            return;
        }

        // Apply Gilding to the previous King
        applyGildingToPreviousKing(player.method_5682());

        // Assign King via the gold cursed layer
        LayerOriginManager.setGoldCursedOrigin(player, GoldCursedOriginRegistry.KING);
    }


    private void applyGildingToPreviousKing(MinecraftServer server) {
        if (server == null) return;

        for (class_3222 online : server.method_3760().method_14571()) {
            Origin origin = LayerOriginManager.getGoldCursedOrigin(online);
            if (origin == null || !origin.getIdentifier().equals(GoldCursedOriginRegistry.KING)) continue;
            applyGilding(online);
            return;
        }
    }

    private void applyGilding(class_3222 player) {
        // Store snapshot of the max health base value, the value that the drain lowers
        float currentMax = (float) player.method_5996(class_5134.field_23716).method_6201();
        GildingSnapshotStore.store(player.method_5667(), currentMax);
        
        // Apply the Gilding effect, which drives the health drain
        player.method_6092(new class_1293(
            ModEffects.GILDING,
            GILDING_TOTAL_TICKS,
            0,
            false, // ambient
            true,  // showParticles
            true   // showIcon
        ));
    }

    private void handleGildingDrain(class_3222 player) {
        if (!player.method_6059(ModEffects.GILDING)) {
            return;
        }

        class_1293 effect = player.method_6112(ModEffects.GILDING);
        if (effect == null) return;

        int remaining = effect.method_5584();
        // Example: snapshot 20 with 36000 ticks left gives 20 × 0.5 = 10; with 100 ticks left it
        // rounds to 0 and is floored to 1.
        float initialSnapshot = GildingSnapshotStore.get(player.method_5667());
        
        // Scale the snapshot by the remaining fraction, rounded, at least 1
        float ratio = (float) remaining / GILDING_TOTAL_TICKS;
        int targetMax = Math.max(1, Math.round(initialSnapshot * ratio));
        
        // Apply drain by lowering the max health base value
        setMaxHealth(player, targetMax);
        
        // Clamp player health to the new ceiling
        if (player.method_6032() > targetMax) {
            player.method_6033(targetMax);
        }

        // In the final second, trigger the fail state
        if (remaining <= GILDING_DRAIN_INTERVAL) {
            executeGildingDeath(player);
        }
    }

    private void executeGildingDeath(class_3222 player) {
        // The snapshot, max health and origin are reset before the lethal hit, which uses
        // Float.MAX_VALUE so no health or armor can absorb it.
        GildingSnapshotStore.remove(player.method_5667());
        restoreMaxHealth(player);
        LayerOriginManager.resetGoldCursedOrigin(player);
        // Deal lethal damage to kill the player
        player.method_5643(player.method_48923().method_48831(), Float.MAX_VALUE);
    }

    private void setMaxHealth(class_3222 player, float value) {
        class_1324 attr = player.method_5996(class_5134.field_23716);
        if (attr != null) {
            // Only the base value changes, so other max-health modifiers still add on top.
            attr.method_6192(value);
        }
    }

    private void restoreMaxHealth(class_3222 player) {
        class_1324 attr = player.method_5996(class_5134.field_23716);
        if (attr != null) {
            // Restore to Vanilla default (20.0f)
            attr.method_6192(20.0f);
        }
    }
}
