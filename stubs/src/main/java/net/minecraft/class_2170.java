// Stand-in for Minecraft 1.20.1's CommandManager (class_2170): builds the dispatcher, firing Fabric's CommandRegistrationCallback.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_2170 {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public class_2170(class_5364 environment, class_7157 registryAccess) {
        // No vanilla commands are registered in this stub, unlike Minecraft, so only the Fabric
        // callback fills the dispatcher.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, registryAccess, environment);
    }

    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) { // literal
        return LiteralArgumentBuilder.literal(literal);
    }

    public CommandDispatcher<class_2168> method_9235() { // getDispatcher
        return dispatcher;
    }

    public enum class_5364 { // RegistrationEnvironment
        field_25421 // INTEGRATED
    }
}
