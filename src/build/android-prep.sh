#!/usr/bin/env bash
# Build step run by Maven in generate-sources:
#  1. copies src/main/java to target/src-main, less the files named in src/build/left-out.txt;
#  2. unpacks the AARs Maven resolved (target/aar-main.txt, target/aar-all.txt): their classes go to
#     target/classes (compile scope) or target/test-classes (test only);
#  3. runs aapt over the app's and the AARs' resources: R classes for the app, for
#     com.velleza.android.kotlin (its files use that R) and every AAR package, and
#     target/resources.ap_ (with src/main/assets) for Robolectric;
#  4. writes Robolectric's com/android/tools/test_config.properties.
# Usage: android-prep.sh BASEDIR TARGETDIR FRAMEWORK_RES_APK
set -euo pipefail
base=$1 target=$2 framework=$3

rm -rf "$target/src-main"
cp -r "$base/src/main/java" "$target/src-main"
sed -e '/^#/d' -e '/^[[:space:]]*$/d' "$base/src/build/left-out.txt" | while read -r f; do
  rm -f "$target/src-main/${f#src/main/java/}"
done

aars="$target/aars"
rm -rf "$aars"
mkdir -p "$aars" "$target/classes" "$target/test-classes" "$target/generated-sources/r"
tr : "\n" < "$target/aar-main.txt" > "$target/aar-main.sorted"
n=0 res=() pkgs=()
while read -r aar; do
  [ -n "$aar" ] || continue
  n=$((n + 1))
  dir="$aars/$n-$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$dir"
  if grep -qxF "$aar" "$target/aar-main.sorted"; then out="$target/classes"; else out="$target/test-classes"; fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
  done
  rm -f "$out/META-INF/MANIFEST.MF"
  [ "$out" = "$target/classes" ] || continue
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done < <(tr ':' '\n' < "$target/aar-all.txt")

extra=$(printf '%s\n' "${pkgs[@]}" com.velleza.android.kotlin | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" \
  -A "$base/src/main/assets" \
  -I "$framework" \
  -J "$target/generated-sources/r" \
  --extra-packages "$extra" \
  -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.velleza.android
EOF
