#!/usr/bin/env bash
# Build step (Maven runs it in generate-sources): unpacks the AARs that Maven copied to target/aars,
# puts their classes into target/classes, links the app's resources with theirs using Debian's aapt,
# writes one R class per package that has resources, and tells Robolectric where the linked
# resources and the manifest are.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
gen=$out/generated-sources/r
rm -rf "$out/aar" "$gen"
mkdir -p "$out/aar" "$gen" "$out/classes/com/android/tools"

manifestPackage() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }

res=(-S src/main/res)
packages=()
for aar in "$out"/aars/*.aar; do
    dir=$out/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d "$out/classes"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res+=(-S "$dir/res")
        packages+=("$(manifestPackage "$dir/AndroidManifest.xml")")
    fi
done

aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$out/resources.ap_" -J "$gen"

# aapt writes a single R.java into $gen itself, for the manifest's package; every library package
# reads its own R.
app=$(manifestPackage src/main/AndroidManifest.xml)
for package in "$app" "${packages[@]}"; do
    mkdir -p "$gen/${package//.//}"
    sed "s/^package $app;/package $package;/" "$gen/R.java" > "$gen/${package//.//}/R.java"
done
rm "$gen/R.java"

cat > "$out/classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$out/resources.ap_
android_custom_package=$app
PROPERTIES
