#!/usr/bin/env bash
# Android build step, run by Maven in generate-sources from the project's root.
# Unpacks the AARs that Maven copied to target/aar (compile) and target/aar-test (test), puts
# their classes on the class path (target/classes; target/aar-test-classes, which surefire adds),
# and runs Debian's aapt over the manifest, the app's res and assets and every AAR's res: it
# writes R for the app's package and each AAR's package, and the resource package target/app.ap_
# that Robolectric reads.
set -euo pipefail
out=target
rm -rf "$out/aar-x" "$out/generated-sources/r" "$out/aar-test-classes"
mkdir -p "$out/aar-x" "$out/generated-sources/r" "$out/classes" "$out/aar-test-classes"
res=()
packages=()
for aar in "$out"/aar/*.aar; do
    dir="$out/aar-x/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    unzip -qo "$dir/classes.jar" -d "$out/classes"
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
for aar in "$out"/aar-test/*.aar; do
    dir="$out/aar-x/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    unzip -qo "$dir/classes.jar" -d "$out/aar-test-classes"
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" -F "$out/app.ap_"
