#!/usr/bin/env bash
# Runs in generate-sources: unpacks each AAR that Maven copied to target/aars, puts its classes
# into target/classes, and has Debian's aapt build R (app + every AAR package) and the resource
# package that Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf $t/aar-x $t/generated-sources/r
mkdir -p $t/aar-x $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=(-S src/main/res)
pkgs=()
for aar in $t/aars/*.aar; do
  d=$t/aar-x/$(basename "$aar" .aar)
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $t/classes
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 1 does not know the <id name="x"/> tag
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"( */>|></id>)#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# AARs that only the tests use (androidx.test, for Robolectric): classes only
for aar in $t/test-aars/*.aar; do
  unzip -q -o -d $t/aar-x "$aar" classes.jar && unzip -q -o $t/aar-x/classes.jar -d $t/test-classes && rm $t/aar-x/classes.jar
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/cleaning.ap_
here=$(pwd)
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$here/src/main/AndroidManifest.xml
android_resource_apk=$here/$t/cleaning.ap_
android_custom_package=com.vellalin.cleaning
PROPS
