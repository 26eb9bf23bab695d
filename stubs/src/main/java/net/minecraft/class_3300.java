// Stand-in for Minecraft 1.20.1's ResourceManager (class_3300): passed to LootTableEvents, nothing is called on it.
package net.minecraft;

public interface class_3300 {
}
