#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied,
# puts their classes on the classpath and makes R and target/resources.ap_ with aapt.
set -e
t=target
mkdir -p $t/classes $t/test-classes $t/generated-sources/r $t/aar/x
res=(-S src/main/res)
pkgs=()
for a in $t/aar/test/*.aar; do
  n=$(basename "$a" .aar)
  x=$t/aar/x/$n
  rm -rf "$x" && unzip -qo "$a" -d "$x"
  # AARs that only the tests need (androidx.test) go to test-classes
  out=$t/test-classes
  [ -f $t/aar/main/$n.aar ] && out=$t/classes
  for j in "$x"/classes.jar "$x"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $out; fi
  done
  if [ $out = $t/classes ]; then
    [ -d "$x/res" ] && res+=(-S "$x/res")
    [ -s "$x/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/r -F $t/resources.ap_
