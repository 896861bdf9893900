package net.minecraft;

// Stand-in for the game's entity type: the types the mod names, by field name.
public class class_1299<T> {
    public static final class_1299<?> field_6051 = new class_1299<>("field_6051"), field_6046 = new class_1299<>("field_6046"),
            field_6137 = new class_1299<>("field_6137"), field_6145 = new class_1299<>("field_6145"),
            field_6105 = new class_1299<>("field_6105"), field_6117 = new class_1299<>("field_6117"),
            field_25751 = new class_1299<>("field_25751"), field_6090 = new class_1299<>("field_6090"),
            field_6059 = new class_1299<>("field_6059"), field_38384 = new class_1299<>("field_38384"),
            field_38095 = new class_1299<>("field_38095"), field_6147 = new class_1299<>("field_6147"),
            field_6077 = new class_1299<>("field_6077");
    private final String name;

    public class_1299(String name) {
        this.name = name;
    }

    public String method_35050() {
        return name;
    }
}
