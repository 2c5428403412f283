// Stand-in for Fabric Loader: the "main" entrypoint that the loader creates and starts.
package net.fabricmc.api;

@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}
