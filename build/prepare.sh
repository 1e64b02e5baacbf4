#!/usr/bin/env bash
# The step before Maven: fetches the AARs of build/aars.txt, unzips them under target/aars,
# merges their classes into target/aars/aar-classes.jar (the pom's one system dependency),
# links the app's res with theirs through Debian's aapt2 (R classes for the app and each
# library, and the resource APK Robolectric reads; aapt2 keeps the code's numeric ids, anims
# at 0x7f01 and attrs at 0x7f04, where aapt1 needs attrs first), and copies the sources that
# are in the build (all of src/main/java less the README's "Not in the build" list) to
# target/app-src.
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$PWD
T=$ROOT/target
A=$T/aars
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$A"

if ! command -v aapt2 >/dev/null || ! command -v rsync >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res rsync unzip >/dev/null
fi

LIST=$(grep -v '^#' build/aars.txt | grep .)
if [ ! -f "$A/.list" ] || [ "$(cat "$A/.list")" != "$LIST" ]; then
  rm -rf "$A" && mkdir -p "$A/dl"
  {
    echo '<project><modelVersion>4.0.0</modelVersion><groupId>local</groupId><artifactId>aars</artifactId><version>1</version><dependencies>'
    for c in $LIST; do
      IFS=: read -r g a v <<<"$c"
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
    done
    echo '</dependencies></project>'
  } >"$A/pom.xml"
  mvn -q -B -f "$A/pom.xml" dependency:copy-dependencies -DoutputDirectory="$A/dl"
  mkdir -p "$A/classes"
  for c in $LIST; do
    IFS=: read -r g a v <<<"$c"
    d=$A/$a
    unzip -q -o "$A/dl/$a-$v.aar" -d "$d"
    # android:lStar (API 31) is newer than framework-res (API 29): aapt2 can't link it.
    [ -d "$d/res/values" ] && sed -i '/android:lStar/d' "$d"/res/values/*.xml
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$A/classes"
    done
  done
  rm -f "$A/classes/META-INF/MANIFEST.MF"
  (cd "$A/classes" && jar cf "$A/aar-classes.jar" .)
  echo "$LIST" >"$A/.list"
fi

# Link the resources: each res folder compiled, the libraries' as overlays under the app's.
GEN=$T/generated-sources/r
C=$T/res/compiled
rm -rf "$GEN" "$C" && mkdir -p "$GEN" "$C"
LINK_ARGS=()
PKGS=()
for c in $LIST; do
  IFS=: read -r g a v <<<"$c"
  d=$A/$a
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "$C/$a.zip"
    LINK_ARGS+=(-R "$C/$a.zip")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS+=("$p")
done
aapt2 compile --dir res -o "$C/app.zip"
aapt2 link -I "$FRAMEWORK" --manifest AndroidManifest.xml -o "$T/res/resources.ap_" --java "$GEN" \
  --auto-add-overlay --no-version-vectors --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  -A assets "${LINK_ARGS[@]}" "$C/app.zip" 2> >(grep -v 'warn: generated id' >&2)

# Robolectric's binary resources.
CFG=$T/test-config/com/android/tools
mkdir -p "$CFG"
cat >"$CFG/test_config.properties" <<EOF
android_resource_apk=$T/res/resources.ap_
android_merged_manifest=$ROOT/AndroidManifest.xml
android_custom_package=com.solletor.tabibipatients
EOF

# The sources in the build.
sed -n '/^## Not in the build/,/^## [^N]/p' README.md | sed -n 's/^- `\([^`]*\)`.*/\/\1/p' >"$T/excluded.txt"
rm -rf "$T/app-src" && mkdir -p "$T/app-src"
rsync -a --exclude-from="$T/excluded.txt" src/main/java/ "$T/app-src/"
