#!/usr/bin/env bash
# Called by pom.xml in generate-sources: unpacks the AARs Maven copied into $1/aar, puts their
# classes on the class path ($1/classes), makes R and the resource APK with Debian's aapt
# against framework-res ($2), and writes Robolectric's test_config.properties.
set -euo pipefail
out="$1"; framework="$2"; root="$(pwd)"
mkdir -p "$out/aars" "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
res_args=(); packages=()
for aar in "$out"/aar/*.aar; do
  name="$(basename "$aar" .aar)"; dir="$out/aars/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -x 'META-INF/*' -d "$out/classes"
    # aapt v1 does not know <id name="x"/> in values files.
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} + 2>/dev/null || true
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra="$(IFS=:; echo "${packages[*]}")"
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" --auto-add-overlay \
  ${extra:+--extra-packages "$extra"} -I "$framework" -J "$out/generated-sources/r" -F "$out/resources.ap_"
mkdir -p "$out/assets"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$out/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.cz.APlusPlayerTV
PROPS
