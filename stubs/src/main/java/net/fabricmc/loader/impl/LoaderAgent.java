package net.fabricmc.loader.impl;

import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.service.ISyntheticClassInfo;

// Stand-in for Fabric Loader: a Java agent that reads each fabric.mod.json on the class path, applies
// the mixins to the classes the system class loader loads, and invokes the entrypoints when asked.
// Its argument "client" selects the client side.
public class LoaderAgent implements ClassFileTransformer {
    private static final String[] SKIPPED = {"java/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "org/objectweb/asm/", "net/fabricmc/loader/impl/"};
    private static final Map<String, List<String>> ENTRYPOINTS = new HashMap<>();
    private static final Set<String> INVOKED = new HashSet<>();
    private static Method defineClass;

    public static void premain(String args, Instrumentation inst) throws Exception {
        List<String> configs = new ArrayList<>();
        for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            try (InputStreamReader reader = new InputStreamReader(url.openStream(), "UTF-8")) {
                JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
                // Each mixins and entrypoints entry is read as a plain string, and both keys must
                // be present. Fabric Loader also takes object entries, with an environment or
                // adapter, and treats the keys as optional.
                mod.getAsJsonArray("mixins").forEach(config -> configs.add(config.getAsString()));
                mod.getAsJsonObject("entrypoints").entrySet().forEach(kind -> kind.getValue().getAsJsonArray()
                        .forEach(entry -> ENTRYPOINTS.computeIfAbsent(kind.getKey(), k -> new ArrayList<>()).add(entry.getAsString())));
            }
        }
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide("client".equals(args) ? MixinEnvironment.Side.CLIENT : MixinEnvironment.Side.SERVER);
        configs.forEach(Mixins::addConfiguration);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        // Classes that Mixin generates have no class file: the agent defines them.
        inst.redefineModule(Object.class.getModule(), Set.of(), Map.of(), Map.of("java.lang", Set.of(LoaderAgent.class.getModule())), Set.of(), Map.of());
        defineClass = ClassLoader.class.getDeclaredMethod("defineClass", String.class, byte[].class, int.class, int.class);
        defineClass.setAccessible(true);
        inst.addTransformer(new LoaderAgent());
    }

    /** Invokes the entrypoints of a kind ("main", "client"), each kind once. */
    public static synchronized void invokeEntrypoints(String kind) throws ReflectiveOperationException {
        if (!INVOKED.add(kind)) {
            return;
        }
        for (String name : ENTRYPOINTS.getOrDefault(kind, List.of())) {
            // Entries are instantiated by class name through a no-argument constructor; Fabric
            // Loader also accepts field and method references written with "::".
            Object entrypoint = Class.forName(name).getDeclaredConstructor().newInstance();
            if (entrypoint instanceof ModInitializer mod) {
                mod.onInitialize();
            } else {
                ((ClientModInitializer) entrypoint).onInitializeClient();
            }
        }
    }

    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (loader != ClassLoader.getSystemClassLoader() || redefined != null) {
            return null;
        }
        for (String prefix : SKIPPED) {
            if (name.startsWith(prefix)) {
                return null;
            }
        }
        try {
            // Only Mixin runs over the class here; Fabric Loader also strips members marked with
            // Environment for the other side.
            byte[] transformed = LoaderMixinService.transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
            for (String generated : generatedClassesUsedBy(transformed)) {
                byte[] generatedBytes = LoaderMixinService.transformer.transformClassBytes(generated, generated, null);
                defineClass.invoke(loader, generated, generatedBytes, 0, generatedBytes.length);
            }
            return transformed;
        } catch (Throwable t) {
            // The JVM ignores a transformer's exception: a class file it refuses fails the load.
            t.printStackTrace();
            return new byte[0];
        }
    }

    /** The classes Mixin generated, not loaded yet, that the class refers to. */
    private static Set<String> generatedClassesUsedBy(byte[] bytes) {
        Set<String> generated = new HashSet<>();
        new ClassReader(bytes).accept(new ClassRemapper(new ClassNode(), new Remapper() {
            @Override
            public String map(String internalName) {
                ISyntheticClassInfo info = LoaderMixinService.transformer.getExtensions().getSyntheticClassRegistry().findSyntheticClass(internalName);
                if (info != null && !info.isLoaded()) {
                    generated.add(info.getClassName());
                }
                return internalName;
            }
        }), 0);
        return generated;
    }
}
