#!/usr/bin/env bash
# Builds the stand-in leaf engine (stubs/leaf) into libleaf.so and libleafjni.so in the output dir
# given as argument 1 (e.g. target/native); put that dir on java.library.path.
# JNI headers come from $JAVA_HOME, else from the JDK that holds javac.
set -euo pipefail
out="${1:?usage: build-native.sh <output-dir>}"
src="$(cd "$(dirname "${BASH_SOURCE[0]}")/../stubs/leaf" && pwd)"
jh="${JAVA_HOME:-}"
[ -f "$jh/include/jni.h" ] || jh="$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")"
[ -f "$jh/include/jni.h" ] || { echo "build-native: jni.h not found (set JAVA_HOME)" >&2; exit 1; }
mkdir -p "$out"
out="$(cd "$out" && pwd)"
cc="${CC:-gcc}"
$cc -O2 -fPIC -shared -Wl,-soname,libleaf.so -o "$out/libleaf.so" "$src/leaf.c" -lpthread
$cc -O2 -fPIC -shared -I"$jh/include" -I"$jh/include/linux" -o "$out/libleafjni.so" "$src/leafjni.c" \
    -L"$out" -lleaf -Wl,-rpath,'$ORIGIN' -lpthread
