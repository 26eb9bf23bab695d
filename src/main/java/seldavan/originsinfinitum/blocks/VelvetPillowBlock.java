/*
 * Implements a pillow block that a player with the king_golden_body power uses to rest and
 * retrieve a crown. Using it while wearing a crown tags the stack with the pillow's coordinates
 * and dimension, stores it in the world's CrownDisplayed data, empties the head slot and spawns a
 * CrownDisplayEntity at the pillow. Using it on a filled pillow without wearing a crown reverses
 * each step. The block also returns one fixed box for its shape queries and passes falls through
 * with a multiplier of 1.0.
 */
package seldavan.originsinfinitum.blocks;

import seldavan.originsinfinitum.OriginsInfinitum;
import seldavan.originsinfinitum.entities.CrownDisplayEntity;
import seldavan.originsinfinitum.entities.ModEntities;
import seldavan.originsinfinitum.items.CrownItem;
import seldavan.originsinfinitum.utility.OriginPowerHelper;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class VelvetPillowBlock extends class_2248 {

    /**
     * One box serves both shape queries below.
     */
    private static final class_265 SHAPE =
            method_9541(1, 0, 1, 15, 8, 15);

    /**
     * NBT key under which a resting crown carries its pillow's X, Y, Z and dimension id; it is
     * removed when the crown is returned.
     */
    public static final String PILLOW_POS_KEY = "originsInfinitum.PillowPos";

    public VelvetPillowBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    public class_1269 method_9534(
            class_2680 state,
            class_1937 world,
            class_2338 pos,
            class_1657 player,
            class_1268 hand,
            class_3965 hit
    ) {
        // All storage and entity changes happen on the server; the client returns early without
        // touching them.
        if (world.field_9236) return class_1269.field_5812;

        if (!isKing(player)) {
            return class_1269.field_5811;
        }

        // Place Crown
        class_1799 helmet = player.method_31548().method_7372(3);
        // Placement takes priority: a player wearing a crown never triggers retrieval.
        if (helmet.method_7909() instanceof CrownItem) {
            // A pillow holds one crown: while it holds one, a crowned King's click changes nothing.
            if (hasCrownStored(world, pos)) return class_1269.field_5811;
            placeCrownOnPillow(world, pos, player, helmet);
            return class_1269.field_5812;
        }

        // Retrieve Crown
        if (hasCrownStored(world, pos)) {
            returnCrownToKing(world, pos, player);
            return class_1269.field_5812;
        }

        return class_1269.field_5811;
    }

    // --- Logic Helpers ---

    private boolean isKing(class_1657 player) {
        return OriginPowerHelper.hasPower(player,
                OriginsInfinitum.MOD_ID,
                "king_golden_body");
    }

    private void placeCrownOnPillow(
            class_1937 world,
            class_2338 pos,
            class_1657 player,
            class_1799 crownStack
    ) {
        // Save pillow position + dimension to the ITEM (Persistence)
        class_2487 posTag = new class_2487();
        posTag.method_10569("X", pos.method_10263());
        posTag.method_10569("Y", pos.method_10264());
        posTag.method_10569("Z", pos.method_10260());
        posTag.method_10582("Dim", world.method_27983().method_29177().toString());

        // The tag is added before the stack below is stored, so the stored stack carries the
        // pillow link too.
        crownStack.method_7948().method_10566(PILLOW_POS_KEY, posTag);

        // Save item state in the world's persistent storage (Persistence across restarts)
        CrownDisplayed.get(world).storeCrown(pos, crownStack.method_7972());
        // Each placement overwrites the home pillow, so it names the most recent pillow used in
        // this world.
        CrownDisplayed.get(world).setHomePillow(pos);

        // Clear from Player
        player.method_31548().method_5447(39, class_1799.field_8037);

        // Spawn the Visual Entity
        spawnDisplayEntity((class_3218) world, pos);

        player.method_7353(class_2561.method_43470("§6The Crown rests upon the pillow."), true);
    }

    private boolean hasCrownStored(class_1937 world, class_2338 pos) {
        return CrownDisplayed.get(world).hasCrown(pos);
    }

    private void returnCrownToKing(class_1937 world, class_2338 pos, class_1657 player) {
        // Retrieve from storage
        class_1799 crown = CrownDisplayed.get(world).retrieveCrown(pos);

        // retrieveCrown yields the empty constant when nothing is stored, so an empty result
        // leaves the player and the display entity untouched.
        if (crown != null && !crown.method_7960()) {
            // Clean up the NBT from the returned item
            if (crown.method_7985()) {
                // Strips only the pillow link; other NBT on the crown is kept.
                crown.method_7969().method_10551(PILLOW_POS_KEY);
            }

            // Despawn the visual entity
            despawnDisplayEntity((class_3218) world, pos);

            // A helmet worn in its place is dropped, not overwritten.
            player.method_7329(player.method_31548().method_7372(3), false, false);
            player.method_31548().method_5447(39, crown);
            player.method_7353(class_2561.method_43470("§6The Crown returns to the King."), true);
        }
    }

    // --- Entity Management ---

    private void spawnDisplayEntity(class_3218 world, class_2338 pos) {
        CrownDisplayEntity entity = new CrownDisplayEntity(ModEntities.CROWN_DISPLAY, world);
        // despawnDisplayEntity matches on this position to find exactly this pillow's display,
        // placed here at the block's centre.
        entity.setPillowPos(pos); // Link the entity to the block
        entity.method_5814(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);
        world.method_8649(entity);
    }

    private void despawnDisplayEntity(class_3218 world, class_2338 pos) {
        // The box runs from one block below each coordinate to two above, covering the pillow and
        // its neighbours, which includes the spawn point at pos + 0.5.
        class_238 searchBox = new class_238(
                pos.method_10263() - 1, pos.method_10264() - 1, pos.method_10260() - 1,
                pos.method_10263() + 2, pos.method_10264() + 2, pos.method_10260() + 2
        );

        List<CrownDisplayEntity> entities = world.method_18023(
                ModEntities.CROWN_DISPLAY,
                searchBox,
                e -> {
                    class_2338 p = e.getPillowPos();
                    // Matching the exact pillow position leaves displays of neighbouring pillows
                    // untouched, and every match is removed, so duplicates are cleared too.
                    return p != null && p.equals(pos);
                }
        );

        for (CrownDisplayEntity e : entities) {
            e.method_31472();
        }
    }

    @Override
    public void method_9554(class_1937 world, class_2680 state, class_2338 pos, class_1297 entity, float fallDistance) {
        // Fall damage is passed through with a multiplier of 1.0 and the damage source from
        // method_48827.
        entity.method_5747(fallDistance, 1.0F, world.method_48963().method_48827());
    }
}
