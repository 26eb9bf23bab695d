// Stand-in for Immersive Weathering's TickSource: what kind of tick runs a block growth.
package com.ordana.immersive_weathering.data.block_growths;

public enum TickSource {
    BLOCK_TICK,
    RANDOM_TICK
}
