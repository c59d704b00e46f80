#!/usr/bin/env bash
# Does, in Maven's generate-sources phase, the two jobs that the Android Gradle plugin would do:
#   1. AARs -> classes: every AAR that Maven resolved is unzipped under target/aar/<file name>/,
#      and its classes.jar (plus libs/*.jar) is unzipped into target/classes, which is on the
#      compile class path of kotlinc and javac and on Surefire's test class path.
#   2. Resources: Debian's aapt compiles src/main/res plus the res/ of every AAR against the
#      API 29 framework-res.apk, writing R.java for the app package and for each library package
#      (--extra-packages) into target/generated-sources/aapt, and the resource APK that
#      Robolectric loads (target/resources.ap_).
# Input: target/aar-classpath.txt, the AAR files that maven-dependency-plugin:build-classpath
# listed (colon-separated). Needs: bash, aapt, /usr/share/android-framework-res/framework-res.apk
# (Debian: apt-get install aapt android-framework-res), and unzip or else python3.
set -euo pipefail

basedir=${1:?basedir}
target=${2:?build directory}
framework=${3:?framework-res.apk}
own_packages=${4:-}   # the other packages the app's code imports an R from, colon-separated

command -v aapt >/dev/null || { echo "prepare-android.sh: aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "prepare-android.sh: $framework missing: apt-get install android-framework-res" >&2; exit 1; }
if command -v unzip >/dev/null; then
  extract() { unzip -qo "$1" -d "$2"; }
else  # Debian's python3 is on the machine even where unzip is not
  extract() { python3 -m zipfile -e "$1" "$2"; }
fi

aar_root=$target/aar
gen=$target/generated-sources/aapt
rm -rf "$aar_root" "$gen"
mkdir -p "$aar_root" "$gen" "$target/classes"

res_args=()
packages=()
IFS=: read -r -a aars < "$target/aar-classpath.txt" || true   # the file has no final newline
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  dir=$aar_root/$(basename "$aar" .aar)
  extract "$aar" "$dir"

  # 1. classes (keep META-INF/*.kotlin_module: kotlinc needs them to find top-level functions)
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then extract "$jar" "$target/classes"; fi
  done

  # 2. resources
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # Make AAPT2-era resources digestible for AAPT 1 (see README, "pitfalls"):
    #  - <id name="x"/> is AAPT2 shorthand; AAPT 1 wants <item type="id" name="x"/>.
    #  - core >= 1.7 declares android:lStar (API 31) in a styleable, but AAPT 1 links against the
    #    API 29 framework-res.apk. A local attr named android_lStar gives the same R field name
    #    (ColorStateListItem_android_lStar) that core's classes read, so they still link.
    #  - A declare-styleable may not give a framework attr a format again (constraintlayout does).
    { grep -rlE '<id name=|android:lStar|<attr format="[^"]*" name="android:' "$dir/res" || true; } | xargs -r sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g'
    #  - AAPT2 lets a layout name an id (@id/x) before the view that declares it; AAPT 1 wants @+id/x.
    { grep -rl '"@id/' "$dir"/res/layout* 2>/dev/null || true; } | xargs -r sed -i -e 's#"@id/#"@+id/#g'
    res_args+=(-S "$dir/res")
  fi
  # A library whose code reads its own R class has a non-empty R.txt.
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -n "$pkg" ]; then packages+=("$pkg"); fi
  fi
done

rm -f "$target/classes/META-INF/MANIFEST.MF"   # each jar brought one; none belongs to the app
extra=$(printf '%s\n' "${packages[@]}" ${own_packages//:/ } | sort -u | paste -sd: -)

assets=()
if [ -d "$basedir/src/main/assets" ]; then assets=(-A "$basedir/src/main/assets"); fi

# App resources first: with several -S the first match wins, and --auto-add-overlay lets later
# directories add new resources instead of failing on them.
aapt package -f -m --auto-add-overlay \
  -M "$basedir/src/main/AndroidManifest.xml" \
  -S "$basedir/src/main/res" "${res_args[@]}" \
  "${assets[@]}" \
  -I "$framework" \
  -J "$gen" \
  --extra-packages "$extra" \
  -F "$target/resources.ap_"

echo "prepare-android.sh: ${#aars[@]} AARs, R for $(echo "$extra" | tr ':' ' ' | wc -w) library packages, $target/resources.ap_"
