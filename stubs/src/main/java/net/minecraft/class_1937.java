// Stand-in for Minecraft's World (class_1937): client or server side.
package net.minecraft;

public record class_1937(boolean method_8608) {}
