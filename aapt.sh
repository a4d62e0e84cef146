#!/bin/bash
# Run by Maven (generate-sources): puts the classes of the AARs in target/aars on the class path
# and makes R.java and the resources apk with Debian's aapt, from the app's res and theirs.
set -e
cd target
rm -rf aar generated-sources/r
mkdir -p aar classes generated-sources/r
packages=()
libres=()
for file in aars/*.aar; do
    dir=aar/$(basename "$file" .aar)
    unzip -qo "$file" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d classes; fi
    done
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
    if [ -d "$dir/res" ]; then
        # aapt v1 knows API 29 and not these libraries' aapt2 forms: rewrite the copies.
        rm -rf "$dir"/res/*-v3[0-9]*
        find "$dir/res" -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"[^/]*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
            -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
            -e 's#"@id/#"@+id/#g' \
            -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
            {} +
        libres+=(-S "$dir/res")
    fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${libres[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J generated-sources/r -F resources.ap_
