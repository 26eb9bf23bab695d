// Stand-in for Minecraft 1.20.1's LootContext (class_47): parameters and a random source.
package net.minecraft;

import java.util.Map;

public class class_47 {
    private final Map<class_169<?>, Object> parameters;
    private final class_5819 random;

    public class_47(Map<class_169<?>, Object> parameters, class_5819 random) { // host
        this.parameters = parameters;
        this.random = random;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_296(class_169<T> parameter) { return (T) parameters.get(parameter); } // get, null when absent

    public class_5819 method_294() { return random; } // getRandom
}
