// Stand-in for Cloth Config's AutoConfig: keeps settings in config/<name>.json through Gson,
// writing the defaults there when the file is missing. Transient fields stay out of the file.
package me.shedaniel.autoconfig.serializer;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

public class GsonConfigSerializer<T extends ConfigData> implements ConfigSerializer<T> {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private final Class<T> configClass;
    private final Path file;

    public GsonConfigSerializer(Config definition, Class<T> configClass) {
        this.configClass = configClass;
        this.file = Path.of("config", definition.name() + ".json");
    }

    @Override
    public T deserialize() {
        try {
            if (Files.exists(file)) {
                try (Reader reader = Files.newBufferedReader(file)) {
                    T config = GSON.fromJson(reader, configClass);
                    if (config != null) return config;
                }
            }
            T defaults = configClass.getDeclaredConstructor().newInstance();
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                GSON.toJson(defaults, writer);
            }
            return defaults;
        } catch (IOException e) {
            // Read and write failures come out as UncheckedIOException, and Gson parse errors pass
            // through unwrapped. Cloth Config's serializer reports both as its own
            // SerializationException.
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + configClass.getName(), e);
        }
    }
}
