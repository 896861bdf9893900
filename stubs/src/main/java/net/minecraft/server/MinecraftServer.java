package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2168;
import net.minecraft.class_3218;

// Stand-in for the game server: its overworld, its tick and its command dispatcher.
public class MinecraftServer {
    private final class_3218 overworld = new class_3218();
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    /** The console's source: it prints its feedback. */
    public final class_2168 console = new class_2168(System.out::println);

    public MinecraftServer() {
        // Callbacks get null registry access and environment here, unlike the real server.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
    }

    public class_3218 method_30002() {
        return overworld;
    }

    public void tick() {
        overworld.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** Runs a console line, printing the dispatcher's error if it has one. */
    public void runCommand(String line) {
        try {
            dispatcher.execute(line, console);
        } catch (CommandSyntaxException e) {
            System.out.println(e.getMessage());
        }
    }
}
