/*
 * Sets up the mod when onInitialize runs. It registers a dhordes debugstartwave command whose
 * handler only hands a "Yay" text to its source, and replaces default attributes for eleven entity
 * types. It also adds two overworld spawn entries and hooks two server events. After each server
 * tick the world from method_30002 goes to SiegeManager.serverTick, which throttles itself.
 * Whenever a class_1439 entity loads, its field_23716 attribute and method_6033 are set to 300.
 */
package lol.danjaye;

import lol.danjaye.manager.SiegeManager;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1439;
import net.minecraft.class_1548;
import net.minecraft.class_1564;
import net.minecraft.class_1604;
import net.minecraft.class_1613;
import net.minecraft.class_1632;
import net.minecraft.class_1634;
import net.minecraft.class_1640;
import net.minecraft.class_1642;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5134;
import net.minecraft.class_5419;
import net.minecraft.class_7260;
import net.minecraft.class_7298;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DanjayesHordesMod implements ModInitializer {
  /**
   * Serves as the logger name below and as the first argument of every id() call.
   */
  public static final String MOD_ID = "danjayes_hordes";

  public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

  @Override
  public void onInitialize() {
    LOGGER.info("Hello Fabric world!");

    //Command Registration
    CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
        // Builds a dhordes node with a debugstartwave child through class_2170.method_9247; the
        // handler returns 1, which Brigadier hands back as the command's result.
        dispatcher.register(
            class_2170.method_9247("dhordes")
            .then(class_2170.method_9247("debugstartwave").executes(ctx -> {
                ctx.getSource().method_9226(() -> class_2561.method_43470("Yay"), false);

                return 1;
            }))
        );
    
    });


    //Zombie Brute
    FabricDefaultAttributeRegistry.register(
      class_1299.field_6051,
      class_1642
      .method_26940()
      .method_26868(class_5134.field_23716, 15.0)
      .method_26868(class_5134.field_47760, 0.95)
      .method_26868(class_5134.field_23717, 200.0)
    
    );

    //Creeper Torpedo
    FabricDefaultAttributeRegistry.register(
      class_1299.field_6046,
      class_1548
      .method_26908()
      .method_26868(class_5134.field_23716, 5.0)
      .method_26868(class_5134.field_23717, 100.0)
    );

    //Skeleton Sniper
    FabricDefaultAttributeRegistry.register(
      class_1299.field_6137,
      class_1613
      .method_26905()
      .method_26868(class_5134.field_23716, 10.0)
      .method_26868(class_5134.field_47760, 0.95)
      .method_26868(class_5134.field_23717, 125.0)
    );

    // Same pattern as the commented registrations above: the base builder from
    // class_1640.method_26927 with field_23716 set to 5.0 and field_23717 to 50.0.
    FabricDefaultAttributeRegistry.register(
      class_1299.field_6145,
      class_1640
      .method_26927()
      .method_26868(class_5134.field_23716, 5.0)
      .method_26868(class_5134.field_23717, 50.0)
    );

    FabricDefaultAttributeRegistry.register(
      class_1299.field_6105,
      class_1604
      .method_26919()
      .method_26868(class_5134.field_23716, 10.0)
      .method_26868(class_5134.field_23717, 100.0)
    );

    FabricDefaultAttributeRegistry.register(
      class_1299.field_6117,
      class_1632
      .method_26926()
      .method_26868(class_5134.field_23716, 15.0)
      .method_26868(class_5134.field_23717, 50.0)
    );

    // From here on each registration overrides only field_23716, leaving the rest of the builder
    // as the base method returns it.
    FabricDefaultAttributeRegistry.register(
      class_1299.field_25751,
      class_5419
      .method_30242()
      .method_26868(class_5134.field_23716, 20.0)
    );
    
    FabricDefaultAttributeRegistry.register(
      class_1299.field_6090,
      class_1564
      .method_26912()
      .method_26868(class_5134.field_23716, 5.0)
    );

    FabricDefaultAttributeRegistry.register(
      class_1299.field_6059,
      class_1634
      .method_26925()
      .method_26868(class_5134.field_23716, 1.0)
    );

    FabricDefaultAttributeRegistry.register(
      class_1299.field_38384,
      class_7298
      .method_42655()
      .method_26868(class_5134.field_23716, 1.0)
    );

    FabricDefaultAttributeRegistry.register(
      class_1299.field_38095,
      class_7260
      .method_42221()
      .method_26868(class_5134.field_23716, 200.0)
    );
    

    // Add extra overworld spawns for zombies and creepers
    BiomeModifications.addSpawn(BiomeSelectors.foundInOverworld(), class_1311.field_6302, class_1299.field_6051, 1000, 8, 15);
    // Uses the same selector and group as the entry above; by the Fabric argument order this adds
    // weight 300 and groups of 2 to 4, against weight 1000 and 8 to 15 there.
    BiomeModifications.addSpawn(BiomeSelectors.foundInOverworld(), class_1311.field_6302, class_1299.field_6137, 300, 2, 4);



    // SiegeManager.serverTick counts these calls itself, so it must run on every tick for its
    // 40-tick interval to hold.
    ServerTickEvents.END_SERVER_TICK.register(server -> {
        // Only the world from method_30002 reaches SiegeManager; other worlds of the server are
        // not processed.
        class_3218 world = server.method_30002(); // or loop over all
        if (world != null) {
            SiegeManager.serverTick(world);
        }
    });

    ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
        if (entity instanceof class_1439 golem) {

            double desired = 300.0;

            // Get the actual attribute instance
            var attr = golem.method_5996(class_5134.field_23716);

            // A null instance is skipped, so that golem keeps its values.
            if (attr == null) {
                return;
            }

            // Sometimes the attribute exists but not at the default
            if (attr.method_6201() != desired) {
                // The exact != test skips a golem already reading 300.0, so method_6033 is applied
                // only when the attribute actually changes, not on every load.
                attr.method_6192(desired);
                golem.method_6033((float) desired);
            }

        }
    });
  }

  /**
   * Pairs MOD_ID with the given path through method_60655; e.g. id("wave") combines
   * "danjayes_hordes" and "wave".
   */
  public static class_2960 id(String path) {
    return class_2960.method_60655(MOD_ID, path);
}
}
