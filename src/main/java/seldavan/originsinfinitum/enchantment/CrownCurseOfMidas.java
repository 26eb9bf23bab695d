/*
 * Defines a single-level enchantment for slot class_1304.field_6169 only, with fixed power bounds
 * of 25 and 50 at any level; method_8195 returns true and the other two flags return false.
 */
package seldavan.originsinfinitum.enchantment;

import net.minecraft.class_124;
import net.minecraft.class_1304;
import net.minecraft.class_1886;
import net.minecraft.class_1887;
import net.minecraft.class_1887.class_1888;
import net.minecraft.class_2561;

public class CrownCurseOfMidas extends class_1887 {
    public CrownCurseOfMidas() {
        super(class_1888.field_9091, class_1886.field_9080, new class_1304[]{class_1304.field_6169});
    }
    @Override public int method_8182(int level) { return 25; }
    @Override public int method_20742(int level) { return 50; }
    @Override public int method_8183() { return 1; }
    @Override public boolean method_25949() { return false; }
    @Override public boolean method_25950() { return false; }
    @Override public boolean method_8195() { return true; }
    
    @Override
    public class_2561 method_8179(int level) {
        // The level argument is ignored; the name is the translation of method_8184 styled with
        // class_124.field_1061.
        return class_2561.method_43471(method_8184()).method_27692(class_124.field_1061);
    }
}
