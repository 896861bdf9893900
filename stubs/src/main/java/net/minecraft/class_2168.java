package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

// Stand-in for the game's command source: its feedback goes to the given output.
public class class_2168 {
    private final Consumer<String> output;

    public class_2168(Consumer<String> output) {
        this.output = output;
    }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        output.accept(feedback.get().getString());
    }
}
