/*
 * When a player disconnects, checks that they hold the King origin on the gold cursed layer and
 * are wearing a crown in the head slot, then moves that crown into the world's crown storage. The
 * target is the stored home pillow position, or the world spawn if none is set. The stored copy
 * carries an NBT tag with that position and the dimension id. The helmet is emptied and a display
 * entity is spawned at the target block.
 */
package seldavan.originsinfinitum.listener;

import seldavan.originsinfinitum.blocks.CrownDisplayed;
import seldavan.originsinfinitum.blocks.VelvetPillowBlock;
import seldavan.originsinfinitum.entities.CrownDisplayEntity;
import seldavan.originsinfinitum.entities.ModEntities;
import seldavan.originsinfinitum.items.CrownItem;
import seldavan.originsinfinitum.registry.GoldCursedOriginRegistry;
import seldavan.originsinfinitum.utility.LayerOriginManager;

import io.github.apace100.origins.origin.Origin;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * When the King disconnects while wearing the crown, the crown is taken off
 * and stored at its home pillow (or the world spawn) as a display entity.
 */
public class CrownDisconnectListener {

    public static void register() {
        ServerPlayConnectionEvents.DISCONNECT.register(((handler, server) -> {
            class_3222 player = handler.method_32311();
            // A disconnect without a resolvable player entity is ignored.
            if (player == null) {
                return;
            }

            Origin origin = LayerOriginManager.getGoldCursedOrigin(player);
            // A missing gold cursed origin counts as not King.
            boolean isKing = origin != null && origin.getIdentifier().equals(GoldCursedOriginRegistry.KING);
            if (!isKing) {
                return;
            }

            class_1799 helmet = player.method_6118(class_1304.field_6169);
            if (!(helmet.method_7909() instanceof CrownItem)) {
                return;
            }

            class_3218 world = player.method_51469();
            CrownDisplayed storage = CrownDisplayed.get(world);

            class_2338 targetPos = storage.getHomePillow();
            // With no home pillow recorded, the crown falls back to the spawn position of the
            // player's current world.
            if (targetPos == null) {
                targetPos = world.method_43126();
            }

            class_2487 posTag = new class_2487();
            posTag.method_10569("X", targetPos.method_10263());
            posTag.method_10569("Y", targetPos.method_10264());
            posTag.method_10569("Z", targetPos.method_10260());
            posTag.method_10582("Dim", world.method_27983().method_29177().toString());

            // The copy is taken before the head slot is cleared, so the stored stack keeps the
            // crown's enchantments and tier data.
            class_1799 crownCopy = helmet.method_7972();
            crownCopy.method_7948().method_10566(VelvetPillowBlock.PILLOW_POS_KEY, posTag);
            storage.storeCrown(targetPos, crownCopy);

            player.method_5673(class_1304.field_6169, class_1799.field_8037);

            CrownDisplayEntity entity = new CrownDisplayEntity(ModEntities.CROWN_DISPLAY, world);
            entity.setPillowPos(targetPos);
            // The half-block offsets centre the entity on the block, e.g. a pillow at (10, 64, -3)
            // puts it at (10.5, 64.5, -2.5).
            entity.method_5814(
                    targetPos.method_10263() + 0.5,
                    targetPos.method_10264() + 0.5,
                    targetPos.method_10260() + 0.5
            );
            world.method_8649(entity);
        }));
    }
}
