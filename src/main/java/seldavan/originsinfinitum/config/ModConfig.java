/*
 * Holds three plain public defaults: a radius, a chance and a percent.
 */
package seldavan.originsinfinitum.config;

public class ModConfig {
    public int radius = 64; 
    public double velvetWormDropChance = 0.0001; 
    public int pvpBankLootPercent = 25;
}
