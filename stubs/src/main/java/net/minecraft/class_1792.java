// Stand-in for Minecraft 1.20.1's Item (class_1792).
package net.minecraft;

public class class_1792 implements class_1935 {
    private final int maxCount;

    public class_1792(class_1793 settings) { this.maxCount = settings.maxCount; }

    public class_1792 method_8389() { return this; }
    public int method_7882() { return maxCount; } // getMaxCount
    public String method_7876() { return class_7923.field_41178.method_10221(this).toTranslationKey("item"); } // getTranslationKey

    /**
     * Every item passes here, while in the game food starts being eaten.
     */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) { // use
        return class_1271.method_22430(user.method_5998(hand));
    }

    @Override
    public String toString() { return String.valueOf(class_7923.field_41178.method_10221(this)); }

    public static class class_1793 { // Settings
        int maxCount = 64;

        public class_1793 method_7889(int maxCount) { this.maxCount = maxCount; return this; } // maxCount
    }
}
