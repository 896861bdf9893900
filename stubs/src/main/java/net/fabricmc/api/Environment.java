package net.fabricmc.api;

// Stand-in for Fabric Loader's side annotation; it only marks the class.
public @interface Environment {
    EnvType value();
}
