#!/bin/bash
# Unpacks the AAR dependencies onto the class path and compiles the app's resources with aapt
# (R classes for the app and every library, plus the resource apk Robolectric loads).
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")/.."
T=target
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/aar-unpacked"
RES_ARGS=()
PKGS=()
for scope in main test; do
  dest="$T/classes"; [ "$scope" = test ] && dest="$T/test-classes"
  for aar in "$T/aars/$scope"/*.aar; do
    name=$(basename "$aar" .aar)
    # the test folder repeats the main AARs: only the test-only ones go to test-classes
    [ "$scope" = test ] && [ -f "$T/aars/main/$name.aar" ] && continue
    dir="$T/aar-unpacked/$name"
    if [ ! -f "$dir.done" ]; then
      mkdir -p "$dir"
      unzip -qo "$aar" -d "$dir"
      [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$dest" -x 'META-INF/*' || true
      # aapt v1 rejects these forms found in some AARs
      [ "$scope" = main ] && [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
          -e 's#(<attr )format="[^"]*" (name="android:)#\1\2#g' \
          -e 's#"@id/#"@+id/#g' {} +
      touch "$dir.done"
    fi
    if [ "$scope" = main ] && [ -d "$dir/res" ]; then
      RES_ARGS+=(-S "$dir/res")
      PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  --extra-packages "$EXTRA" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
ROOT=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$ROOT/$T/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=com.dorsaza
PROPS
