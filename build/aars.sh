#!/usr/bin/env bash
# Unpacks the AARs' classes onto the class path and, for main, makes R with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
if [ "$1" = test ]; then SRC=$T/test-aar-files; OUT=$T/test-classes; else SRC=$T/aar-files; OUT=$T/classes; fi
mkdir -p "$OUT" $T/aar
res=(); pkgs=()
for aar in "$SRC"/*.aar; do
  [ -e "$aar" ] || continue
  d=$T/aar/$(basename "$aar" .aar)
  rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -e "$jar" ] && unzip -q -o "$jar" -d "$OUT"
  done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
rm -rf "$OUT/META-INF/MANIFEST.MF"
[ "$1" = test ] && exit 0
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" -A src/main/assets \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $T/generated-sources/r -F $T/resources.ap_
