#!/usr/bin/env bash
# Runs in generate-sources, after maven-dependency-plugin copied the AARs to $TARGET/aar-files.
# Needs aapt and framework-res.apk (Debian packages aapt, android-framework-res), unzip and java.
#  1. unzip each AAR that carries res/ and filter that res so that aapt v1 and the API-29 framework accept it
#  2. aapt: R.java for the app package, every library package and $EXTRA_APP_PACKAGES, all with the same ids,
#     and the resource package target/app-resources.ap_ that Robolectric reads
set -euo pipefail
: "${TARGET:?}" "${BASEDIR:?}" "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"
: "${EXTRA_APP_PACKAGES:=}" "${MAX_API:=29}"
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

AARS=$TARGET/aars
OUT=$TARGET/aapt
GEN=$TARGET/generated-sources/aapt
stamp=$(cat "$BASEDIR/src/main/AndroidManifest.xml" <(find "$BASEDIR/src/main/res" -type f -exec md5sum {} + | sort) \
  <(ls "$TARGET"/aar-files) <(echo "$EXTRA_APP_PACKAGES") | md5sum | cut -d' ' -f1)
if [ -f "$OUT/stamp" ] && [ "$(cat "$OUT/stamp")" = "$stamp" ] && [ -f "$TARGET/app-resources.ap_" ]; then
  echo "aapt: resources unchanged"; exit 0
fi
rm -rf "$AARS" "$OUT" "$GEN"
mkdir -p "$AARS" "$OUT" "$GEN"

for f in "$TARGET"/aar-files/*.aar; do
  [ -e "$f" ] || continue
  n=$(basename "$f" .aar)
  mkdir -p "$AARS/$n"
  unzip -q -o "$f" 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$AARS/$n" 2>/dev/null || true
done

# public framework resources ("type/name"): spec flags with SPEC_PUBLIC (0x40000000) set
aapt dump resources "$FRAMEWORK_RES" \
  | sed -n 's/^ *spec resource 0x[0-9a-f]* android:\([a-z]*\/[^:]*\): flags=0x[4567cdef][0-9a-f]\{7\}$/\1/p' \
  > "$OUT/framework-public.txt"
args=()
packages=()
for d in "$AARS"/*; do
  n=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=("$n=$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
java "$BASEDIR/build/ResFilter.java" "$OUT/framework-public.txt" "$MAX_API" "$OUT/libres" "${args[@]}"

# precedence: app res first, then the AARs
S=(-S "$BASEDIR/src/main/res")
for a in "${args[@]}"; do S+=(-S "$OUT/libres/${a%%=*}"); done
extra=$(printf '%s\n' "${packages[@]}" ${EXTRA_APP_PACKAGES//:/ } | grep -v '^$' | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  "${S[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" \
  -F "$TARGET/app-resources.ap_" \
  --output-text-symbols "$OUT" \
  --extra-packages "$extra"
echo "$stamp" > "$OUT/stamp"
