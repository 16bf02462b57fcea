#!/usr/bin/env bash
# Android resource + AAR step for the Maven build (run by exec-maven-plugin in generate-sources).
# In:  target/aar/*.aar, target/test-aar/*.aar (copied there by maven-dependency-plugin),
#      src/main/AndroidManifest.xml, src/main/res, src/main/assets (optional)
#      $2 = a class path holding the jetifier (exec-maven-plugin passes %classpath with includePluginDependencies)
# Out: target/classes           <- classes.jar (+ libs/*.jar) of every runtime AAR
#      target/test-classes      <- classes.jar of every test AAR (androidx.test:monitor, ...)
#      target/generated-sources/r/**/R.java  (app package + one R per AAR package, same ids)
#      target/android/resources.ap_          (binary resources for Robolectric)
#      target/test-classes/com/android/tools/test_config.properties
set -euo pipefail
BASE=$(cd "$1" && pwd); T=$BASE/target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$FW" ] || {
  echo "android-res.sh: needs Debian's aapt and framework-res: apt-get install -y aapt android-framework-res" >&2; exit 1; }

rm -rf "$T/android" "$T/generated-sources/r"
mkdir -p "$T/android/aar" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

# 0. jetify: AARs (not androidx.*) whose classes or res still use the old support library are rewritten to androidx
JETIFY_IN=(); JETIFY_ARGS=()
for f in "$T"/aar/*.aar; do
  [ -e "$f" ] || continue
  case "$(basename "$f")" in androidx.*) continue;; esac
  if { unzip -p "$f" classes.jar > "$T/android/probe.jar" 2>/dev/null && unzip -p "$T/android/probe.jar" 2>/dev/null; unzip -p "$f" 'res/*' 2>/dev/null | tr '.' '/'; } \
       | grep -aoE 'android/support/[a-z0-9]+/' | grep -qv '^android/support/annotation/'; then
    JETIFY_IN+=("$f"); JETIFY_ARGS+=("$f" "$T/android/jetified/$(basename "$f")")
  fi
done
rm -f "$T/android/probe.jar"
if [ ${#JETIFY_IN[@]} -gt 0 ]; then
  JCP=$(tr ':' '\n' <<<"${2:-}" | grep -E '/(jetifier-processor|jetifier-core|asm|asm-util|asm-commons|asm-tree|asm-analysis|jdom2|kotlin-stdlib|kotlin-stdlib-common|gson)-[0-9][^/]*\.jar$' | paste -sd: -)
  [ -n "$JCP" ] || { echo "android-res.sh: support-library AARs need the jetifier, but no jetifier class path was passed (\$2)" >&2; exit 1; }
  mkdir -p "$T/android/jetified"
  java -cp "$JCP" "$BASE/src/build/Jetify.java" "${JETIFY_ARGS[@]}" 2>&1 | grep -v '^Note: ' >&2 || true
  for f in "${JETIFY_IN[@]}"; do
    [ -s "$T/android/jetified/$(basename "$f")" ] || { echo "android-res.sh: jetifier failed for $f" >&2; exit 1; }
  done
fi

# 1. explode AARs, put their classes on the class path (by unpacking them into the output dirs)
explode() { # $1 = dir of .aar files, $2 = class output dir
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    src=$f; [ -f "$T/android/jetified/$(basename "$f")" ] && src=$T/android/jetified/$(basename "$f")
    d=$T/android/aar/$(basename "$f" .aar); mkdir -p "$d"; unzip -q -o "$src" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$2"; fi
    done
  done
}
explode "$T/aar" "$T/classes"
explode "$T/test-aar" "$T/test-classes"

# 2. make AAR resources digestible for aapt 1 (they were written for aapt2)
RES_ARGS=(-S "$BASE/src/main/res"); PKGS=()
for d in "$T"/android/aar/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  case "$d" in */androidx.test.*) continue;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    # aapt2 lets a layout refer to an id declared further down; aapt 1 does not -> declare it where it is used
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i -E 's#="@id/#="@+id/#g' {} +
    RES_ARGS+=(-S "${d}res")     # later -S = lower-priority overlay
  fi
  if [ -s "$d/R.txt" ]; then PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")

# 3a. framework attrs newer than API 29 (android:lStar, ...): a tiny extra "android" package, ids of API 35
FW_EXT=$T/android/framework-ext.apk
aapt package -f -x -M "$BASE/src/build/framework-ext/AndroidManifest.xml" -S "$BASE/src/build/framework-ext/res" -F "$FW_EXT"

# 3. aapt: R.java for the app and all library packages + the binary resource apk
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FW" -I "$FW_EXT" -J "$T/generated-sources/r" --extra-packages "$EXTRA" \
  -F "$T/android/resources.ap_" > "$T/android/aapt.log" 2>&1 || { cat "$T/android/aapt.log" >&2; exit 1; }
grep -vE 'is beyond type entryCount|entry count inconsistent|iCCP' "$T/android/aapt.log" || true
if grep -q 'Package not found for resource' "$T/android/aapt.log"; then
  echo "android-res.sh: an XML attribute/style item uses a framework attr newer than API 29; aapt 1 cannot type it" >&2; exit 1
fi

# 4. tell Robolectric where things are
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/android/resources.ap_
android_custom_package=com.alberen.driver
PROPS
echo "android-res.sh: ${#PKGS[@]} library R packages, $(ls "$T"/android/aar | wc -l) AARs"
