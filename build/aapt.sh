#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the aar dependencies that Maven copied to
# target/aars, puts their classes into target/classes, and compiles src/main/res with theirs into R
# (target/generated-sources/r) and target/resources.ap_, which Robolectric loads through
# com/android/tools/test_config.properties.
set -euo pipefail
framework_res=$1
top=$(pwd)
target=$top/target
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
res_args=(-S "$top/src/main/res")
packages=com.example.banner_ads:com.example.rate_lib
for aar in "$target"/aars/*.aar; do
    dir=${aar%.aar}
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        # androidx.cardview's R ships in src/main/java with its own numbers.
        [ "$package" != androidx.cardview ] && packages=$packages:$package
    fi
done
aapt package -f -m -J "$target/generated-sources/r" -M "$top/src/main/AndroidManifest.xml" "${res_args[@]}" \
    -I "$framework_res" --auto-add-overlay --extra-packages "$packages" -F "$target/resources.ap_"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
    "$top/src/main/AndroidManifest.xml" "$target/resources.ap_" \
    > "$target/test-classes/com/android/tools/test_config.properties"
