/*
 * Client entry point whose onInitializeClient is empty, so no client-side setup happens.
 */
package lol.danjaye.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ExampleModClient implements ClientModInitializer {
  @Override
  public void onInitializeClient() {
  }
}
