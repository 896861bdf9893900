package net.minecraft;

// Stand-in for the game's server player: a name and a network handler.
public class class_3222 extends class_1309 {
    private static final class_1299<class_3222> TYPE = new class_1299<>("player");
    public final class_3244 field_13987 = new class_3244();
    private final String name;

    public class_3222(class_3218 world, String name) {
        super(TYPE, world);
        this.name = name;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }
}
