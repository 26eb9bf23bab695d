// Stand-in for Minecraft 1.20.1's NbtCompound (class_2487): numbers and strings are kept as Java values.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public byte method_10711() { return 10; }

    public class_2487 method_10707() { // copy
        class_2487 copy = new class_2487();
        values.forEach((k, v) -> copy.values.put(k, v instanceof class_2520 e ? e.method_10707() : v));
        return copy;
    }

    public boolean method_10545(String key) { return values.containsKey(key); } // contains
    public void method_10551(String key) { values.remove(key); } // remove
    /**
     * Returns nothing here, unlike Minecraft, whose put returns the element it replaced.
     */
    public void method_10566(String key, class_2520 element) { values.put(key, element); } // put
    public void method_10567(String key, byte value) { values.put(key, value); } // putByte
    public void method_10575(String key, short value) { values.put(key, value); } // putShort
    public void method_10569(String key, int value) { values.put(key, value); } // putInt
    public void method_10548(String key, float value) { values.put(key, value); } // putFloat
    public void method_10549(String key, double value) { values.put(key, value); } // putDouble
    public void method_10582(String key, String value) { values.put(key, value); } // putString
    public byte method_10571(String key) { return number(key).byteValue(); } // getByte
    public int method_10550(String key) { return number(key).intValue(); } // getInt
    public float method_10583(String key) { return number(key).floatValue(); } // getFloat
    public double method_10574(String key) { return number(key).doubleValue(); } // getDouble

    public String method_10558(String key) { // getString
        return values.get(key) instanceof String s ? s : "";
    }

    public class_2487 method_10562(String key) { // getCompound
        return values.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    public class_2499 method_10554(String key, int type) { // getList: the stored list when its elements have that type
        return values.get(key) instanceof class_2499 l && (l.isEmpty() || l.get(0).method_10711() == type) ? l : new class_2499();
    }

    private Number number(String key) {
        return values.get(key) instanceof Number n ? n : 0;
    }

    @Override
    public boolean equals(Object o) { return o instanceof class_2487 c && values.equals(c.values); }

    @Override
    public int hashCode() { return values.hashCode(); }

    @Override
    public String toString() {
        // Numbers print without SNBT type suffixes here, so a byte and an int of 1 both show as 1,
        // where Minecraft writes 1b and 1.
        return values.entrySet().stream().map(e -> e.getKey() + ":" + (e.getValue() instanceof String s ? '"' + s + '"' : e.getValue()))
                .collect(Collectors.joining(",", "{", "}"));
    }
}
