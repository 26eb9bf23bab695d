/*
 * Wires the mod together on load and adds two server features, spawn protection and playtime
 * tracking. Spawn protection combines three parts: a radius test around the overworld spawn, a
 * damage hook that cancels player-versus-player hits when either side is inside, and a per-tick
 * sync that sends each player a boolean packet whenever their state flips. Playtime is copied from
 * a player statistic into PlaytimeManager records on join, on disconnect and once every 1200
 * ticks, and the leaderboard command reads it back.
 */
package seldavan.originsinfinitum;

import seldavan.originsinfinitum.blocks.ModBlocks;
import seldavan.originsinfinitum.conditions.VelvetWormKillerCondition;
import seldavan.originsinfinitum.config.ConfigManager;
import seldavan.originsinfinitum.enchantment.CrownCurseOfMidas;
import seldavan.originsinfinitum.entities.ModEntities;
import seldavan.originsinfinitum.items.ModItems;
import seldavan.originsinfinitum.listener.CrownDisconnectListener;
import seldavan.originsinfinitum.listener.CrownTickListener;
import seldavan.originsinfinitum.network.SpawnProtectionNetworking;
import seldavan.originsinfinitum.playtime.PlayerData;
import seldavan.originsinfinitum.playtime.PlaytimeManager;
import seldavan.originsinfinitum.registry.ModEffects;
import seldavan.originsinfinitum.registry.ModSounds;
import seldavan.originsinfinitum.utility.CrownArmorTierEventHandler;
import seldavan.originsinfinitum.utility.CrownEnchantEventHandler;
import seldavan.originsinfinitum.utility.EnderChestCurrencyGuard;
import seldavan.originsinfinitum.utility.LayerOriginManager;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OriginsInfinitum implements ModInitializer {

    private static final Map<UUID, Boolean> crownWornLastTick = new HashMap<>();

    /**
     * Last protection state sent to each player, keyed by UUID. It is seeded on join and rewritten
     * only when the state changes, so the tick sync sends packets on transitions alone.
     */
    private static final Map<UUID, Boolean> lastSpawnProtectionState = new HashMap<>();

    /**
     * This is the object registered below under crown_curse_of_midas.
     */
    public static final CrownCurseOfMidas CROWN_CURSE_OF_MIDAS = new CrownCurseOfMidas();

    public static boolean isInSpawnProtection(class_3222 player) {
        // Only the overworld is protected: the Nether and the End report the same spawn position.
        if (player.method_51469().method_27983() != class_1937.field_25179) return false;
        // Squared distances are compared, so no square root is needed. With radius 16, a player
        // offset 10 and 12 blocks horizontally gives 100 + 144 = 244, which is at most 256, so the
        // player is protected. Offsets of 12 and 12 give 288, which is outside. A point exactly on
        // the boundary counts as inside.
        double radius = ConfigManager.CONFIG.radius;
        class_2338 spawn = player.method_51469().method_43126();
        double distanceSq = player.method_5649(spawn.method_10263(), spawn.method_10264(), spawn.method_10260());
        return distanceSq <= radius * radius;
    }

    public static final String MOD_ID = "origins-infinitum";

    public static final Logger LOGGER = LoggerFactory.getLogger("origins-infinitum");

    @Override
    public void onInitialize() {
        // Must run before anything reads ConfigManager.CONFIG, including the print below and every
        // protection check.
        ConfigManager.load();
        ModItems.initialize();
        ModBlocks.initialize();
        ModEntities.initialize();
        VelvetWormKillerCondition.initialize();
        System.out.println("Spawn protection radius: " + ConfigManager.CONFIG.radius);
        registerSpawnProtectionSync();
        spawnProtection();
        registerCommands();
        registerBlockDrops();

        ModSounds.register();

        class_2378.method_10230(
                class_7923.field_41176,
                new class_2960("origins-infinitum", "crown_curse_of_midas"),
                CROWN_CURSE_OF_MIDAS
        );

        ModEffects.register();

        CrownDisconnectListener.register();

        CrownEnchantEventHandler.register();

        CrownArmorTierEventHandler.register();

        new CrownTickListener().register();

        LOGGER.info("Hello Fabric world!");

        // Loads saved records before the playtime handlers are registered, so those handlers work
        // on the saved data.
        PlaytimeManager.load();
        registerPlaytimeTracking();

        // Calls LayerOriginManager.ensureGoldCursedOrigin, seeds the protection state and sends
        // the client its initial status. It then registers the ender-chest guard for this player.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.method_32311();

            LayerOriginManager.ensureGoldCursedOrigin(player);

            boolean currentState = isInSpawnProtection(player);
            // Seeding the map here means the next tick sync sees no change and does not send the
            // same state a second time.
            lastSpawnProtectionState.put(player.method_5667(), currentState);

            class_2540 buf = PacketByteBufs.create();
            buf.writeBoolean(currentState);
            ServerPlayNetworking.send(player, SpawnProtectionNetworking.SPAWN_PROTECTION_STATUS, buf);

            EnderChestCurrencyGuard.register(player);
        });
    }

    public void registerBlockDrops() {
        // A velvet worm can drop only on the side where field_9236 is false, and only for the
        // block class_2246.field_28677.
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            if (!world.field_9236 && state.method_27852(class_2246.field_28677)) {
                // A drop happens when the random draw is below velvetWormDropChance, so a higher
                // configured chance means more drops.
                if (world.field_9229.method_43058() < ConfigManager.CONFIG.velvetWormDropChance) {
                    // The 0.5 offsets place the item at the centre of the broken block.
                    class_1542 drop = new class_1542(
                            world,
                            pos.method_10263() + 0.5,
                            pos.method_10264() + 0.5,
                            pos.method_10260() + 0.5,
                            new class_1799(ModItems.VELVET_WORM)
                    );
                    world.method_8649(drop);
                }
            }
        });
    }

    public void spawnProtection() {
        // Returning false from this Fabric hook cancels the damage. Only hits on a player whose
        // source entity is also a player are examined; everything else returns true.
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            if (entity instanceof class_3222 victim) {
                class_1297 sourceEntity = source.method_5529();

                if (sourceEntity instanceof class_3222 attacker) {
                    boolean victimProtected = OriginsInfinitum.isInSpawnProtection(victim);
                    boolean attackerProtected = OriginsInfinitum.isInSpawnProtection(attacker);

                    // Either side being protected blocks the hit. A protected player cannot hurt
                    // someone outside the radius, and nobody outside can hurt a protected player.
                    if (victimProtected || attackerProtected) {
                        return false;
                    }
                }
            }

            return true;
        });
    }

    private void registerSpawnProtectionSync() {
        // Runs at the end of every server tick over every online player, but sends a packet only
        // when the state differs from the last recorded one.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                boolean currentState = isInSpawnProtection(player);
                // A player with no entry counts as unprotected, so a first check that finds them
                // protected sends true.
                boolean previousState = lastSpawnProtectionState.getOrDefault(player.method_5667(), false);

                if (currentState != previousState) {
                    lastSpawnProtectionState.put(player.method_5667(), currentState);

                    class_2540 buf = PacketByteBufs.create();
                    buf.writeBoolean(currentState);
                    ServerPlayNetworking.send(player, SpawnProtectionNetworking.SPAWN_PROTECTION_STATUS, buf);
                }
            }
        });
    }

    private void registerCommands() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {

            // Outside the overworld the distance is still shown, but Protected reads false because
            // of the dimension check in isInSpawnProtection.
            dispatcher.register(
                    class_2170.method_9247("spawnProtection")
                            .executes(context -> {
                                class_3222 player = context.getSource().method_9207();

                                class_2338 spawn = player.method_51469().method_43126();
                                // Square root of the same squared distance the protection test
                                // uses, shown to one decimal place.
                                double distance = Math.sqrt(
                                        player.method_5649(spawn.method_10263(), spawn.method_10264(), spawn.method_10260())
                                );

                                player.method_7353(class_2561.method_43470(
                                        "Distance from spawn: " + String.format("%.1f", distance) +
                                                " | Radius: " + ConfigManager.CONFIG.radius +
                                                " | Protected: " + isInSpawnProtection(player)
                                ), false);

                                return 1;
                            })
            );

            dispatcher.register(
                    class_2170.method_9247("playtimeTop")
                            .executes(context -> {

                                context.getSource().method_9226(
                                        () -> class_2561.method_43470("===== Playtime Leaderboard ====="),
                                        false
                                );

                                // Comparing b before a sorts by total ticks in descending order,
                                // and at most ten entries are shown.
                                PlaytimeManager.players.entrySet().stream()
                                        .sorted((a, b) ->
                                                Long.compare(
                                                        b.getValue().totalPlayTimeTicks,
                                                        a.getValue().totalPlayTimeTicks
                                                )
                                        )
                                        .limit(10) // top 10
                                        .forEach(entry -> {
                                            long ticks = entry.getValue().totalPlayTimeTicks;

                                            // Integer division drops partial minutes: 90000 ticks
                                            // / 20 = 4500 seconds, and 4500 / 60 = 75 minutes,
                                            // which gives 1 hour and 15 minutes.
                                            long totalMinutes = ticks / 20 / 60; // ticks -> seconds -> minutes
                                            long hours = totalMinutes / 60;      // minutes -> hours
                                            long minutes = totalMinutes % 60;    // mins leftover

                                            // %02d pads minutes to two digits, so 72000 ticks
                                            // prints as 1h 00m.
                                            String formatted = String.format("%dh %02dm", hours, minutes);

                                            context.getSource().method_9226(
                                                    () -> class_2561.method_43470(
                                                            entry.getValue().playerName +
                                                                    " ~ Time Played | " +
                                                                    formatted
                                                    ),
                                                    false
                                            );
                                        });
                                return 1;
                            })
            );
        });
    }

    /**
     * Keeps each player's record in line with the statistic read through method_14248 and saves at
     * three points: on join, on disconnect and every 1200 ticks.
     */
    private void registerPlaytimeTracking() {

        // JOIN: load and update immediately
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {

            class_3222 player = handler.method_32311();

            PlayerData data = PlaytimeManager.get(player.method_5667());

            data.playerName = player.method_5477().getString();

            // The statistic value replaces the stored total rather than adding to it, so the saved
            // total is whatever the statistic reported at the last update.
            long ticks = player.method_14248()
                    .method_15024(
                            net.minecraft.class_3468.field_15419,
                            net.minecraft.class_3468.field_15417
                    );

            data.totalPlayTimeTicks = ticks;

            // unique login day
            String today = LocalDate.now().toString();

            // today is the server's local date in ISO form. A record with no previous date, or one
            // from a different day, gains one day; repeated logins on the same day count once.
            if (!today.equals(data.lastLoginDate)) {
                data.uniqueDaysPlayed++;
                data.lastLoginDate = today;
            }

            PlaytimeManager.save();
        });

        // LEAVE: fallback save
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {

            class_3222 player = handler.method_32311();

            // Only the total is refreshed here; the name is set on join and by the periodic task.
            PlayerData data = PlaytimeManager.get(player.method_5667());

            long ticks = player.method_14248()
                    .method_15024(
                            net.minecraft.class_3468.field_15419,
                            net.minecraft.class_3468.field_15417
                    );

            data.totalPlayTimeTicks = ticks;

            PlaytimeManager.save();
        });

        // PERIODIC: every minute save playtime
        ServerTickEvents.END_SERVER_TICK.register(server -> {

            // Returns early except on ticks whose count is a multiple of 1200, which at 20 ticks
            // per second is once a minute.
            if (server.method_3780() % 1200 != 0) return; // 1 minute

            for (class_3222 player : server.method_3760().method_14571()) {

                PlayerData data = PlaytimeManager.get(player.method_5667());

                data.playerName = player.method_5477().getString();

                long ticks = player.method_14248()
                        .method_15024(
                                net.minecraft.class_3468.field_15419,
                                net.minecraft.class_3468.field_15417
                        );

                data.totalPlayTimeTicks = ticks;
            }

            // The save runs once after the loop, even when no players are online.
            PlaytimeManager.save();
        });
    }
}
