// Stand-in for Brigadier's CommandDispatcher: literal commands without arguments.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final Map<String, Command<S>> commands = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        commands.put(command.getLiteral(), command.getCommand());
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        // Looks up the whole input as one name; Brigadier parses it through a node tree.
        Command<S> command = commands.get(input);
        if (command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command, see below for error");
        }
        return command.run(new CommandContext<>(source));
    }
}
