// Stand-in for Minecraft's server advancement loader: reads data/<namespace>/advancement/<path>.json
// from the classpath, where the mods' data packs are.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonParser;

public class class_2989 {

    /** The advancement with this id, or null where there is none. */
    public class_8779 method_12896(class_2960 id) {
        // Reads the file each call; Minecraft returns advancements loaded once.
        String file = "data/" + id.namespace() + "/advancement/" + id.path() + ".json";
        try (InputStream in = class_2989.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) return null;
            var criteria = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("criteria").keySet();
            return new class_8779(id, criteria);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
