/*
 * Handles use of the item. Only when world.field_9236 is false does it build a GooballEntity from
 * the user, set its motion from the user's method_36455 and method_36454 values and add it to the
 * world. The stack is then decremented on either side.
 */
package seldavan.originsinfinitum.items;

import seldavan.originsinfinitum.entities.GooballEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

/**
 * Thrown like a snowball: using it throws a GooballEntity from the player and uses one up outside creative.
 */
public class GooballItem extends class_1792 {
    public GooballItem(class_1792.class_1793 settings) { super(settings); }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (!world.field_9236) {
            GooballEntity gooball = new GooballEntity(world, user);
            gooball.method_24919(user, user.method_36455(), user.method_36454(), 0.0f, 1.5f, 1.0f);
            world.method_8649(gooball);
        }
        // The decrement is skipped when method_7337 is true, so the stack returned below is the
        // same instance, one smaller or unchanged.
        if (!user.method_7337()) {
            stack.method_7934(1);
        }
        return class_1271.method_29237(stack, world.field_9236);
    }
}
