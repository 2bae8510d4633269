#!/usr/bin/env bash
# Build steps Maven has no plugin for: unpacks the AARs onto the class path, makes R with Debian's aapt,
# compiles the native library, and tells Robolectric where the manifest and resources are.
set -euo pipefail
T=target
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/native $T/tmp
res_dirs=(); pkgs=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes -x 'META-INF/*'
    done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_dirs+=("-S" "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# aapt takes the first -S that defines a resource: the app, material, appcompat-resources, appcompat, the rest
ordered=("-S" src/main/res)
for want in material- appcompat-resources- appcompat-; do
  for ((i = 1; i < ${#res_dirs[@]}; i += 2)); do
    case "$(basename "$(dirname "${res_dirs[$i]}")")" in $want*) ordered+=("-S" "${res_dirs[$i]}"); res_dirs[$i]="";; esac
  done
done
for ((i = 1; i < ${#res_dirs[@]}; i += 2)); do [ -n "${res_dirs[$i]}" ] && ordered+=("-S" "${res_dirs[$i]}"); done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${ordered[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=fast.vpn.top
PROPS
JH=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(which javac)")")")}
gcc -shared -fPIC -I"$JH/include" -I"$JH/include/linux" -o $T/native/libnative-lib.so src/main/cpp/native-lib.c
