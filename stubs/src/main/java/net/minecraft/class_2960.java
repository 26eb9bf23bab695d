// Stand-in for Minecraft 1.20.1's Identifier (class_2960).
package net.minecraft;

public final class class_2960 {
    private final String namespace;
    private final String path;

    /**
     * Neither constructor checks characters, unlike Minecraft, which throws
     * InvalidIdentifierException for an invalid namespace or path.
     */
    public class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public class_2960(String id) { // "ns:path"; without a namespace, minecraft
        int i = id.indexOf(':');
        this.namespace = i >= 1 ? id.substring(0, i) : "minecraft";
        this.path = id.substring(i + 1);
    }

    public String method_12836() { return namespace; } // getNamespace
    public String method_12832() { return path; } // getPath

    public String toTranslationKey(String prefix) { // host: "prefix.ns.path"
        return prefix + "." + namespace + "." + path.replace('/', '.');
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 id && namespace.equals(id.namespace) && path.equals(id.path);
    }

    @Override
    public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }

    @Override
    public String toString() { return namespace + ":" + path; }
}
