#!/usr/bin/env bash
# Build step, run by Maven (antrun) in generate-sources: opens each AAR that Maven copied to
# target/aar, puts its classes on the class paths (SmartRefreshLayout's are left to jarjar, which
# rewrites them to androidx first), links the app's resources with the AARs' through Debian's aapt
# into R classes and a resource apk, and points Robolectric at that apk.
set -euo pipefail
target=$PWD/target
res=() packages=()
for file in "$target"/aar/*.aar; do
  dir=${file%.aar}
  rm -rf "$dir"
  unzip -qo "$file" -d "$dir"
  case $(basename "$dir") in
    refresh-*) ;;
    *) [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d "$target/classes" ;;
  esac
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    # aapt rejects <id name="…"/>; it takes the same id as an item.
    sed -i 's|<id name="\([^"]*\)"\s*/>|<item name="\1" type="id"/>|g' "$dir"/res/values*/*.xml
    res+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
  fi
done
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.lanvozo.app
PROPS
