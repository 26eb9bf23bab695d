/*
 * Links an entity to one pillow position and hands a stored crown back to a qualifying player. The
 * position comes from setPillowPos or from the PillowX, PillowY and PillowZ tags, and it is the
 * key used to pull the crown out of the world's CrownDisplayed storage. On a server-side
 * interaction by a player with the king_golden_body power, the crown loses its pillow tag, goes
 * into the player's class_1304.field_6169 slot, and the entity removes itself.
 */
package seldavan.originsinfinitum.entities;

import seldavan.originsinfinitum.blocks.CrownDisplayed;
import seldavan.originsinfinitum.blocks.VelvetPillowBlock;
import seldavan.originsinfinitum.utility.OriginPowerHelper;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2596;
import net.minecraft.class_2604;

public class CrownDisplayEntity extends class_1297 {
    /**
     * Stays null until set or loaded; while null, every interaction is refused.
     */
    private class_2338 pillowPos = null;

    public CrownDisplayEntity(class_1299<?> type, class_1937 world) {
        super(type, world);
        this.method_5684(true);
        this.field_5960 = true;
        this.method_5875(true);
    }

    public void setPillowPos(class_2338 pos) { this.pillowPos = pos; }
    public class_2338 getPillowPos() { return pillowPos; }

    @Override public void method_5773() { super.method_5773(); }
    @Override public boolean method_5679(class_1282 source) { return true; }
    @Override public boolean method_5863() { return false; }
    @Override public boolean method_5810() { return false; }
    @Override protected void method_5693() {}
    
    @Override protected void method_5749(class_2487 nbt) {
        // Only PillowX is checked; Y and Z are expected with it because writing stores all three
        // together.
        if (nbt.method_10545("PillowX")) {
            pillowPos = new class_2338(nbt.method_10550("PillowX"), nbt.method_10550("PillowY"), nbt.method_10550("PillowZ"));
        }
    }
    
    @Override protected void method_5652(class_2487 nbt) {
        // With no position nothing is written, so after a reload the entity stays unlinked.
        if (pillowPos != null) {
            nbt.method_10569("PillowX", pillowPos.method_10263());
            nbt.method_10569("PillowY", pillowPos.method_10264());
            nbt.method_10569("PillowZ", pillowPos.method_10260());
        }
    }

    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        // Clients report success without acting; the storage and equipment changes happen only on
        // the server.
        if (this.method_37908().field_9236) return class_1269.field_5812;
        boolean isKing = OriginPowerHelper.hasPower(player, "origins-infinitum", "king_golden_body");
        if (!isKing) return class_1269.field_5814;

        if (pillowPos == null) return class_1269.field_5814;
        CrownDisplayed storage = CrownDisplayed.get(this.method_37908());
        
        // A null or empty result returns field_5814 and keeps this entity in the world.
        class_1799 crown = storage.retrieveCrown(pillowPos);
        if (crown != null && !crown.method_7960()) {
            if (crown.method_7985()) {
                // Removes the pillow link key so the worn crown no longer carries it.
                crown.method_7969().method_10551(VelvetPillowBlock.PILLOW_POS_KEY);
            }
            // A helmet worn in its place is dropped, not overwritten.
            player.method_7329(player.method_6118(class_1304.field_6169), false, false);
            player.method_5673(class_1304.field_6169, crown);
            // Removal comes only after the crown is equipped, so a failed handover leaves the
            // display in place.
            this.method_31472();
            return class_1269.field_5812;
        }
        return class_1269.field_5814;
    }

    public class_2604 createSpawnPacket() { return new class_2604(this); }
    public class_2596 method_18002() { return this.createSpawnPacket(); }
}
