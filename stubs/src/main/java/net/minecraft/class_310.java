// Stand-in for Minecraft 1.20.1's MinecraftClient (class_310): the local player, queued tasks and a recorded HUD.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724; // player
    public class_638 field_1687; // world
    public final class_327 field_1772 = new class_327(); // textRenderer
    public final class_315 field_1690 = new class_315(); // options
    public final class_634 networkHandler = new class_634(); // host: the connection to the integrated server
    public int hudWidth = 427, hudHeight = 240; // host: scaled window size
    private class_3222 serverPlayer;
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final Map<class_1299<?>, class_897<?>> renderers = new HashMap<>();

    public static class_310 method_1551() { // getInstance
        return INSTANCE;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void runTasks() { // host
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }

    public void attach(class_3222 player) { // host: join the world as this player
        serverPlayer = player;
        field_1687 = new class_638(player.method_37908().method_27983());
        field_1724 = new class_746(field_1687, player.method_5477().getString());
        field_1724.method_5826(player.method_5667());
    }

    // Host: brings the client player up to date as the game's packets would, then renders the HUD and returns what was drawn.
    public List<String> renderHud() {
        if (serverPlayer != null) {
            class_1661 from = serverPlayer.method_31548(), to = field_1724.method_31548();
            for (int i = 0; i < from.method_5439(); i++) to.method_5447(i, from.method_5438(i).method_7972());
            to.field_7545 = from.field_7545;
            field_1724.field_7520 = serverPlayer.field_7520;
            field_1724.method_5814(serverPlayer.method_23317(), serverPlayer.method_23318(), serverPlayer.method_23321());
            for (class_1293 e : new ArrayList<>(field_1724.method_6026())) field_1724.method_6016(e.method_5579());
            for (class_1293 e : serverPlayer.method_6026()) {
                field_1724.method_6092(new class_1293(e.method_5579(), e.method_5584(), e.method_5578(), e.method_5591(), e.method_5581(), e.method_5592()));
            }
        }
        class_332 context = new class_332(hudWidth, hudHeight);
        HudRenderCallback.EVENT.invoker().onHudRender(context, 1.0f);
        return context.drawn();
    }

    // Host: the renderer registered for the entity's type, built once per type.
    @SuppressWarnings("unchecked")
    public <T extends class_1297> class_897<T> getEntityRenderer(T entity) {
        return (class_897<T>) renderers.computeIfAbsent(entity.method_5864(),
                type -> EntityRendererRegistry.get(type).method_32166(new class_5617.class_5618()));
    }
}
