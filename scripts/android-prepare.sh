#!/usr/bin/env bash
# Turns the AARs that maven-dependency-plugin copied to target/aar and target/aar-test into
# what javac and Robolectric need:
#   1. each AAR unzipped to target/aar-unpacked/<groupId>.<artifactId>-<version>/; its classes.jar
#      (and libs/*.jar) extracted into target/classes (test-scope AARs: target/test-classes),
#      so the classes are on javac's and surefire's class path;
#   2. aapt over src/main/res plus every AAR's res/ -> R.java for the app and each library
#      package (target/generated-sources/r) and a binary resource package target/resources.ap_;
#   3. target/test-classes/com/android/tools/test_config.properties, which Robolectric reads.
# Usage: android-prepare.sh <project basedir> <build directory> <app package>
set -euo pipefail
base=$(cd "$1" && pwd)
target=$2
app_package=$3
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
aar_files=$target/aar            # compile/runtime-scope AARs, copied by maven-dependency-plugin
test_aar_files=$target/aar-test  # test-scope-only AARs (androidx.test:monitor, ...)
aars=$target/aar-unpacked
test_aars=$target/aar-test-unpacked

command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install android-framework-res" >&2; exit 1; }

unpack_aars() {      # $1 = dir of *.aar files, $2 = where each is unpacked into a folder of its name
  rm -rf "$2"; mkdir -p "$2"
  local f
  for f in "$1"/*.aar; do
    [ -f "$f" ] || continue
    unzip -qo "$f" -d "$2/$(basename "$f" .aar)"
  done
  return 0
}
unpack_aars "$aar_files" "$aars"
unpack_aars "$test_aar_files" "$test_aars"

extract_classes() {   # $1 = dir of unpacked AARs, $2 = destination class dir
  mkdir -p "$2"
  local d j
  for d in "$1"/*/; do
    [ -d "$d" ] || continue
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$2"
    done
  done
  rm -rf "$2/META-INF"   # the libraries' *.version files and manifests; not wanted in target/classes
  return 0
}
extract_classes "$aars" "$target/classes"
extract_classes "$test_aars" "$target/test-classes"

# aapt: the app's res first (first -S wins), then each AAR's res as an overlay.
res_args=(-S "$base/src/main/res")
packages=()
for d in "$aars"/*/; do
  [ -d "$d" ] || continue
  [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ] && res_args+=(-S "${d}res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] && [ "$pkg" != "$app_package" ] && packages+=("$pkg")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

# Robolectric 4.18.1 reads no assets folder from test_config.properties: assets go into the .ap_.
asset_args=()
[ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")

rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  "${asset_args[@]}" \
  -I "$framework" \
  -J "$target/generated-sources/r" \
  --extra-packages "$extra" \
  -F "$target/resources.ap_"

# the app keeps its own Manifest class (its permission names)
rm -f "$target/generated-sources/r/${app_package//.//}/Manifest.java"

mkdir -p "$target/test-classes/com/android/tools" "$target/tmp"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$app_package
PROPS
echo "android-prepare: $(ls -d "$aars"/*/ | wc -l) AARs, R for $app_package + ${#packages[@]} library packages"
