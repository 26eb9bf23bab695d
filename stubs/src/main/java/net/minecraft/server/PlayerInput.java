// Host-only: what a player's input makes Minecraft 1.20.1 do, firing the same Fabric events and calling the same methods in the same order.
package net.minecraft.server;

import java.util.List;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3965;

public final class PlayerInput {
    private PlayerInput() {
    }

    public static class_1271<class_1799> useItem(class_1657 player, class_1268 hand) {
        class_1937 world = player.method_37908();
        // Unlike Minecraft's item use, no spectator or cooldown check comes before this event.
        class_1271<class_1799> result = UseItemCallback.EVENT.invoker().interact(player, world, hand);
        if (result.method_5467() == class_1269.field_5811) {
            result = player.method_5998(hand).method_7909().method_7836(world, player, hand);
        }
        if (result.method_5466() != player.method_5998(hand)) {
            player.method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, result.method_5466()); // setStackInHand
        }
        return result;
    }

    public static class_1269 useOnBlock(class_1657 player, class_1268 hand, class_2338 pos) {
        class_1937 world = player.method_37908();
        class_3965 hit = new class_3965(new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5), pos);
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(player, world, hand, hit);
        if (result != class_1269.field_5811) return result;
        class_2680 state = world.method_8320(pos);
        // Minecraft skips this block use for a sneaking player holding items and tries the item's
        // own use on the block before using the item; neither step happens here.
        result = state.method_26204().method_9534(state, world, pos, player, hand, hit);
        return result != class_1269.field_5811 ? result : useItem(player, hand).method_5467();
    }

    public static boolean breakBlock(class_1657 player, class_2338 pos) {
        class_1937 world = player.method_37908();
        class_2680 state = world.method_8320(pos);
        if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, player, pos, state, null)) return false;
        // The block becomes air with no drops, tool wear or break hooks, unlike Minecraft, and the
        // block entity passed to both events is null.
        world.method_8501(pos, class_2246.field_10124.method_9564());
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, player, pos, state, null);
        return true;
    }

    public static boolean attack(class_1657 attacker, class_1297 target, float amount) {
        return target.method_5643(attacker.method_48923().method_48802(attacker), amount);
    }

    public static class_1269 interactEntity(class_1657 player, class_1297 entity, class_1268 hand) {
        return entity.method_5688(player, hand);
    }

    public static void clickSlot(class_1657 player, int slot, int button, class_1713 actionType) {
        player.field_7512.method_7593(slot, button, actionType, player);
    }

    // A cobweb slows what walks into it to (0.25, 0.05, 0.25); the other blocks here do not slow.
    public static void walkInto(class_1297 entity, class_2680 state) {
        if (state.method_27852(class_2246.field_10343)) entity.method_5844(state, new class_243(0.25, 0.05, 0.25));
    }

    public static float miningSpeed(class_1657 player, class_2680 state) {
        return player.method_7351(state);
    }

    public static List<class_2561> hover(class_1657 player, class_1799 stack) {
        return stack.method_7950(player, class_1836.field_41070);
    }
}
