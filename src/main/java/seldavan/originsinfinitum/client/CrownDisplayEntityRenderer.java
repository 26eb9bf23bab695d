/*
 * Draws the crown display entity as a floating, slowly spinning head-piece model with the crown
 * armor texture. Each frame it derives a bob offset and a spin angle from the entity's tick count
 * plus tickDelta, applies them inside a pushed matrix, and pops before the base renderer runs.
 */
package seldavan.originsinfinitum.client;

import seldavan.originsinfinitum.entities.CrownDisplayEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_7833;
import net.minecraft.class_897;

@Environment(EnvType.CLIENT)
public class CrownDisplayEntityRenderer extends class_897<CrownDisplayEntity> {

    private static final class_2960 CROWN_TEXTURE = new class_2960(
            "origins-infinitum",
            "textures/models/armor/crown_layer_1.png"
    );

    private static final float BOB_RANGE        = 0.1f;
    private static final float ROTATION_PERIOD  = 200.0f;

    private final class_572<class_1309> model;

    public CrownDisplayEntityRenderer(class_5617.class_5618 context) {
        super(context);
        this.model = new class_572<>(context.method_32167(class_5602.field_27579));
    }

    @Override
    public void method_3936(CrownDisplayEntity entity, float yaw, float tickDelta,
                       class_4587 matrices, class_4597 vertexConsumers, int light) {

        matrices.method_22903();

        // Adding tickDelta keeps motion smooth between ticks. The bob is sin(age*0.05)*0.1,
        // swinging between -0.1 and 0.1 blocks with one cycle about every 126 ticks; the rotation
        // at age 250 is (250 % 200)/200*360 = 90 degrees, one full turn every 200 ticks.
        float age      = entity.field_6012 + tickDelta;
        float bob      = (float) Math.sin(age * 0.05f) * BOB_RANGE;
        float rotation = (age % ROTATION_PERIOD) / ROTATION_PERIOD * 360.0f;

        // Float above origin
        matrices.method_22904(0.0, 0.8f + bob, 0.0);

        // Flip model right-side-up
        matrices.method_22907(class_7833.field_40714.rotationDegrees(180.0f));

        float scale = 1.00f;
        matrices.method_22905(scale, scale, scale);

        // Self-rotation in place
        matrices.method_22907(class_7833.field_40716.rotationDegrees(rotation));

        // Show only the head piece — strip everything else for a pure floating crown look
        model.method_2805(false);
        model.field_3398.field_3665     = true;
        model.field_3394.field_3665      = false;

        class_4588 vertexConsumer = vertexConsumers.getBuffer(
                class_1921.method_25448(CROWN_TEXTURE)
        );
        model.method_2828(
                matrices,
                vertexConsumer,
                light,
                class_4608.field_21444,
                1.0f, 1.0f, 1.0f, 1.0f
        );

        // Popping here keeps the raise, flip and spin from carrying into the base render call
        // below.
        matrices.method_22909();

        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    @Override
    public class_2960 method_3931(CrownDisplayEntity entity) {
        return CROWN_TEXTURE;
    }
}
