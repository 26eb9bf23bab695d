// Stand-in for Immersive Weathering's BlockGrowthHandler: runs the growths registered for a block and tick source.
package com.ordana.immersive_weathering.data.block_growths;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

public class BlockGrowthHandler {
    private static final Map<TickSource, Map<class_2248, List<BiConsumer<class_3218, class_2338>>>> GROWTHS = new EnumMap<>(TickSource.class);

    // Host: adds a growth for a block (the real mod reads them from data).
    public static void register(TickSource source, class_2248 block, BiConsumer<class_3218, class_2338> growth) {
        GROWTHS.computeIfAbsent(source, s -> new HashMap<>()).computeIfAbsent(block, b -> new ArrayList<>()).add(growth);
    }

    public static void tickBlock(TickSource source, class_2680 state, class_3218 world, class_2338 pos) {
        for (BiConsumer<class_3218, class_2338> growth : GROWTHS.getOrDefault(source, Map.of()).getOrDefault(state.method_26204(), List.of())) {
            growth.accept(world, pos);
        }
    }
}
