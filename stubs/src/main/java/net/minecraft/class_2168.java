// Stand-in for Minecraft 1.20.1's ServerCommandSource (class_2168): who runs a command.
package net.minecraft;

import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2168 {
    private final class_3222 player;

    public class_2168(class_3222 player) {
        this.player = player;
    }

    public class_3222 method_44023() { // getPlayer
        return player;
    }

    public class_3222 method_9207() throws CommandSyntaxException { // getPlayerOrThrow
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    /**
     * The broadcastToOps flag is ignored in this stub; Minecraft also relays the feedback to
     * operators when it is set.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { // sendFeedback
        player.method_43496(feedback.get());
    }
}
