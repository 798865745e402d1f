#!/bin/sh
# Android part of the Maven build (run by exec-maven-plugin in generate-sources):
# unpacks the AAR dependencies' classes onto the class paths, links the app's and
# the libraries' resources with Debian's aapt against framework-res.apk, and writes
# R for the app (top.fenvolin.travel) and for each library package.
set -e
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MAX_API=29
GEN=$T/generated-sources/aapt

# 1. Classes of AARs: main ones into target/classes, test ones into target/test-classes.
unpack() { # $1 = aar folder, $2 = class output
    [ -d "$1" ] || return 0
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        [ -f "$aar" ] || continue
        name=$(basename "$aar" .aar)
        dir=$T/aar/$name
        if [ ! -d "$dir" ]; then
            mkdir -p "$dir"
            unzip -q -o "$aar" -d "$dir"
        fi
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2"
        for jar in "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
        done
    done
    return 0
}
unpack $T/aar-files/main $T/classes
unpack $T/aar-files/test $T/test-classes

# 2. Library resources, mended on copies for aapt v1.
rm -rf $T/aar-res
RES_ARGS=""
PACKAGES=""
for aar in $T/aar-files/main/*.aar; do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ "$pkg" != "top.fenvolin.travel" ] && PACKAGES="$PACKAGES $pkg"
    [ -d "$dir/res" ] || continue
    [ -n "$(ls -A "$dir/res")" ] || continue
    out=$T/aar-res/$name
    mkdir -p "$out"
    cp -r "$dir/res" "$out/"
    for sub in "$out"/res/*; do
        v=$(basename "$sub" | sed -n 's/.*-v\([0-9][0-9]*\)$/\1/p')
        if [ -n "$v" ] && [ "$v" -gt "$MAX_API" ]; then rm -rf "$sub"; fi
    done
    find "$out/res" -name '*.xml' -path '*/values*' -exec sed -i \
        -e 's#<id name="\([^"]*\)"[^>]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<dimen name="\([^"]*\)">\([0-9.]*\)%</dimen>#<item type="dimen" format="fraction" name="\1">\2%</item>#g' \
        -e 's#\(<attr name="android:[^"]*"\) format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" \(name="android:[^"]*"\)#<attr \1#g' {} +
    find "$out/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    rm -rf "$out/res/navigation"
    RES_ARGS="$RES_ARGS -S $out/res"
done

# 3. aapt: R.java and the resource apk Robolectric reads.
rm -rf $GEN
mkdir -p $GEN
aapt package -f -m --auto-add-overlay --no-crunch \
    -M src/main/AndroidManifest.xml -S src/main/res $RES_ARGS \
    -I $FRAMEWORK -J $GEN -F $T/resources.ap_

# 4. R for each library package, through the app's R (same ids).
APP_R=$GEN/top/fenvolin/travel/R.java
sed -i 's/public static final class \([a-z_]*\) {/public static class \1 {/' $APP_R
KINDS=$(sed -n 's/^ *public static class \([a-z_]*\) {.*/\1/p' $APP_R)
for pkg in $(echo $PACKAGES | tr ' ' '\n' | sort -u); do
    d=$GEN/$(echo "$pkg" | tr . /)
    mkdir -p "$d"
    {
        echo "package $pkg;"
        echo "public final class R {"
        for k in $KINDS; do
            echo "    public static final class $k extends top.fenvolin.travel.R.$k {}"
        done
        echo "}"
    } > "$d/R.java"
done
