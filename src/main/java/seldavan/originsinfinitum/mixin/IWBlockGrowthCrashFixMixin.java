/*
 * Times Immersive Weathering's BlockGrowthHandler.tickBlock by injecting at its start and end. It
 * logs any call over 10 ms with its block, position and dimension, and about once a second logs
 * how many calls began. The start hook stores the time that the end hook reads.
 */
package seldavan.originsinfinitum.mixin;

import com.ordana.immersive_weathering.data.block_growths.BlockGrowthHandler;
import com.ordana.immersive_weathering.data.block_growths.TickSource;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = BlockGrowthHandler.class, remap = false)
public class IWBlockGrowthCrashFixMixin {

    @Unique
    private static final Logger LOGGER = LoggerFactory.getLogger("IWProfiler");


    @Unique
    private static final ThreadLocal<Long> START_TIME = new ThreadLocal<>();

    @Unique
    private static long secondStart = System.currentTimeMillis();

    @Unique
    private static int callsThisSecond = 0;

    @Inject(method = "tickBlock", at = @At("HEAD"), remap = false)
    private static void profileStart(TickSource source,
                                     class_2680 state,
                                     class_3218 world,
                                     class_2338 pos,
                                     CallbackInfo ci) {
        START_TIME.set(System.nanoTime());
        // Counted at the start, so a call that never reaches the end hook still counts.
        callsThisSecond++;
    }

    /**
     * TAIL hooks the method's last return, so a call that leaves earlier skips this hook.
     */
    @Inject(method = "tickBlock", at = @At("TAIL"), remap = false)
    private static void profileEnd(TickSource source,
                                   class_2680 state,
                                   class_3218 world,
                                   class_2338 pos,
                                   CallbackInfo ci) {

        long delta = System.nanoTime() - START_TIME.get();
        // 10_000_000 ns is 10 ms; a delta of 12_500_000 ns logs 12.5.
        if (delta > 10_000_000) { // > 10ms
            LOGGER.warn("tickBlock took {} ms | Block={} | Pos={} | Dimension={}",
                    delta / 1_000_000.0,
                    state.method_26204(),
                    pos,
                    world.method_27983().method_29177());
        }

        long now = System.currentTimeMillis();
        // Checked only when a call ends, so an idle stretch logs nothing until the next call.
        if (now - secondStart >= 1000) {
            LOGGER.info("Immersive Weathering tickBlock/sec = {}", callsThisSecond);
            callsThisSecond = 0;
            secondStart = now;
        }
    }
}
