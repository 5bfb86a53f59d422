#!/usr/bin/env bash
# Unpacks the AAR dependencies (Maven can't) and runs aapt to make R and the resources apk
# that Robolectric loads. Called by Maven in generate-sources (see pom.xml).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r

unpack() { # $1 = list file, $2 = where the classes go, $3 = the list of unpacked folders
  : > "$3"
  { tr ':' '\n' < "$1"; echo; } | while read -r aar; do
    [ -n "$aar" ] || continue
    art=$(basename "$(dirname "$(dirname "$aar")")")
    grp=$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")
    dir=$T/aar/$grp.$art
    echo "$dir" >> "$3"
    [ "$dir/.done" -nt "$aar" ] && continue
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$j" ] && (cd "$2" && jar xf "$OLDPWD/$j")
    done
    rm -rf "$2/META-INF"
    touch "$dir/.done"
  done
}
unpack $T/aars-main.txt $T/classes $T/aar-dirs-main.txt
unpack $T/aars-test.txt $T/test-classes $T/aar-dirs-test.txt

out=$T/resources.ap_
if [ -f "$out" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml $T/aars-main.txt -newer "$out" -print -quit)" ]; then
  exit 0
fi
res=(-S src/main/res); pkgs=()
while read -r d; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done < $T/aar-dirs-main.txt
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
rm -rf $T/generated-sources/r/*
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  --extra-packages "$extra" -J $T/generated-sources/r -F "$out"
