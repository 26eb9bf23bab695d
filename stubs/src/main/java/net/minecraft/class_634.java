// Stand-in for Minecraft 1.20.1's ClientPlayNetworkHandler (class_634): the client's end of the connection, no state of its own.
package net.minecraft;

public class class_634 {
}
