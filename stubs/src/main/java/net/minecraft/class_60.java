// Stand-in for Minecraft 1.20.1's LootManager (class_60): passed to LootTableEvents, nothing is called on it.
package net.minecraft;

public class class_60 {
}
