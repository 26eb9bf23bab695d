// Stand-in for Minecraft 1.20.1's BlockEntity (class_2586); no block here has one.
package net.minecraft;

public abstract class class_2586 {
}
