#!/usr/bin/env bash
# Android build steps Maven has no plugin for. Run by maven-antrun-plugin in generate-sources.
#  1. unpack each AAR copied by maven-dependency-plugin (target/aar-files, target/test-aar-files)
#     into target/aars/<name>/ and its classes.jar + libs/*.jar into target/classes (test-classes)
#  2. aapt (v1): R.java for the app and for every AAR package, plus target/resources.ap_
# args: <basedir> <build dir> <aapt> <framework-res.apk> [aapt-only]
#  aapt-only: skip step 1 (developer aid: `build/android-prepare.sh . target aapt <fw> aapt-only`)
set -euo pipefail
base=$1; target=$2; aapt=$3; fw=$4; only=${5:-}

x() { # x <zip> <dest dir>
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}
unpack() { # unpack <dir of .aar files> <unpack root> <classes dir>
  [ -d "$1" ] || return 0
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d=$2/$(basename "$f" .aar)
    rm -rf "$d"; x "$f" "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -e "$j" ] && x "$j" "$3"; done
  done
  rm -rf "$3/META-INF/MANIFEST.MF"
}
if [ "$only" != aapt-only ]; then
  rm -rf "$target/aars" "$target/test-aars"
  unpack "$target/aar-files" "$target/aars" "$target/classes"
  unpack "$target/test-aar-files" "$target/test-aars" "$target/test-classes"
fi

out=$target/generated-sources/r
mkdir -p "$out"
res_args=(-S "$base/src/main/res")
pkgs=()
for d in "$target"/aars/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  # an AAR whose R.txt is empty references no resources: it needs no R class
  [ -s "$d/R.txt" ] || continue
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
asset_args=()
[ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")
echo "aapt: ${#res_args[@]} res args, extra packages: $extra"
"$aapt" package -f -m --auto-add-overlay \
  -J "$out" \
  -M "$base/src/main/AndroidManifest.xml" \
  "${res_args[@]}" "${asset_args[@]}" \
  --extra-packages "$extra" \
  -I "$fw" \
  -F "$target/resources.ap_"
