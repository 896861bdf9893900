package lol.danjaye;

import net.fabricmc.loader.impl.LoaderAgent;
import net.minecraft.class_1297;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

/** Test helper: a server with the mod loaded by the loader stand-in, and entities put in its world. */
public final class TestWorlds {
    public static MinecraftServer server() throws ReflectiveOperationException {
        // Runs the mod's main entrypoints on the first call only; later calls just build another
        // server.
        LoaderAgent.invokeEntrypoints("main");
        return new MinecraftServer();
    }

    public static <T extends class_1297> T add(class_3218 world, T entity, double x, double y, double z) {
        entity.method_5859(x, y, z);
        world.method_8649(entity);
        return entity;
    }
}
