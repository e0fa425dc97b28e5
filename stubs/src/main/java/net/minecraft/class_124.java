// Stand-in for Minecraft's Formatting (class_124).
package net.minecraft;

public enum class_124 {
    field_1080("gray"), field_1056("italic"), field_1054("yellow"), field_1075("aqua"),
    field_1060("green"), field_1076("light_purple"), field_1063("dark_gray");

    private final String name;

    class_124(String name) { this.name = name; }

    /**
     * Gives the lowercase name here, unlike Minecraft, which gives the § formatting code.
     */
    @Override
    public String toString() { return name; }
}
