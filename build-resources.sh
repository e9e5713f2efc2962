#!/bin/bash
# Unpacks the Android libraries (aar), puts their classes on the class path, and packages the
# app's and the libraries' resources with Debian's aapt, which writes R.java for each package.
# Maven runs it in generate-sources (see pom.xml).
set -euo pipefail
T=target
mkdir -p $T/classes $T/aar-x $T/generated-sources/r $T/test-classes/com/android/tools
resdirs=()
packages=()
for aar in $T/aar/*.aar; do
    name=$(basename "$aar" .aar)
    x=$T/aar-x/$name
    if [ ! -f "$x/.done" ]; then
        rm -rf "$x" && mkdir -p "$x"
        unzip -qo "$aar" -d "$x"
        [ -f "$x/classes.jar" ] && unzip -qo "$x/classes.jar" -d $T/classes
        for jar in "$x"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes; done
        [ -d "$x/res" ] && python3 - "$x/res" <<'PY'
# Debian's aapt (API 29) knows no <macro> (material), no API 30+ qualifiers or android:lStar, rejects
# <id name="x"/>, a format on an android: attr in a styleable and a layout's @id that only a
# later file declares, and a fraction written as <dimen>: rewrite the unpacked copy.
import os, re, sys
import shutil
for d in os.listdir(sys.argv[1]):  # qualifiers above API 29 name framework items aapt lacks
    if re.search(r'-v(3\d|[4-9]\d)\b', d):
        shutil.rmtree(os.path.join(sys.argv[1], d))
files = [os.path.join(d, f) for d, _, fs in os.walk(sys.argv[1]) for f in fs if f.endswith('.xml')]
macros = {}
for p in files:
    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(p, encoding='utf-8').read()):
        macros[m.group(1)] = m.group(2).strip()
for p in files:
    t = open(p, encoding='utf-8').read()
    u = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
    u = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], u)
    u = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', u)
    u = re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"', r'<attr name="\1"', u)
    u = re.sub(r'\n[^\n]*android:lStar[^\n]*', '', u)
    u = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', u)
    if '/layout' in p:  # ids used before their @+id in another file
        u = u.replace('"@id/', '"@+id/')
    if u != t:
        open(p, 'w', encoding='utf-8').write(u)
PY
        touch "$x/.done"
    fi
    if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
        resdirs+=(-S "$x/res")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
done
rm -rf $T/classes/META-INF
# Aars only the tests use (androidx.test for Robolectric): their classes go to test-classes.
for aar in $T/aar-test/*.aar; do
    name=$(basename "$aar" .aar)
    if [ ! -f "$T/aar/$name.aar" ] && [ ! -f "$T/aar-x/$name.test" ]; then
        mkdir -p "$T/aar-x" && unzip -p "$aar" classes.jar > "$T/aar-x/$name.jar"
        unzip -qo "$T/aar-x/$name.jar" -d $T/test-classes && rm -rf $T/test-classes/META-INF
        touch "$T/aar-x/$name.test"
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
# android:dataExtractionRules is API 31: Debian's framework lacks it, so aapt gets a copy without
# it; Robolectric reads the manifest itself.
sed 's/ *android:dataExtractionRules="[^"]*"//' src/main/AndroidManifest.xml > $T/AndroidManifest.xml
aapt package -f -m --auto-add-overlay --non-constant-id \
    -J $T/generated-sources/r -M $T/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_ \
    --extra-packages "$extra"
# androidx.core reads ColorStateListItem_android_lStar on SDK >= 31; Debian's framework lacks it.
corer=$T/generated-sources/r/androidx/core/R.java
if [ -f $corer ] && ! grep -q ColorStateListItem_android_lStar $corer; then
    sed -i -E 's#^( *public static int )ColorStateListItem_lStar( *= *[^;]*;)#&\n\1ColorStateListItem_android_lStar\2#' $corer
fi
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.belrerex.oneinch44
EOF
