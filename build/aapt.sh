#!/usr/bin/env bash
# Builds the resource apk and the R classes with Debian's aapt (v1), run by the Maven build:
#   bash build/aapt.sh <build directory>
# maven-dependency-plugin copied the aars to <build>/aar-files/. Each is unpacked to <build>/aar/<name>/,
# its classes into the output directory (javac, kotlinc and the JVM can't read an aar). aapt v1
# refuses some of their resources, which are rewritten in a copy first (see the python below).
set -euo pipefail
out=$(cd "$1" && pwd)
top=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
gen="$out/generated-sources/r"
rm -rf "$out/aar" "$out/aar-res" "$gen" && mkdir -p "$out/aar" "$out/aar-res" "$gen"

python3 - "$out/aar" "$out/aar-res" "$out" <<'PY'
import io, os, re, shutil, sys, zipfile
src, dst, out = sys.argv[1], sys.argv[2], sys.argv[3]
for f in sorted(os.listdir(out + '/aar-files')):
    name = f[:-4]
    with zipfile.ZipFile(out + '/aar-files/' + f) as aar:
        aar.extractall(os.path.join(src, name), [n for n in aar.namelist()
                       if n.startswith('res/') or n == 'AndroidManifest.xml'])
        classes = out + ('/test-classes' if name in ('monitor', 'espresso-idling-resource') else '/classes')
        zipfile.ZipFile(io.BytesIO(aar.read('classes.jar'))).extractall(classes)
too_new = re.compile(r'-v(3[0-9])$')          # the framework apk is API 29
for lib in sorted(os.listdir(src)):
    res = os.path.join(src, lib, 'res')
    if not os.path.isdir(res) :
        continue
    for d in os.listdir(res):
        if too_new.search(d):
            continue
        os.makedirs(os.path.join(dst, lib, d), exist_ok=True)
        for f in os.listdir(os.path.join(res, d)):
            p, q = os.path.join(res, d, f), os.path.join(dst, lib, d, f)
            if not f.endswith('.xml'):
                shutil.copy(p, q)
                continue
            t = open(p, encoding='utf-8').read()
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', t)
            t = re.sub(r'\s+android:lStar="[^"]*"', '', t)
            t = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                       lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), t)
            if d.startswith('layout'):
                t = t.replace('"@id/', '"@+id/')
            def dedupe(m):
                seen, keep = set(), []
                for line in m.group(0).split('\n'):
                    a = re.search(r'<attr\b[^>]*\bname="([^"]+)"', line)
                    if a and a.group(1) in seen:
                        continue
                    if a:
                        seen.add(a.group(1))
                    keep.append(line)
                return '\n'.join(keep)
            t = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, t, flags=re.S)
            open(q, 'w', encoding='utf-8').write(t)
PY

packages=com.dalderia.base:com.hjq.bar:com.hjq.shape:com.lxj.xpopup:com.kongzue.stacklabelview
sources=(-S "$top/src/main/res" -S "$top/stubs/res")
for lib in "$out"/aar-res/*/; do
  name=$(basename "$lib")
  sources+=(-S "$lib")
  pkg=$(grep -o 'package="[^"]*"' "$out/aar/$name/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  packages="$packages:$pkg"
done
for lib in "$out"/aar/*/; do   # libraries without resources still read their own R
  name=$(basename "$lib")
  [ -d "$out/aar-res/$name" ] && continue
  packages="$packages:$(grep -o 'package="[^"]*"' "$lib/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
done

aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" "${sources[@]}" \
  -A "$top/src/main/assets" -I "$framework" -F "$out/resources.ap_" -J "$gen" \
  --extra-packages "$packages"

# Robolectric finds the manifest, resources and assets through this file on the test classpath
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$top/src/main/assets
android_custom_package=com.dalderia.brush
EOF
