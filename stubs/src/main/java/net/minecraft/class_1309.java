// Stand-in for Minecraft 1.20.1's LivingEntity (class_1309): health, attributes, status effects, equipment.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

/**
 * Damage, status effects and death follow far fewer rules than Minecraft's.
 */
public abstract class class_1309 extends class_1297 {
    private final class_5131 attributes = new class_5131(class_5134.field_23716, class_5134.field_23724, class_5134.field_23725);
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    private float health;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        health = method_6063();
    }

    public abstract class_1799 method_6118(class_1304 slot); // getEquippedStack
    public abstract void method_5673(class_1304 slot, class_1799 stack); // equipStack

    public class_1799 method_5998(class_1268 hand) { // getStackInHand
        return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }

    public class_1799 method_6047() { return method_6118(class_1304.field_6173); } // getMainHandStack
    public class_1799 method_6079() { return method_6118(class_1304.field_6171); } // getOffHandStack
    public class_5819 method_6051() { return field_5974; } // getRandom
    public class_1324 method_5996(class_1320 attribute) { return attributes.method_26842(attribute); } // getAttributeInstance
    public double method_26825(class_1320 attribute) { return attributes.method_26852(attribute); } // getAttributeValue
    public float method_6063() { return (float) method_26825(class_5134.field_23716); } // getMaxHealth
    public float method_6032() { return health; } // getHealth
    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); } // setHealth
    public boolean method_29504() { return health <= 0; } // isDead
    /**
     * Replaces an effect of the same type outright; Minecraft upgrades the existing one and runs
     * the effect's apply hook.
     */
    public boolean method_6092(class_1293 effect) { effects.put(effect.method_5579(), effect); return true; } // addStatusEffect
    public class_1293 method_6112(class_1291 type) { return effects.get(type); } // getStatusEffect
    public boolean method_6059(class_1291 type) { return effects.containsKey(type); } // hasStatusEffect
    public boolean method_6016(class_1291 type) { return effects.remove(type) != null; } // removeStatusEffect
    public java.util.Collection<class_1293> method_6026() { return effects.values(); } // getStatusEffects

    @Override
    public boolean method_5863() { return !method_31481(); } // canHit

    @Override
    public boolean method_5643(class_1282 source, float amount) { // damage
        if (method_5679(source) || method_29504()) return false;
        if (!method_37908().field_9236 && !ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) return false;
        // Health drops by the full amount, with no armor, resistance or hurt cooldown as in
        // Minecraft.
        method_6033(health - amount);
        if (method_29504()) method_6078(source);
        return true;
    }

    public void method_6078(class_1282 source) { // onDeath: players stay in the world until they respawn
        if (this instanceof class_1657) return;
        if (!method_37908().field_9236) method_16077(source);
        // Removed at once; Minecraft leaves a dead mob in the world for its death animation.
        method_31472();
    }

    // dropLoot: the type's loot table, killed by the attacker of the source, each stack dropped where the entity died
    protected void method_16077(class_1282 source) {
        Map<class_169<?>, Object> parameters = new HashMap<>();
        if (source.method_5529() != null) parameters.put(class_181.field_1230, source.method_5529());
        class_52 table = method_5682().getLootTable(method_5864().method_16351());
        table.generate(new class_47(parameters, method_6051())).forEach(stack ->
                method_37908().method_8649(new class_1542(method_37908(), method_23317(), method_23318(), method_23321(), stack)));
    }

    @Override
    public void method_5773() { // tick: effects count down, expired ones are removed
        // Expiry skips the effect's update and removal hooks, both of which Minecraft runs.
        effects.values().removeIf(effect -> !effect.tick());
        super.method_5773();
    }

    @Override
    protected void method_5693() {
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        if (nbt.method_10545("Health")) health = nbt.method_10583("Health");
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10548("Health", health);
    }
}
