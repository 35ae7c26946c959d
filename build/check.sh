#!/usr/bin/env bash
# Developer aid: compile the whole main tree (src/main/java + stubs/java + generated R) with javac
# into a private folder, without Maven, and print javac's errors. Needs one `mvn generate-sources`
# and `mvn dependency:build-classpath -Dmdep.outputFile=target/cp.txt` first.
# usage: build/check.sh <out dir> [grep pattern to filter error lines]
set -u
cd "$(dirname "$0")/.."
out=${1:-/tmp/check}; rm -rf "$out"; mkdir -p "$out"
find src/main/java stubs/java target/generated-sources/r -name '*.java' ! -name '*_ViewBinding.java' > "$out/files.txt" 2>/dev/null
find src/main/java -name '*_ViewBinding.java' >> "$out/files.txt"
[ -d target/generated-sources/butterknife ] && find target/generated-sources/butterknife -name '*.java' >> "$out/files.txt"
javac -J-Xmx4g -nowarn -encoding UTF-8 --release 8 -proc:none -Xmaxerrs 100000 -d "$out/classes" \
  -cp "$(cat target/cp.txt):target/classes" @"$out/files.txt" > "$out/errors.txt" 2>&1
echo "errors: $(grep -c ': error:' "$out/errors.txt")"
