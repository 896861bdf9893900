package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.fabricmc.loader.impl.LoaderAgent;
import net.minecraft.class_3222;

// Stand-in for the game server's start: the mod's entrypoints, an overworld with one player, 20
// ticks a second, and each console line as a command until the input ends.
public class Main {
    public static void main(String[] args) throws Exception {
        LoaderAgent.invokeEntrypoints("main");
        MinecraftServer server = new MinecraftServer();
        server.method_30002().method_8649(new class_3222(server.method_30002(), "Player"));
        ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor();
        ticker.scheduleAtFixedRate(() -> {
            synchronized (server) {
                server.tick();
            }
        }, 0, 50, TimeUnit.MILLISECONDS);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            synchronized (server) {
                server.runCommand(line);
            }
        }
        ticker.shutdownNow();
    }
}
