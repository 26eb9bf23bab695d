#!/usr/bin/env bash
# Starts the mod in the stand-in game as singleplayer: ./start.sh [player name], or ./start.sh --datagen
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q -f stubs/pom.xml install -DskipTests
mvn -B -q compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/classpath.txt
classpath="$PWD/target/classes:$(cat target/classpath.txt)"
agent=$(tr ':' '\n' < target/classpath.txt | grep origins-infinitum-stubs)
mkdir -p run && cd run
if [ "${1:-}" = "--datagen" ]; then
    exec java -javaagent:"$agent" -cp "$classpath" net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator
fi
exec java -javaagent:"$agent" -cp "$classpath" net.minecraft.client.main.Main --username "${1:-Player}"
