// Stand-in for Minecraft 1.20.1's MutableText (class_5250): a literal or a translation key, a style, siblings.
package net.minecraft;

import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.JsonParser;

public class class_5250 implements class_2561 {
    private static Map<String, String> translations;
    private final String content;
    private final boolean translatable;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.field_24360;

    class_5250(String content, boolean translatable) {
        this.content = content;
        this.translatable = translatable;
    }

    public class_5250 method_10852(class_2561 text) { siblings.add(text); return this; } // append
    public class_5250 method_10862(class_2583 style) { this.style = style; return this; } // setStyle
    public class_5250 method_27692(class_124 formatting) { return method_10862(style.method_36139(formatting.method_532())); } // formatted
    public class_2583 method_10866() { return style; }
    public List<class_2561> method_10855() { return siblings; }

    public String getString() {
        // Keys resolve only against the en_us.json files found on the class path, falling back to
        // the key itself, while Minecraft asks its current Language, which on the client follows
        // the chosen locale.
        StringBuilder text = new StringBuilder(translatable ? translations().getOrDefault(content, content) : content);
        siblings.forEach(s -> text.append(s.getString()));
        return text.toString();
    }

    // en_us.json of every assets/<namespace>/lang on the class path, read once.
    private static synchronized Map<String, String> translations() {
        if (translations != null) return translations;
        translations = new HashMap<>();
        try {
            for (URL url : Collections.list(class_5250.class.getClassLoader().getResources("assets"))) {
                URI uri = url.toURI();
                if (uri.getScheme().equals("jar")) {
                    try { FileSystems.newFileSystem(uri, Map.of()); } catch (FileSystemAlreadyExistsException e) { }
                }
                try (Stream<Path> namespaces = Files.list(Path.of(uri))) {
                    for (Path lang : namespaces.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::isRegularFile).toList()) {
                        try (Reader reader = Files.newBufferedReader(lang)) {
                            JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                                    .forEach(e -> translations.put(e.getKey(), e.getValue().getAsString()));
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the translations", e);
        }
        return translations;
    }
}
