#!/bin/bash
# Run by the build (generate-sources) in place of Android's Gradle plugin: unpacks the AARs that Maven
# copied to target/aar, puts their classes into target/classes, makes R for the app and each AAR with
# Debian's aapt, and tells Robolectric where the manifest and resources are.
set -e
cd target
rm -rf aar-unpacked
mkdir -p classes generated-sources/r
res=() packages=()
for aar in aar/*.aar; do
  dir=aar-unpacked/$(basename "$aar" .aar)
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  unzip -qo "$dir/classes.jar" -d classes
  if [ -d "$dir/res" ]; then
    # aapt (v1) reads neither <id name="x"/> nor android: attributes declared again with a format
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's|<id name="([^"]+)" */>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]+" (name="android:[^"]+")|<attr \1|g' {} +
    res+=(-S "$dir/res")
  fi
  packages+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml")")
done
aapt package -f --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -m -J generated-sources/r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F resources.ap_
mkdir -p classes/com/android/tools
cat > classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$(realpath ../src/main/AndroidManifest.xml)
android_resource_apk=$PWD/resources.ap_
android_custom_package=com.bradeto.apostasesportivas
EOF
