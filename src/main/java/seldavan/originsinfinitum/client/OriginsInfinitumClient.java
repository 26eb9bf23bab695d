/*
 * Client entry point that registers two entity renderers, tracks the spawn-protection flag sent by
 * the server and adds two HUD layers. The packet receiver stores a boolean in inSpawnProtection,
 * which SpawnProtectionHud.render reads every frame. While a crown is worn, the second layer lists
 * each enchantment on a held enchanted book and the tier of a held tier item, each with its XP
 * cost. Lines are green when the change is applicable and affordable, and red otherwise.
 */
package seldavan.originsinfinitum.client;

import seldavan.originsinfinitum.entities.ModEntities;
import seldavan.originsinfinitum.items.CrownItem;
import seldavan.originsinfinitum.items.util.CrownArmorTierUtil;
import seldavan.originsinfinitum.items.util.CrownEnchantmentUtil;
import seldavan.originsinfinitum.network.SpawnProtectionNetworking;

import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_5250;
import net.minecraft.class_746;
import net.minecraft.class_953;

@Environment(EnvType.CLIENT)
public class OriginsInfinitumClient implements ClientModInitializer {

    /**
     * Set by the receiver below on the client thread; false until the first status packet arrives.
     */
    public static boolean inSpawnProtection = false;

    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(ModEntities.GOOBALL, class_953::new);
        EntityRendererRegistry.register(ModEntities.CROWN_DISPLAY, CrownDisplayEntityRenderer::new);

        ClientPlayNetworking.registerGlobalReceiver(
            SpawnProtectionNetworking.SPAWN_PROTECTION_STATUS,
            (client, handler, buf, responseSender) -> {
                boolean state = buf.readBoolean();
                // The boolean is read from the buffer right away, while the handler still owns it,
                // and only the assignment is queued onto the client thread.
                client.execute(() -> inSpawnProtection = state);
            }
        );

        HudRenderCallback.EVENT.register(SpawnProtectionHud::render);

        // Show enchantment costs when holding an enchanted book while wearing the crown
        HudRenderCallback.EVENT.register((context, tickCounterOrDelta) -> {
            class_310 client = class_310.method_1551();
            class_746 player = client.field_1724;
            if (player == null) return;

            // The crown is read from index 3 of the inventory list field_7548; if that stack is
            // not a CrownItem, neither cost display is drawn.
            class_1799 crownStack = player.method_31548().field_7548.get(3);
            if (!(crownStack.method_7909() instanceof CrownItem)) return;

            // Locate the enchanted book in either hand
            class_1799 bookStack = null;
            // The first hand accessor wins, so when both hands hold an enchanted book only that
            // stack is listed.
            if (player.method_6047().method_7909() == class_1802.field_8598) {
                bookStack = player.method_6047();
            } else if (player.method_6079().method_7909() == class_1802.field_8598) {
                bookStack = player.method_6079();
            }
            if (bookStack != null) {
                Map<class_1887, Integer> bookEnchants = class_1890.method_8222(bookStack);
                if (!bookEnchants.isEmpty()) {
                    // Lines are centered and start 20 pixels below screen center, 10 pixels apart,
                    // so three enchantments land at +20, +30 and +40.
                    int x = context.method_51421() / 2;
                    int y = context.method_51443() / 2 + 20;

                    for (Map.Entry<class_1887, Integer> entry : bookEnchants.entrySet()) {
                        class_1887 ench = entry.getKey();
                        int level = entry.getValue();

                        // Green needs the crown to accept the enchantment, the book's level to
                        // beat the crown's current level, and field_7520 to reach the cost.
                        boolean applicable = CrownEnchantmentUtil.isApplicable(ench, crownStack)
                                && CrownEnchantmentUtil.isUpgrade(ench, level, crownStack);
                        int cost = CrownEnchantmentUtil.getXpCost(ench, level);
                        boolean affordable = player.field_7520 >= cost;

                        int color = (applicable && affordable) ? 0x55FF55 : 0xFF5555;
                        class_5250 label = class_2561.method_43471(ench.method_8184())
                                .method_10852(class_2561.method_43470(" " + level))
                                .method_10852(class_2561.method_43470(" - " + cost + " lvl"))
                                .method_10862(class_2583.field_24360.method_36139(color));

                        int textWidth = client.field_1772.method_27525(label);
                        context.method_27535(client.field_1772, label, x - textWidth / 2, y, color);
                        y += 10;
                    }
                }
            }

            // Show armor tier cost when holding a tier item while wearing the crown
            class_1799 tierCandidate = null;
            // Hands are checked in the same order as for books; the tier is looked up again below
            // from the chosen stack, which cannot give null because that stack already matched.
            if (CrownArmorTierUtil.ArmorTier.fromItem(player.method_6047().method_7909()) != null) {
                tierCandidate = player.method_6047();
            } else if (CrownArmorTierUtil.ArmorTier.fromItem(player.method_6079().method_7909()) != null) {
                tierCandidate = player.method_6079();
            }
            if (tierCandidate != null) {
                CrownArmorTierUtil.ArmorTier tier = CrownArmorTierUtil.ArmorTier.fromItem(tierCandidate.method_7909());
                boolean applicable = CrownArmorTierUtil.isUpgrade(tier, crownStack);
                int cost = CrownArmorTierUtil.getXpCost(tier);
                boolean affordable = player.field_7520 >= cost;
                int color = (applicable && affordable) ? 0x55FF55 : 0xFF5555;
                class_5250 label = class_2561.method_43470(tier.displayName + " Tier - " + cost + " lvl")
                        .method_10862(class_2583.field_24360.method_36139(color));
                int textWidth = client.field_1772.method_27525(label);
                context.method_27535(client.field_1772, label,
                        context.method_51421() / 2 - textWidth / 2,
                        context.method_51443() / 2 + 40, color);
            }
        });
    }
}
