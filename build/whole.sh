#!/usr/bin/env bash
# Compiles the whole first-commit tree, ignoring build/leave-out.txt, and counts the errors: once
# with every file (kotlinc's errors; javac is not reached while a .kt file fails), once with the
# .java files alone (javac's errors). Builds go to target-whole*/, logs to target-whole*.log.
cd "$(dirname "$0")/.."
mvn -B compile -Dbuild.whole=true -Dkapt.phase=none -Dbuild.dir="$PWD/target-whole" >target-whole.log 2>&1
mvn -B compile -Dbuild.whole=java -Dkapt.phase=none -Dbuild.dir="$PWD/target-whole-java" >target-whole-java.log 2>&1
kt=$(grep -E '^\[ERROR\] file:.*\.kt:[0-9]+' target-whole.log | sort -u | wc -l)
java=$(grep -E '^\[ERROR\] /.*\.java:\[?[0-9]+' target-whole-java.log | sort -u | wc -l)
echo "kotlin errors: $kt (target-whole.log), java errors without the .kt files: $java (target-whole-java.log)"
