// Stand-in for Minecraft 1.20.1's StatType (class_3448): a kind of statistic keyed by T.
package net.minecraft;

public class class_3448<T> {
    public final class_2960 id; // host: its id in the stat type registry

    public class_3448(class_2960 id) {
        this.id = id;
    }
}
