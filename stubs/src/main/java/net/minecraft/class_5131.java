// Stand-in for Minecraft 1.20.1's AttributeContainer (class_5131): one instance per attribute the entity has.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5131 {
    private final Map<class_1320, class_1324> instances = new LinkedHashMap<>();

    public class_5131(class_1320... attributes) { // host: the entity's attributes at their defaults
        for (class_1320 attribute : attributes) instances.put(attribute, new class_1324(attribute));
    }

    public class_1324 method_26842(class_1320 attribute) { return instances.get(attribute); } // getCustomInstance, null when absent
    public double method_26852(class_1320 attribute) { return instances.get(attribute).method_6194(); } // getValue
}
