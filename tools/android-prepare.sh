#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes on the
# class path (target/classes; androidx.test ones on target/test-classes), and runs Debian's aapt once
# over src/main/res and every AAR's res/ to make R (target/generated-sources/r) and the resource apk
# that Robolectric reads (target/resources.ap_, named in test_config.properties).
set -euo pipefail
FRAMEWORK_RES=${1:-/usr/share/android-framework-res/framework-res.apk}
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res_args=()
packages=()
for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        touch "$dir/.done"
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    case "$pkg" in
        androidx.*) dest=$T/test-classes ;;
        *) dest=$T/classes
           packages+=("$pkg")
           if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi ;;
    esac
    if [ -f "$dir/classes.jar" ] && [ ! -f "$dir/.unpacked-$(basename $dest)" ]; then
        unzip -q -o "$dir/classes.jar" -d "$dest"
        touch "$dir/.unpacked-$(basename $dest)"
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
# Assets: the app's and the AARs' (materialdatetimepicker's font) in one folder
rm -rf $T/assets; mkdir -p $T/assets
for dir in src/main $T/aar/*; do
    if [ -d "$dir/assets" ]; then cp -r "$dir/assets/." $T/assets/; fi
done
assets=(-A $T/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
    -I "$FRAMEWORK_RES" -J $T/generated-sources/r --extra-packages "$extra" \
    -F $T/resources.ap_
root=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$T/resources.ap_
android_merged_assets=$root/$T/assets
android_custom_package=com.zenvito.anypay.merchant
PROPS
