#!/usr/bin/env bash
# Build step run by exec-maven-plugin in generate-sources, after maven-dependency-plugin
# has copied every AAR to target/aars/{main,test}/<groupId>.<artifactId>-<version>.aar.
#   1. tools/UnpackAars.java unzips each AAR to target/aars/{main,test}/<same name without .aar>/
#      and extracts its classes.jar (and libs/*.jar) into target/classes (test-scope AARs:
#      target/test-classes), so javac, kotlinc and surefire all see the classes;
#   2. aapt compiles src/main/res + every AAR's res/ against Debian's framework-res.apk into
#      target/app-resources.ap_, and writes R.java for the app and for each AAR's package.
# usage: prepare-android.sh <basedir> <build dir> <framework-res.apk>
set -euo pipefail
BASE=$1; OUT=$2; FW=$3
MAIN_AARS=$OUT/aars/main; TEST_AARS=$OUT/aars/test
RGEN=$OUT/generated-sources/r
mkdir -p "$OUT/classes" "$OUT/test-classes" "$RGEN"

command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }

# copy-dependencies with includeScope=test also copies the main AARs: keep only test-only ones
for f in "$TEST_AARS"/*.aar; do [ -e "$f" ] && [ -e "$MAIN_AARS/${f##*/}" ] && rm -f "$f"; done
JAVA=${JAVA_HOME:+$JAVA_HOME/bin/}java
"$JAVA" "$BASE/tools/UnpackAars.java" "$MAIN_AARS" "$OUT/classes"
"$JAVA" "$BASE/tools/UnpackAars.java" "$TEST_AARS" "$OUT/test-classes"

# AAR res/ is written for aapt2; Debian's aapt is aapt1 of Android 10 (API 29). Three rewrites:
#  - aapt1 lacks the <id name="x"/> shorthand        -> <item type="id" name="x"/>
#  - aapt1 rejects format= on a framework attr that a styleable only references
#    (constraintlayout: <attr format="dimension" name="android:translationX"/>) -> drop format=
#  - framework attrs newer than API 29 are unknown: androidx.core >= 1.7 lists android:lStar (API 31)
#    in styleable ColorStateListItem. Renaming it to a local attr android_lStar keeps the R field
#    name ColorStateListItem_android_lStar that core's code reads (lStar just stays unset).
find "$MAIN_AARS" -path '*/res/values*/*.xml' -print0 |
  xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g'

res_args=(-S "$BASE/src/main/res")
pkgs=()
while IFS= read -r -d '' man; do
  d=$(dirname "$man")
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  if [ -d "$d/res" ] || [ -s "$d/R.txt" ]; then
    pkgs+=("$(grep -o 'package="[^"]*"' "$man" | head -1 | cut -d'"' -f2)")
  fi
done < <(find "$MAIN_AARS" -name AndroidManifest.xml -print0 | sort -z)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$RGEN"/*
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -A "$BASE/src/main/assets" \
  "${res_args[@]}" \
  -I "$FW" \
  -J "$RGEN" \
  --extra-packages "$extra" \
  -F "$OUT/app-resources.ap_"
echo "prepare-android: $(( ${#res_args[@]} / 2 )) res dirs, R for app + ${#pkgs[@]} AAR packages -> $OUT/app-resources.ap_"
