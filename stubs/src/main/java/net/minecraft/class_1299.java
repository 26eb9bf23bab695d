// Stand-in for Minecraft 1.20.1's EntityType (class_1299).
package net.minecraft;

/**
 * Every type here joins the misc spawn group, spider too, which Minecraft counts as a monster.
 */
public class class_1299<T extends class_1297> {
    public static final class_1299<class_1542> field_6052 = register("item", class_1542::new, 0.25f, 0.25f); // ITEM
    public static final class_1299<class_1628> field_6079 = register("spider", class_1628::new, 1.4f, 0.9f); // SPIDER
    public static final class_1299<class_1657> field_6097 = register("player", (type, world) -> null, 0.6f, 1.8f); // PLAYER: never built by its factory

    private final class_4049<T> factory;
    private final class_1311 spawnGroup;
    private final class_4048 dimensions;

    public class_1299(class_4049<T> factory, class_1311 spawnGroup, class_4048 dimensions) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        this.dimensions = dimensions;
    }

    private static <T extends class_1297> class_1299<T> register(String id, class_4049<T> factory, float width, float height) {
        return class_2378.method_10230(class_7923.field_41177, new class_2960("minecraft", id),
                new class_1299<>(factory, class_1311.field_17715, class_4048.method_18385(width, height)));
    }

    public T method_5883(class_1937 world) { return factory.create(this, world); } // create
    public float method_17685() { return dimensions.field_18067; } // getWidth
    public float method_17686() { return dimensions.field_18068; } // getHeight

    public class_2960 method_16351() { // getLootTableId: entities/ and the type's id
        class_2960 id = class_7923.field_41177.method_10221(this);
        return new class_2960(id.method_12836(), "entities/" + id.method_12832());
    }

    public String method_5882() { return class_7923.field_41177.method_10221(this).toTranslationKey("entity"); } // getTranslationKey

    @FunctionalInterface
    public interface class_4049<T extends class_1297> { // EntityFactory
        T create(class_1299<T> type, class_1937 world);
    }
}
