package net.fabricmc.fabric.api.biome.v1;

// Stand-in for Fabric API's biome selection context: a biome and whether the overworld has it.
public record BiomeSelectionContext(String biome, boolean inOverworld) {
}
