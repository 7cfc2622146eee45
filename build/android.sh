#!/usr/bin/env bash
# The Android part of the build, which Maven has no plug-in for here:
# - unpacks each AAR that Maven copied, and puts its classes (classes.jar, libs/*.jar) where the
#   compiler and the tests find them (androidx.test:monitor only on the test side);
# - makes R.java (the app's, com.zalnenor.entlib's and each AAR library's) and the resource package
#   that Robolectric reads, with Debian's aapt, from src/main/res and every AAR's res/.
# Usage: build/android.sh <aar-dir> <classes-dir> <test-classes-dir> <generated-sources-dir> <resource-package>
set -euo pipefail
aars=$1 classes=$2 test_classes=$3 gen=$4 out=$5
framework=/usr/share/android-framework-res/framework-res.apk
res=(-S src/main/res)
packages=com.zalnenor.entlib
mkdir -p "$classes" "$test_classes" "$gen" "$(dirname "$out")"
for aar in "$aars"/*.aar; do
    dir=${aar%.aar}
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    fi
    target=$classes
    [[ "$(basename "$dir")" == *.monitor ]] && target=$test_classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$target"
    done
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$package" ] && packages="$packages:$package"
done
aapt package -f -m -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    --auto-add-overlay --extra-packages "$packages" -I "$framework" -J "$gen" -F "$out"
