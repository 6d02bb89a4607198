#!/usr/bin/env bash
# Run by Maven (generate-sources). Three steps:
#  1. links every source under src/main/java that build/out-of-build.txt does not name into target/app-src;
#  2. unpacks each AAR that Maven copied to target/aars: its classes.jar and libs/*.jar into target/classes;
#  3. compiles the AARs' res and src/main/res with aapt2, links them into target/app.ap_ and the R classes
#     (target/generated-sources/r), and writes the config that tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
target=$base/target
framework=$target/framework/framework-33.apk

# 1. sources
rm -rf "$target/app-src"
mkdir -p "$target/app-src"
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > "$target/all-sources.txt"
grep -v '^#' build/out-of-build.txt | sed '/^$/d' | sort > "$target/out-sources.txt"
comm -23 "$target/all-sources.txt" "$target/out-sources.txt" | while read -r f; do
  mkdir -p "$target/app-src/$(dirname "$f")"
  ln -s "$base/src/main/java/$f" "$target/app-src/$f"
done

# 2. AARs
mkdir -p "$target/classes" "$target/aar" "$target/res-zips"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar/$name
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qq -o "$jar" -d "$target/classes" -x 'META-INF/*' 'module-info.class' 'META-INF/versions/*' || true
    unzip -q -o "$jar" -d "$target/classes" 'META-INF/*.kotlin_module' 2>/dev/null || true
  done
  # The old support library duplicates AndroidX's resources; only its classes are used.
  case "$name" in
    appcompat-v7-*|design-28*|support-*|cardview-v7-*|recyclerview-v7-*|coordinatorlayout-28*|swiperefreshlayout-28*|transition-28*|\
    animated-vector-drawable-28*|asynclayoutinflater-28*|cursoradapter-28*|customview-28*|documentfile-28*|drawerlayout-28*|\
    exifinterface-28*|interpolator-28*|loader-28*|localbroadcastmanager-28*|print-28*|slidingpanelayout-28*|viewpager-28*|\
    versionedparcelable-28*|livedata-1.1*|livedata-core-1.1*|runtime-1.1*|viewmodel-1.1*)
      rm -rf "$dir/res" ;;
  esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    python3 scripts/inline-macros.py "$dir/res"
    aapt2 compile --dir "$dir/res" -o "$target/res-zips/$name.zip"
  fi
  touch "$dir/.done"
done

# 3. resources
# The framework table aapt2 links against: API 33's, taken from android-all 13 (Debian's
# framework-res.apk is API 29 and lacks the attributes AndroidX core 1.7+ declares, such as lStar).
if [ ! -f "$framework" ]; then
  rm -rf "$target/framework/table"; mkdir -p "$target/framework/table"
  unzip -q "$target/framework/android-all-13.jar" AndroidManifest.xml resources.arsc -d "$target/framework/table"
  (cd "$target/framework/table" && zip -q -0 "$framework" AndroidManifest.xml resources.arsc)
fi
packages=()
libs=()
for dir in "$target"/aar/*/; do
  name=$(basename "$dir")
  [ -f "$target/res-zips/$name.zip" ] || continue
  [ -s "$dir/R.txt" ] || continue
  libs+=(-R "$target/res-zips/$name.zip")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
rm -f "$target/app-res.zip"
aapt2 compile --dir src/main/res -o "$target/app-res.zip"
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
rm -f "$target/app.ap_"
aapt2 link -o "$target/app.ap_" -I "$framework" --manifest src/main/AndroidManifest.xml --auto-add-overlay -A src/main/assets \
  --java "$target/generated-sources/r" --extra-packages "$extra" "${libs[@]}" -R "$target/app-res.zip" 2>&1 \
  | grep -v "Unknown chunk type" || true
[ -f "$target/app.ap_" ]

mkdir -p "$target/test-config/com/android/tools"
cat > "$target/test-config/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/app.ap_
android_custom_package=com.belneza.kompas.official
EOF
