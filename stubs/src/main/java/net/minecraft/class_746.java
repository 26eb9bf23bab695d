// Stand-in for Minecraft 1.20.1's ClientPlayerEntity (class_746).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_746 extends class_1657 {
    public final List<class_2561> shown = new ArrayList<>(); // host: messages shown in chat or above the hotbar

    public class_746(class_638 world, String name) {
        super(world, name);
    }

    @Override
    public void method_7353(class_2561 message, boolean overlay) { // sendMessage
        shown.add(message);
    }
}
