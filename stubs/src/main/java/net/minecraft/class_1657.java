// Stand-in for Minecraft's PlayerEntity (class_1657): a player holding one stack.
package net.minecraft;

public record class_1657(class_1799 held) {

    public class_1799 method_5998(class_1268 hand) { return held; }
}
