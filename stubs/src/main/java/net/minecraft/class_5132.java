package net.minecraft;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the game's default attribute container; only its builder is used.
public class class_5132 {
    public static class class_5133 {
        private final Map<class_1320, Double> values = new HashMap<>();

        public class_5133 method_26868(class_1320 attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        /** The value set for the attribute, or its default (host side). */
        public double value(class_1320 attribute) {
            return values.getOrDefault(attribute, attribute.defaultValue);
        }
    }
}
