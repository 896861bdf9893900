package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the game's player network handler: it keeps the packets sent.
public class class_3244 {
    public final List<class_2743> sent = new ArrayList<>();

    public void method_14364(class_2743 packet) {
        sent.add(packet);
    }
}
