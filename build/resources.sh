#!/bin/bash
# Makes R and the resource table for Robolectric: unpacks the AARs that Maven copied
# (their classes onto the class path, their res/ for aapt), runs Debian's aapt, writes
# test_config.properties, and makes the portal stand-in's certificate with keytool.
set -e
T="$1"; ROOT="$(cd "$(dirname "$0")/.." && pwd)"
P="$ROOT/target/portal"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$P"
RES=(); PKGS=()
for aar in "$T"/aar/*.aar; do
  d="${aar%.aar}"
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && { unzip -qo "$j" -d "$T/classes" -x 'META-INF/*' || [ $? -eq 11 ]; }; done
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res") && \
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" "${RES[@]}" \
  $( [ -d "$ROOT/src/main/assets" ] && echo -A "$ROOT/src/main/assets" ) \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$EXTRA"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.solsavo.scm_braselton
P
if [ ! -f "$P/truststore.jks" ]; then
  keytool -genkeypair -keystore "$P/keystore.jks" -storepass changeit -keypass changeit -alias portal \
    -keyalg RSA -keysize 2048 -validity 3650 -dname CN=portal.example \
    -ext SAN=dns:portal.example,dns:utility-portal.example,dns:portal.utility.example,dns:utility.example,dns:localhost >/dev/null 2>&1
  keytool -exportcert -keystore "$P/keystore.jks" -storepass changeit -alias portal -file "$P/portal.cer" >/dev/null 2>&1
  keytool -importcert -noprompt -keystore "$P/truststore.jks" -storepass changeit -alias portal -file "$P/portal.cer" >/dev/null 2>&1
fi
