/*
 * Checks client-side rendering on one shared TestGame: which renderer each mod entity gets, what
 * the crown display draws, and the gilding progress GoldenBodyRenderHelper reads. The crown
 * display is rendered into a recording buffer source so that its draw calls and their matrices can
 * be inspected.
 */
package seldavan.originsinfinitum;

import seldavan.originsinfinitum.client.CrownDisplayEntityRenderer;
import seldavan.originsinfinitum.client.GoldenBodyRenderHelper;
import seldavan.originsinfinitum.entities.ModEntities;
import seldavan.originsinfinitum.registry.ModEffects;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_953;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ClientTest {
    static TestGame game;
    static class_3218 world;
    static final class_310 CLIENT = class_310.method_1551();

    @BeforeAll
    static void start() {
        game = TestGame.start();
        world = game.server.method_30002();
    }

    @Test
    void renderers() {
        assertInstanceOf(class_953.class, CLIENT.getEntityRenderer(ModEntities.GOOBALL.method_5883(world)));
        assertInstanceOf(CrownDisplayEntityRenderer.class, CLIENT.getEntityRenderer(ModEntities.CROWN_DISPLAY.method_5883(world)));
    }

    @Test
    void crownDisplay() {
        var crown = ModEntities.CROWN_DISPLAY.method_5883(world);
        // The expected height below, 0.8 + 0.1 × sin(2.5), ties the sine argument to this age: 50
        // × 0.05 = 2.5 at partial tick 0.
        crown.field_6012 = 50;
        class_4587 matrices = new class_4587();
        class_4597.Recording buffers = new class_4597.Recording();
        CLIENT.getEntityRenderer(crown).method_3936(crown, 0, 0, matrices, buffers, 15);
        // The renderer must pop every matrix it pushes.
        assertEquals(0, matrices.depth());
        class_1921 layer = new class_1921(new class_2960("origins-infinitum", "textures/models/armor/crown_layer_1.png"));
        var drawn = buffers.buffers.get(layer).drawn;
        assertEquals(1, buffers.buffers.size());
        assertEquals(List.of("head"), drawn.stream().map(class_4588.Drawn::part).toList());
        Matrix4f m = drawn.get(0).matrix();
        assertEquals(0.8 + 0.1 * Math.sin(2.5), m.getTranslation(new Vector3f()).y, 1e-5);
        // The x axis maps onto +z, a quarter turn about the vertical axis.
        assertEquals(0, m.transformDirection(new Vector3f(1, 0, 0)).distance(0, 0, 1), 1e-5);
    }

    @Test
    void goldenProgress() {
        class_3222 p = game.join("GoldenBody");
        assertEquals(0f, GoldenBodyRenderHelper.getProgress(CLIENT.field_1724));
        // 0.75 matches 1 − 18000 / 72000, and 72000 is the gilding length CrownTest sees given to
        // a King, so progress rises as the remaining duration falls.
        p.method_6092(new class_1293(ModEffects.GILDING, 18000, 0));
        CLIENT.renderHud();
        assertEquals(0.75f, GoldenBodyRenderHelper.getProgress(CLIENT.field_1724), 1e-6);
    }
}
