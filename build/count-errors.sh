#!/usr/bin/env bash
# Compiles every file of src/main/java, the leave-out list ignored but for the files left out for good, in target-full/ (or $BUILD_DIR), and prints how
# many compile errors are left. BUILD_DIR may name another folder. kotlinc runs first; javac's errors show only once Kotlin compiles.
cd "$(dirname "$0")/.."
log=$(mktemp)
mvn -B compile -Dleave.out=for-good -Dbuild.dir="${BUILD_DIR:-$PWD/target-full}" >"$log" 2>&1
kt=$(grep -E '^\[ERROR\] (e: )?file:///.*\.kt:[0-9]+' "$log" | sort -u | wc -l)
java=$(grep -E '^\[ERROR\] /.*\.java:\[[0-9]+' "$log" | sort -u | wc -l)
echo "log: $log"
echo "kotlin errors: $kt"
echo "java errors: $java"
echo "errors: $((kt + java))"
