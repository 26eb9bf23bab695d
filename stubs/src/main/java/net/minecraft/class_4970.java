// Stand-in for Minecraft 1.20.1's AbstractBlock (class_4970): settings and the overridable behaviour the mod uses.
package net.minecraft;

public abstract class class_4970 {
    public final class_2251 settings; // host

    protected class_4970(class_2251 settings) { this.settings = settings; }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { // getOutlineShape: a full cube
        return class_2248.method_9541(0, 0, 0, 16, 16, 16);
    }

    /**
     * No collidable setting is checked, while Minecraft gives an empty shape to blocks built
     * without collision.
     */
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { // getCollisionShape
        return method_9530(state, world, pos, context);
    }

    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) { // onUse
        return class_1269.field_5811;
    }

    public static class class_2251 { // Settings
        public class_3620 mapColor;
        public float hardness;
        public float resistance;
        public class_2498 soundGroup;
        public boolean opaque = true;

        protected class_2251() { }

        public class_2251 method_31710(class_3620 color) { mapColor = color; return this; } // mapColor
        public class_2251 method_9632(float strength) { hardness = resistance = strength; return this; } // strength
        public class_2251 method_9626(class_2498 group) { soundGroup = group; return this; } // sounds
        public class_2251 method_22488() { opaque = false; return this; } // nonOpaque
    }
}
