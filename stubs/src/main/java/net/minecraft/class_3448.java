// Stand-in for Minecraft 1.20.1's StatType (class_3448): a kind of statistic keyed by T.
package net.minecraft;

public class class_3448<T> {
}
