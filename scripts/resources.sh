#!/usr/bin/env bash
# Builds the Android side that Maven can't: puts the classes of the unpacked AARs (target/aar) on the class path,
# links src/main/res with the AARs' res/ through Debian's aapt into R classes and the resource apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

res=() packages=(lib.keyboard.res)
for file in "$T"/aars/*.aar; do
  aar="$T/aar/$(basename "$file" .aar)/"
  [ "$aar" -nt "$file" ] || { rm -rf "$aar"; unzip -qo "$file" -d "$aar"; }
  out="$T/classes"
  case "$aar" in *monitor-*) out="$T/test-classes" ;; esac
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  case "$aar" in *monitor-*|*support-*|*exifinterface-*) continue ;; esac
  [ -d "$aar"res ] && [ -n "$(ls -A "$aar"res)" ] && res+=(-S "$aar"res)
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

# The app's assets merged with the AARs' (the picker's font), as the Android build merges them.
rm -rf "$T/assets" && mkdir -p "$T/assets"
for dir in src/main/assets "$T"/aar/*/assets; do
  [ -d "$dir" ] && cp -rn "$dir"/. "$T/assets/"
done
assets=(-A "$T/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_"

root=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$root/$T/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/$T/assets
android_custom_package=org.jhfcu.MobileBanking
PROPS
