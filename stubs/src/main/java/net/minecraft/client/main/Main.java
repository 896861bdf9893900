package net.minecraft.client.main;

import net.fabricmc.loader.impl.LoaderAgent;
import net.minecraft.class_310;

// Stand-in for the game client's start: the mod's entrypoints, then the client's run.
public class Main {
    public static void main(String[] args) throws Exception {
        LoaderAgent.invokeEntrypoints("main");
        LoaderAgent.invokeEntrypoints("client");
        new class_310().method_1514();
    }
}
